/*
 * Defines three tag keys, one block tag and two item tags, under the mod's namespace; creating a
 * key registers nothing, and which entries match comes only from the loaded tag data.
 */
package net.valvivo.furniture.core.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.valvivo.furniture.Furniture;

/**
 * Contents ship in data/furniture/tags.
 */
public class TagRegistry {
    public static final TagKey<Block> STEAM_SOURCES = TagKey.create(Registries.BLOCK, Furniture.identifier("steam_sources"));
    public static final TagKey<Item> CASH_REGISTER_VALUABLES = TagKey.create(Registries.ITEM, Furniture.identifier("cash_register_valuables"));
    public static final TagKey<Item> TRASH_BAG_BLACKLIST = TagKey.create(Registries.ITEM, Furniture.identifier("trash_bag_blacklist"));
}

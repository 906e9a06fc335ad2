// Stand-in for Minecraft's Items: the vanilla items used.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;

public class Items {
    /**
     * Bedrock, barrier and structure void are plain items, not block items as in Minecraft, so
     * they cannot be placed; the tools and weapons have no durability or attack behaviour.
     */
    public static final Item AIR = register("air", new Item(new Item.Properties())),
            STONE = block(Blocks.STONE), REDSTONE_BLOCK = block(Blocks.REDSTONE_BLOCK), CAMPFIRE = block(Blocks.CAMPFIRE), FURNACE = block(Blocks.FURNACE),
            LECTERN = block(Blocks.LECTERN), FLOWER_POT = block(Blocks.FLOWER_POT), POPPY = block(Blocks.POPPY), DANDELION = block(Blocks.DANDELION),
            OAK_SAPLING = block(Blocks.OAK_SAPLING), BEDROCK = item("bedrock", 64), BARRIER = item("barrier", 64), STRUCTURE_VOID = item("structure_void", 64),
            STICK = item("stick", 64), EMERALD = item("emerald", 64), DIAMOND = item("diamond", 64), GOLD_NUGGET = item("gold_nugget", 64),
            GOLD_INGOT = item("gold_ingot", 64), IRON_NUGGET = item("iron_nugget", 64), AMETHYST_SHARD = item("amethyst_shard", 64),
            KNOWLEDGE_BOOK = item("knowledge_book", 1), COD_BUCKET = item("cod_bucket", 1), SALMON_BUCKET = item("salmon_bucket", 1),
            PUFFERFISH_BUCKET = item("pufferfish_bucket", 1), IRON_SWORD = item("iron_sword", 1), IRON_AXE = item("iron_axe", 1),
            TRIDENT = item("trident", 1), MACE = item("mace", 1),
            IRON_HELMET = armor("iron_helmet", ArmorItem.Type.HELMET), IRON_CHESTPLATE = armor("iron_chestplate", ArmorItem.Type.CHESTPLATE),
            IRON_LEGGINGS = armor("iron_leggings", ArmorItem.Type.LEGGINGS), IRON_BOOTS = armor("iron_boots", ArmorItem.Type.BOOTS);
    private static Item item(String id, int maxStackSize) { return register(id, new Item(new Item.Properties().stacksTo(maxStackSize))); }
    private static Item armor(String id, ArmorItem.Type type) { return register(id, new ArmorItem(ArmorMaterial.IRON, type, new Item.Properties().stacksTo(1))); }
    private static Item block(Block block) { return register(BuiltInRegistries.BLOCK.getKey(block).getPath(), new BlockItem(block, new Item.Properties())); }
    private static Item register(String id, Item item) { return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(id), item); }
}

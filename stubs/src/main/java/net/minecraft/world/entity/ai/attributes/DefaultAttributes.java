// Stand-in for Minecraft's DefaultAttributes: each living entity type's attribute supplier (vanilla, then mods).
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.common.CommonHooks;

import java.util.Map;

public class DefaultAttributes {
    private static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> SUPPLIERS = Map.of(
            EntityType.PLAYER, Player.createAttributes().build(),
            EntityType.VILLAGER, Villager.createAttributes().build());

    public static AttributeSupplier getSupplier(EntityType<? extends LivingEntity> type) {
        AttributeSupplier supplier = SUPPLIERS.get(type);
        return supplier != null ? supplier : CommonHooks.getAttributesView().get(type);
    }

    public static boolean hasSupplier(EntityType<?> type) {
        return SUPPLIERS.containsKey(type) || CommonHooks.getAttributesView().containsKey(type);
    }
}

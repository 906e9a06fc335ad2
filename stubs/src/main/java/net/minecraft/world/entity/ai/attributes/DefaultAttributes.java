// Stand-in for Minecraft's DefaultAttributes: suppliers by type, then mods'.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.npc.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.common.*;
import java.util.*;

public class DefaultAttributes {
    private static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> SUPPLIERS = Map.of(
            EntityType.PLAYER, Player.createAttributes().build(), EntityType.VILLAGER, Villager.createAttributes().build());
    public static AttributeSupplier getSupplier(EntityType<? extends LivingEntity> type) {
        return SUPPLIERS.containsKey(type) ? SUPPLIERS.get(type) : CommonHooks.getAttributesView().get(type);
    }
}

// Stand-in for Architectury's EntityAttributeRegistry: hands default attributes of mod entity types to NeoForge.
package dev.architectury.registry.level.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.neoforged.neoforge.common.CommonHooks;

import java.util.function.Supplier;

public final class EntityAttributeRegistry {
    public static void register(Supplier<? extends EntityType<? extends LivingEntity>> type, Supplier<AttributeSupplier.Builder> attribute) { CommonHooks.putAttributes(type, attribute); }
}

// Stand-in for Architectury's EntityRendererRegistry: hands entity renderer providers to vanilla EntityRenderers.
package dev.architectury.registry.client.level.entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.neoforged.fml.loading.StandInLauncher;

import java.util.function.Supplier;

public final class EntityRendererRegistry {
    public static <T extends Entity> void register(Supplier<? extends EntityType<? extends T>> type, EntityRendererProvider<T> provider) {
        // Resolved now; Architectury waits for the renderer registration event.
        EntityType<? extends T> entityType = type.get();
        EntityRenderers.register(entityType, provider);
        StandInLauncher.note("entity renderer", BuiltInRegistries.ENTITY_TYPE.getKey(entityType));
    }
}

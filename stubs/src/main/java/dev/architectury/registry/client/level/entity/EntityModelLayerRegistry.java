// Stand-in for Architectury's EntityModelLayerRegistry: adds model layer definitions for entity models.
package dev.architectury.registry.client.level.entity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.neoforged.fml.loading.StandInLauncher;
import net.neoforged.neoforge.client.ClientHooks;

import java.util.function.Supplier;

public final class EntityModelLayerRegistry {
    public static void register(ModelLayerLocation location, Supplier<LayerDefinition> definition) {
        ClientHooks.registerLayerDefinition(location, definition);
        StandInLauncher.note("model layer", location);
    }
}

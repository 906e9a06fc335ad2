// Stand-in for NeoForge's ClientHooks: the mod model layer definitions that vanilla's layer roots are built with.
package net.neoforged.neoforge.client;

import com.google.common.collect.ImmutableMap;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

public final class ClientHooks {
    private static final Map<ModelLayerLocation, Supplier<LayerDefinition>> LAYERS = new LinkedHashMap<>();

    // What EntityRenderersEvent.RegisterLayerDefinitions.registerLayerDefinition does.
    public static void registerLayerDefinition(ModelLayerLocation location, Supplier<LayerDefinition> definition) { if (LAYERS.putIfAbsent(location, definition) != null) throw new IllegalStateException("Duplicate layer " + location); }

    // Called while the layer roots are built; every call asks the suppliers again.
    public static void loadLayerDefinitions(ImmutableMap.Builder<ModelLayerLocation, LayerDefinition> builder) { LAYERS.forEach((location, definition) -> builder.put(location, definition.get())); }
}

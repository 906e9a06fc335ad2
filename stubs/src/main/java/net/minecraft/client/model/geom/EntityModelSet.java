// Stand-in for Minecraft's EntityModelSet: bakes model layers.
package net.minecraft.client.model.geom;

import com.google.common.collect.*;
import java.util.*;
import net.minecraft.client.model.*;
import net.minecraft.client.model.geom.builders.*;

public class EntityModelSet {
    private Map<ModelLayerLocation, LayerDefinition> roots = Map.of();

    public ModelPart bakeLayer(ModelLayerLocation layer) {
        // Built on first bake with only two vanilla layers plus registered ones; Minecraft loads
        // every layer root on reload.
        if (!roots.containsKey(layer)) {
            ImmutableMap.Builder<ModelLayerLocation, LayerDefinition> builder = ImmutableMap.builder();
            builder.put(ModelLayers.PLAYER_INNER_ARMOR, LayerDefinition.create(HumanoidModel.createMesh(new CubeDeformation(0.5f), 0), 64, 32));
            builder.put(ModelLayers.PLAYER_OUTER_ARMOR, LayerDefinition.create(HumanoidModel.createMesh(new CubeDeformation(1), 0), 64, 32));
            net.neoforged.neoforge.client.ClientHooks.loadLayerDefinitions(builder);
            roots = builder.build();
        }
        if (!roots.containsKey(layer)) throw new IllegalArgumentException("No model for layer " + layer);
        return roots.get(layer).bakeRoot();
    }
}

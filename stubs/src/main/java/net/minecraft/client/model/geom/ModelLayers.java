// Stand-in for Minecraft's ModelLayers: the vanilla layers used here.
package net.minecraft.client.model.geom;

import static net.minecraft.resources.ResourceLocation.*;

public class ModelLayers {
    public static final ModelLayerLocation PLAYER_INNER_ARMOR = new ModelLayerLocation(withDefaultNamespace("player"), "inner_armor"),
            PLAYER_OUTER_ARMOR = new ModelLayerLocation(withDefaultNamespace("player"), "outer_armor");
}

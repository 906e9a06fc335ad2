// Stand-in for Minecraft's ModelManager: the missing (cube) model.
package net.minecraft.client.resources.model;

import net.minecraft.client.renderer.block.model.*;

public class ModelManager {
    private final BakedModel missingModel = () -> ItemTransforms.NO_TRANSFORMS;
    public BakedModel getMissingModel() { return missingModel; }
}

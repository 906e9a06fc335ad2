// Stand-in for Minecraft's BakedModel: a unit cube with display transforms.
package net.minecraft.client.resources.model;

public interface BakedModel {
    net.minecraft.client.renderer.block.model.ItemTransforms getTransforms();
}

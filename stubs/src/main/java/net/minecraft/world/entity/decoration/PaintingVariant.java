// Stand-in for Minecraft's PaintingVariant: size and art.
package net.minecraft.world.entity.decoration;

import net.minecraft.resources.*;

public record PaintingVariant(int width, int height, ResourceLocation assetId) {}

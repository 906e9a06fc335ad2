// Stand-in for Minecraft's PaintingRenderer: a painting's faces.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import com.mojang.math.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.block.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.decoration.*;

public class PaintingRenderer extends EntityRenderer<Painting> {
    public PaintingRenderer(EntityRendererProvider.Context context) { super(context); }

    public void render(Painting entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        PaintingVariant variant = entity.getVariant().value();
        float w = variant.width() / 2f, h = variant.height() / 2f, d = 1 / 32f;
        poseStack.pushPose();
        poseStack.mulPose(Axis.YP.rotationDegrees(180 - entityYaw));
        ModelBlockRenderer.box(poseStack.last(), buffer.getBuffer(RenderType.entitySolid(getTextureLocation(entity))), -w, -h, -d, w, h, d, -1,
                packedLight, OverlayTexture.NO_OVERLAY, side -> side.getAxis() != Direction.Axis.Z);
        poseStack.popPose();
    }

    /**
     * Returns the variant's own texture path; Minecraft returns the painting atlas and takes
     * sprites from it.
     */
    public ResourceLocation getTextureLocation(Painting entity) { return entity.getVariant().value().assetId().withPrefix("textures/painting/"); }
}

// Stand-in for Minecraft's EntityModel (and Model): posed, then drawn.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;

public abstract class EntityModel<T extends Entity> {
    public boolean young = true;
    /**
     * Always entityCutoutNoCull here; Minecraft applies the render-type function given to the
     * model's constructor.
     */
    public final RenderType renderType(ResourceLocation texture) { return RenderType.entityCutoutNoCull(texture); }
    public abstract void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch);
    public void prepareMobModel(T entity, float limbSwing, float limbSwingAmount, float partialTick) {}
    public abstract void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color);
    public final void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay) { renderToBuffer(poseStack, buffer, packedLight, packedOverlay, -1); }
}

// Stand-in for Minecraft's LivingEntityRenderer: model, then layers.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import com.mojang.math.*;
import java.util.*;
import net.minecraft.client.model.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.layers.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected M model;
    protected final List<RenderLayer<T, M>> layers = new ArrayList<>();

    /**
     * shadowRadius is dropped here; Minecraft keeps it for shadow drawing.
     */
    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
    }

    public final boolean addLayer(RenderLayer<T, M> layer) { return layers.add(layer); }
    public M getModel() { return model; }

    public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        float bodyYaw = entity.yBodyRot, headYaw = Mth.wrapDegrees(Mth.rotLerp(partialTick, entity.yHeadRotO, entity.yHeadRot) - bodyYaw);
        float pitch = Mth.lerp(partialTick, entity.xRotO, entity.getXRot()), age = entity.tickCount + partialTick;
        poseStack.pushPose();
        poseStack.mulPose(Axis.YP.rotationDegrees(180 - bodyYaw));
        poseStack.scale(-1, -1, 1);
        poseStack.translate(0, -1.501f, 0);
        model.prepareMobModel(entity, 0, 0, partialTick);
        // Limb swing and its amount are fixed at 0, so walking is never animated, unlike
        // Minecraft, which takes them from the entity's walk animation.
        model.setupAnim(entity, 0, 0, age, headYaw, pitch);
        // Always NO_OVERLAY, so the red hurt tint never shows, unlike Minecraft.
        model.renderToBuffer(poseStack, buffer.getBuffer(model.renderType(getTextureLocation(entity))), packedLight, OverlayTexture.NO_OVERLAY);
        for (RenderLayer<T, M> layer : layers) layer.render(poseStack, buffer, packedLight, entity, 0, 0, partialTick, age, headYaw, pitch);
        poseStack.popPose();
    }
}

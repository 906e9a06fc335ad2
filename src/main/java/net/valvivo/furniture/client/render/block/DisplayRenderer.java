/*
 * Draws a display block's item hovering above it, with optional bobbing and spinning, each
 * switched by a config check. Motion is driven by game time plus partialTick and offset per
 * position, so neighbouring displays don't move in lockstep. The item is drawn with the GROUND
 * transform and lifted by a quarter of that transform's y scale.
 */
package net.valvivo.furniture.client.render.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.valvivo.furniture.core.block.entity.DisplayBlockEntity;
import net.valvivo.furniture.platform.PlatformHelper;

public class DisplayRenderer implements BlockEntityRenderer<DisplayBlockEntity> {

    private static final float BASE_HEIGHT = 0.55f;
    /**
     * Bob range is ±0.03 blocks. Rotation is 1.5° per tick, a full turn every 240 ticks.
     */
    private static final float BOB_AMPLITUDE = 0.03f;
    private static final float ROTATION_SPEED = 1.5f;

    @Override
    public void render(DisplayBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int combinedLight, int combinedOverlay) {
        ItemStack itemStack = blockEntity.getDisplayedItem();
        Level level = blockEntity.getLevel();
        if (itemStack.isEmpty() || level == null) {
            return;
        }

        ItemRenderer itemRenderer = Minecraft.getInstance().getItemRenderer();
        // Resolves the item model against the level with no entity and seed 0. The same model is
        // reused for the ground-scale lift and the draw.
        BakedModel bakedModel = itemRenderer.getModel(itemStack, level, null, 0);
        BlockPos pos = blockEntity.getBlockPos();
        // The low byte of the packed position adds an offset of 0 to 1785 ticks (255 × 7).
        // partialTick keeps motion smooth between ticks.
        float animationTick = level.getGameTime() + partialTick + (pos.asLong() & 0xFF) * 7.0f;
        float scaleMultiplier = 0.75f;

        // The sine argument is ticks/12, so one bob takes about 75 ticks.
        float yOffset = PlatformHelper.isDisplayBobbingEnabled()
                ? (float) Math.sin(animationTick / 12.0f) * BOB_AMPLITUDE
                : 0.0f;

        // Example: a ground scale of 0.5 lifts the item by 0.125 blocks.
        float groundScale = bakedModel.getTransforms().getTransform(ItemDisplayContext.GROUND).scale.y();
        float grounding = 0.25f * groundScale;

        poseStack.pushPose();
        poseStack.translate(0.5f, BASE_HEIGHT + yOffset + grounding, 0.5f);

        if (PlatformHelper.isDisplayRotationEnabled()) {
            // The modulo keeps the angle within 0–360 as game time grows.
            poseStack.mulPose(Axis.YP.rotationDegrees((animationTick * ROTATION_SPEED) % 360.0f));
        }

        // Scaling after the translate leaves the hover point unchanged.
        poseStack.scale(scaleMultiplier, scaleMultiplier, scaleMultiplier);
        itemRenderer.render(itemStack, ItemDisplayContext.GROUND, false, poseStack, bufferSource, combinedLight, combinedOverlay, bakedModel);
        poseStack.popPose();
    }
}

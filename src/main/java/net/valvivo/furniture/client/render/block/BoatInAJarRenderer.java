/*
 * Draws a boat-in-a-jar block entity as three part models (jar, water, boat) and animates them
 * with wall-clock time instead of game ticks. Each frame it measures the time since the last
 * render and eases renderEnergy toward the block's energy fraction, raised by thunder when that
 * option is on. It then advances a phase that runs faster as energy grows. The jar and water sway
 * and jiggle about one pivot. Inside a nested pose the boat bobs and rocks relative to the jar,
 * with half the energy when broken. All animation state lives on the block entity's
 * lastRenderNanos, renderEnergy and renderTime fields.
 */
package net.valvivo.furniture.client.render.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.block.ModelBlockRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.valvivo.furniture.client.render.BakedPartModels;
import net.valvivo.furniture.core.block.BoatInAJarBlock;
import net.valvivo.furniture.core.block.entity.BoatInAJarBlockEntity;
import net.valvivo.furniture.platform.PlatformHelper;

import org.jetbrains.annotations.NotNull;

@OnlyIn(Dist.CLIENT)
public class BoatInAJarRenderer implements BlockEntityRenderer<BoatInAJarBlockEntity> {

    /**
     * One model pixel in block units.
     */
    private static final float PX = 1f / 16f;

    /**
     * Rate constant for the exponential easing of renderEnergy. BASE_SPEED is the phase rate in
     * radians per second at the 100% speed setting and zero energy.
     */
    private static final float FOLLOW_SPEED = 10f;
    private static final float BASE_SPEED = 2.2f;

    @Override
    public void render(BoatInAJarBlockEntity be, float partialTick, @NotNull PoseStack pose,
                       @NotNull MultiBufferSource buffers, int light, int overlay) {
        BlockState state = be.getBlockState();
        // Returns before touching the timing fields if the block is no longer a boat jar.
        if (!(state.getBlock() instanceof BoatInAJarBlock)) return;

        long now = System.nanoTime();
        // The first frame after a reset sees lastRenderNanos of 0 and gets dt 0. Longer gaps are
        // capped at 0.1 s so a pause doesn't jump the animation.
        float dt = be.lastRenderNanos == 0L ? 0f : Math.min((now - be.lastRenderNanos) / 1e9f, 0.1f);
        be.lastRenderNanos = now;

        float target = Mth.clamp(be.getEnergy() / BoatInAJarBlockEntity.maxEnergy(), 0f, 1f);
        if (PlatformHelper.isBoatInAJarThunderRockingEnabled()
                && be.getLevel() != null) {
            // Example: at full thunder the target is at least 0.55, even with no stored energy.
            target = Math.max(target,
                    be.getLevel().getThunderLevel(partialTick) * 0.55f);
        }

        // Frame-rate-independent easing. At 60 fps (dt ≈ 0.016) the factor is 1-e^-0.16 ≈ 0.15, so
        // each frame closes about 15% of the gap.
        be.renderEnergy += (target - be.renderEnergy) * (1f - (float) Math.exp(-FOLLOW_SPEED * dt));
        float amp = be.renderEnergy;

        // Treats the config value as a percentage: 100 gives 2.2 radians per second.
        float speed = BASE_SPEED * PlatformHelper.getBoatInAJarAnimationSpeed() / 100f;
        // Energy speeds the phase up to 7× at amp 1. The modulo keeps renderTime within 100 full
        // cycles so float precision does not drift.
        be.renderTime = (be.renderTime + dt * speed * (1f + amp * 6f))
                % ((float) (Math.PI * 2) * 100f);
        float t = be.renderTime;

        boolean broken = state.getValue(BoatInAJarBlock.BROKEN);

        ModelBlockRenderer mbr = Minecraft.getInstance().getBlockRenderer().getModelRenderer();

        // The outer push spins the whole model about the block centre to match FACING and is
        // undone by the final pop.
        pose.pushPose();
        pose.translate(0.5f, 0f, 0.5f);
        pose.mulPose(Axis.YP.rotationDegrees(180f - state.getValue(BoatInAJarBlock.FACING).toYRot()));
        pose.translate(-0.5f, 0f, -0.5f);

        // Jar tilt in degrees. Every term is zero at amp 0, and the squared terms add a faster
        // wobble that only shows at high energy.
        float jarPitch = amp * 14f * Mth.sin(t)
                + amp * amp * 4f * Mth.sin(t * 3.7f);
        float jarRoll = amp * 18f * Mth.sin(t * 1.3f + 1f)
                + amp * amp * 5f * Mth.sin(t * 4.3f + 2f);
        // The y term uses abs, so the jar only hops upward, by at most 2 pixels at amp 1.
        pose.translate(
                amp * 1.5f * PX * Mth.sin(t * 5.1f),
                amp * 2.0f * PX * Math.abs(Mth.sin(t * 2.6f)),
                amp * 1.0f * PX * Mth.sin(t * 6.3f + 1f));
        pivot(pose, 8f, 4f, 8f, jarPitch, jarRoll);
        // The jar and water share one transform, but the water goes to the translucent sheet so it
        // blends over the boat.
        draw(mbr, pose, buffers.getBuffer(Sheets.cutoutBlockSheet()),
                state, BakedPartModels.BOAT_IN_A_JAR_JAR, light, overlay);
        draw(mbr, pose, buffers.getBuffer(Sheets.translucentCullBlockSheet()),
                state, BakedPartModels.BOAT_IN_A_JAR_WATER, light, overlay);

        float boatAmp = broken ? amp * 0.5f : amp;

        // The inner push layers the boat's motion on top of the jar's and is popped before the
        // outer pose.
        pose.pushPose();
        pose.translate(
                boatAmp * 1.5f * PX * Mth.sin(t * 0.7f),
                (0.2f + boatAmp * 0.6f) * PX * Mth.sin(t * 2.0f),
                0f);

        // The constant parts (0.8° and 1.5°) keep the boat rocking gently while the phase advances
        // at base speed, even at zero energy.
        float boatPitch = (0.8f + boatAmp * 6.0f) * Mth.sin(t * 1.7f + 0.4f);
        float boatRoll = (1.5f + boatAmp * 10.0f) * Mth.sin(t * 2.1f + 0.5f);
        pivot(pose, 7.5f, 5f, 8f, boatPitch, boatRoll);

        ResourceLocation boatKey = broken
                ? BakedPartModels.BOAT_IN_A_JAR_BOAT_BROKEN
                : BakedPartModels.BOAT_IN_A_JAR_BOAT;
        draw(mbr, pose, buffers.getBuffer(Sheets.cutoutBlockSheet()),
                state, boatKey, light, overlay);
        pose.popPose();

        pose.popPose();
    }

    /**
     * Moves the origin to a pixel-space pivot, tilts about Z, rolls about X and moves back, so
     * both rotations turn about that point instead of the block corner.
     */
    private static void pivot(PoseStack pose, float pivotXpx, float pivotYpx, float pivotZpx,
                              float tiltDeg, float sideDeg) {
        pose.translate(pivotXpx * PX, pivotYpx * PX, pivotZpx * PX);
        pose.mulPose(Axis.ZP.rotationDegrees(tiltDeg));
        pose.mulPose(Axis.XP.rotationDegrees(sideDeg));
        pose.translate(-pivotXpx * PX, -pivotYpx * PX, -pivotZpx * PX);
    }

    /**
     * Draws a part with a white tint so the model's own colours are unchanged. An unresolved id
     * renders whatever BakedPartModels.get returns.
     */
    private static void draw(ModelBlockRenderer mbr, PoseStack pose, VertexConsumer consumer,
                             BlockState state, ResourceLocation key,
                             int light, int overlay) {
        BakedModel model = BakedPartModels.get(key);
        mbr.renderModel(pose.last(), consumer, state, model, 1f, 1f, 1f, light, overlay);
    }
}

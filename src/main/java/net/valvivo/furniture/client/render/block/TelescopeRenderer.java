/*
 * Draws a telescope block's movable tube so it turns toward where its current user is looking,
 * keeping smoothing state (renderYaw, renderPitch, lastRenderNanos, inactiveSinceNanos) on the
 * block entity between frames. render works out target angles from the user's view. It snaps to
 * them for the local player and eases toward them for anyone else, then calls renderTube, which
 * turns the tube model about a fixed pivot inside the block. When the block is not ACTIVE, the
 * angles reset to zero and the tube is drawn at rest for a short grace period, after which it is
 * not drawn.
 */
package net.valvivo.furniture.client.render.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.valvivo.furniture.client.handler.TelescopeViewHandler;
import net.valvivo.furniture.client.render.BakedPartModels;
import net.valvivo.furniture.core.block.TelescopeBlock;
import net.valvivo.furniture.core.block.entity.TelescopeBlockEntity;

import org.jetbrains.annotations.NotNull;

@OnlyIn(Dist.CLIENT)
public class TelescopeRenderer implements BlockEntityRenderer<TelescopeBlockEntity> {

    public static final float REST_PITCH = 22.5f;
    /**
     * Limit on the tube's yaw either side of its rest direction.
     */
    private static final float MAX_YAW = 45.0f;

    private static final float PIVOT_X = 0.5f;
    private static final float PIVOT_Y = 0.375f;
    private static final float PIVOT_Z = 0.375f;

    /**
     * Rate of the exponential follow: at 60 frames per second each frame closes about 18% of the
     * remaining gap (1 - e^(-12/60) ≈ 0.18).
     */
    private static final float FOLLOW_SPEED = 12.0f;
    /**
     * 250 ms, during which an inactive telescope is still drawn at rest.
     */
    private static final long INACTIVE_GRACE_NANOS = 250_000_000L;

    @Override
    public void render(TelescopeBlockEntity be, float partialTick, @NotNull PoseStack poseStack,
                       @NotNull MultiBufferSource buffers, int light, int overlay) {
        BlockState state = be.getBlockState();
        // getValue below needs the telescope's properties, so any other block state at this entity
        // draws nothing.
        if (!(state.getBlock() instanceof TelescopeBlock)) return;

        if (!state.getValue(TelescopeBlock.ACTIVE)) {
            // Zero means the window has not started, so the grace window begins on the first
            // inactive frame and begins again after each activation, which clears it below.
            if (be.inactiveSinceNanos == 0L) be.inactiveSinceNanos = System.nanoTime();
            // Clearing the timestamp gives the first active frame a dt of 0, and the zeroed angles
            // make the tube start from rest.
            be.lastRenderNanos = 0L;
            be.renderYaw = 0.0f;
            be.renderPitch = 0.0f;

            if ((System.nanoTime() - be.inactiveSinceNanos) > INACTIVE_GRACE_NANOS) return;

            renderTube(be, state, poseStack, buffers, light, overlay);
            return;
        }
        be.inactiveSinceNanos = 0L;

        Direction facing = state.getValue(TelescopeBlock.FACING);

        float targetYaw = 0.0f;
        float targetPitch = 0.0f;
        boolean snap = false;

        UUID uuid = be.getUser();
        Player user = (uuid != null && be.getLevel() != null) ? be.getLevel().getPlayerByUUID(uuid) : null;
        if (user != null) {
            // Yaw is measured from the direction opposite the facing: facing north, the opposite
            // (south) is 0 degrees, so a user yaw of 30 gives 30 and a yaw of 100 is clamped to
            // 45.
            targetYaw = Mth.clamp(Mth.wrapDegrees(user.getViewYRot(partialTick) - facing.getOpposite().toYRot()),
                    -MAX_YAW,
                    MAX_YAW);
            // View pitch is offset by the rest pitch, so a user looking at -22.5 degrees gives a
            // pitch of 0, and looking further up raises the tube's far end.
            targetPitch = user.getViewXRot(partialTick) + REST_PITCH;
            // Snapping happens only when the user is the local player; any other user is followed
            // smoothly.
            snap = (user == Minecraft.getInstance().player);
        }

        long now = System.nanoTime();
        // Seconds since the last frame, capped at 0.1 s so a long pause closes at most about 70%
        // of the gap (1 - e^(-1.2)). On the first frame it is 0, so t is 0 and the angles stay
        // put.
        float dt = be.lastRenderNanos == 0L ? 0.0f : Math.min((now - be.lastRenderNanos) / 1_000_000_000f, 0.1f);
        be.lastRenderNanos = now;

        if (snap) {
            be.renderYaw = targetYaw;
            be.renderPitch = targetPitch;
            // In first person, while the view handler is active at the position one block below,
            // the tube is not drawn, though the angles were still updated.
            if (Minecraft.getInstance().options.getCameraType().isFirstPerson() && TelescopeViewHandler.isActiveAt(be.getBlockPos().below())) return;
        } else {
            float t = 1.0f - (float) Math.exp(-FOLLOW_SPEED * dt);
            be.renderYaw += (targetYaw - be.renderYaw) * t;
            be.renderPitch += (targetPitch - be.renderPitch) * t;
        }

        renderTube(be, state, poseStack, buffers, light, overlay);
    }

    private static void renderTube(TelescopeBlockEntity be, BlockState state, PoseStack poseStack,
                                   MultiBufferSource buffers, int light, int overlay) {
        Direction facing = state.getValue(TelescopeBlock.FACING);
        poseStack.pushPose();
        poseStack.translate(0.5f, 0.0f, 0.5f);
        // Turns the model about the block's vertical center line to match the facing: south (0)
        // gives 180 degrees and north (180) gives 0.
        poseStack.mulPose(Axis.YP.rotationDegrees(180.0f - facing.toYRot()));
        poseStack.translate(-0.5f, 0.0f, -0.5f);
        // Pivot is in block units. Given the stack order, vertices are pitched about X first and
        // then yawed about Y around this point, and only then given the facing turn.
        poseStack.translate(PIVOT_X, PIVOT_Y, PIVOT_Z);
        poseStack.mulPose(Axis.YP.rotationDegrees(-be.renderYaw));
        poseStack.mulPose(Axis.XP.rotationDegrees(be.renderPitch));
        poseStack.translate(-PIVOT_X, -PIVOT_Y, -PIVOT_Z);

        Minecraft.getInstance().getBlockRenderer().getModelRenderer().renderModel(
                poseStack.last(),
                buffers.getBuffer(Sheets.cutoutBlockSheet()),
                state,
                BakedPartModels.get(BakedPartModels.TELESCOPE_TUBE),
                1.0f, 1.0f, 1.0f,
                light, overlay
        );
        poseStack.popPose();
    }
}

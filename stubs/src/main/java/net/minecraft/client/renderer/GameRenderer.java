// Stand-in for Minecraft's GameRenderer: pick, camera, level stages and drawing.
package net.minecraft.client.renderer;

import static net.neoforged.neoforge.client.event.RenderLevelStageEvent.Stage.*;

import com.mojang.blaze3d.systems.*;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;
import org.joml.Matrix4f;

public class GameRenderer {
    private static final ShaderInstance SOLID = chunk("solid"), CUTOUT_MIPPED = chunk("cutout_mipped"), CUTOUT = chunk("cutout"),
            TRANSLUCENT = chunk("translucent"), POSITION_TEX = new ShaderInstance("position_tex", false);
    private final Minecraft minecraft;
    private final Camera mainCamera = new Camera();
    private final LightTexture lightTexture = new LightTexture();
    public GameRenderer(Minecraft minecraft) { this.minecraft = minecraft; }
    private static ShaderInstance chunk(String name) { return new ShaderInstance("rendertype_" + name, true); }
    public Camera getMainCamera() { return mainCamera; }
    public LightTexture lightTexture() { return lightTexture; }
    public static ShaderInstance getRendertypeSolidShader() { return SOLID; }
    public static ShaderInstance getRendertypeCutoutMippedShader() { return CUTOUT_MIPPED; }
    public static ShaderInstance getRendertypeCutoutShader() { return CUTOUT; }
    public static ShaderInstance getRendertypeTranslucentShader() { return TRANSLUCENT; }
    public static ShaderInstance getPositionTexShader() { return POSITION_TEX; }

    public void pick(float partialTick) {
        Entity viewer = minecraft.player;
        ClientLevel level = minecraft.level;
        if (viewer == null || level == null) return;
        // Blocks and entities are both picked along a fixed 5-block ray, whereas the real pick
        // uses the player's separate block and entity reach.
        Vec3 from = viewer.getEyePosition(partialTick), ray = viewer.getViewVector(partialTick).scale(5), to = from.add(ray);
        HitResult hit = BlockHitResult.miss(to, Direction.getNearest(-ray.x, -ray.y, -ray.z), BlockPos.containing(to));
        for (BlockPos pos : BlockPos.betweenClosed(BlockPos.containing(from), BlockPos.containing(to))) {
            BlockHitResult at = level.getBlockState(pos).getShape(level, pos).clip(from, to, pos.immutable());
            if (at != null && at.getLocation().distanceToSqr(from) < hit.getLocation().distanceToSqr(from)) hit = at;
        }
        for (Entity e : level.getEntities(viewer, new AABB(from, to).inflate(1), e -> !e.isSpectator() && e.isPickable())) {
            Vec3 at = e.getBoundingBox().clip(from, to).orElse(to);
            if (at.distanceToSqr(from) < hit.getLocation().distanceToSqr(from)) hit = new EntityHitResult(e, at);
        }
        minecraft.hitResult = hit;
    }

    public void render(DeltaTracker deltaTracker, boolean renderLevel) {
        Minecraft mc = minecraft;
        if (!renderLevel || mc.level == null || mc.player == null) return;
        float partialTick = deltaTracker.getGameTimeDeltaPartialTick(true);
        pick(partialTick);
        CameraType view = mc.options.getCameraType();
        mainCamera.setup(mc.level, mc.player, !view.isFirstPerson(), view.isMirrored(), partialTick);
        float aspect = (float) mc.getMainRenderTarget().width / mc.getMainRenderTarget().height;
        // The base is fixed at 70 instead of the player's field-of-view option.
        double fov = NeoForge.EVENT_BUS.post(new ViewportEvent.ComputeFov(partialTick, 70 * mc.player.getFieldOfViewModifier())).getFOV();
        RenderSystem.setProjectionMatrix(new Matrix4f().perspective((float) Math.toRadians(fov), aspect, 0.05f, 512), VertexSorting.DISTANCE_TO_ORIGIN);
        RenderSystem.getModelViewStack().identity();
        RenderSystem.applyModelViewMatrix();
        // Stage events are posted with nothing drawn between them, so there is no sky, terrain or
        // particles, unlike the real renderer.
        NeoForge.EVENT_BUS.post(new RenderLevelStageEvent(AFTER_SKY));
        NeoForge.EVENT_BUS.post(new RenderLevelStageEvent(AFTER_SOLID_BLOCKS));
        Vec3 cam = mainCamera.getPosition();
        MultiBufferSource.BufferSource buffers = mc.renderBuffers().bufferSource();
        for (BlockEntity be : mc.level.getBlockEntities()) {
            PoseStack pose = new PoseStack();
            pose.translate(be.getBlockPos().getX() - cam.x, be.getBlockPos().getY() - cam.y, be.getBlockPos().getZ() - cam.z);
            mc.getBlockEntityRenderDispatcher().render(be, partialTick, pose, buffers);
        }
        for (Entity e : mc.level.entitiesForRendering()) {
            if (e == mc.player && view.isFirstPerson()) continue;
            mc.getEntityRenderDispatcher().render(e, Mth.lerp(partialTick, e.xOld, e.getX()) - cam.x, Mth.lerp(partialTick, e.yOld, e.getY()) - cam.y,
                    Mth.lerp(partialTick, e.zOld, e.getZ()) - cam.z, Mth.lerp(partialTick, e.yRotO, e.getYRot()), partialTick, new PoseStack(), buffers,
                    mc.getEntityRenderDispatcher().getPackedLightCoords(e, partialTick));
        }
        NeoForge.EVENT_BUS.post(new RenderLevelStageEvent(AFTER_BLOCK_ENTITIES));
    }
}

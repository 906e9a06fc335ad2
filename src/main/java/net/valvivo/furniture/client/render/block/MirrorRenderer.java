/*
 * Renders mirror blocks as live reflections of the world. Each mirror's block entity render asks
 * for a reflection shared by every mirror with the same plane and stretch of wall, then draws a
 * subdivided glass quad that samples that reflection's texture at each vertex's own screen
 * position, so the mirrored scene lines up with the view. Once per frame, renderReflections draws
 * each requested reflection into an off-screen target the size of the main one: a mirrored copy of
 * nearby blocks from two cached region meshes, plus live entities and block entities, optionally
 * blurred. All state is static: the reflection map, camera matrices handed from the off-screen
 * pass to drawGlass, and scratch buffers reused on the render thread. Reflections idle for a
 * second, or all of them on a level change or when reflections are switched off, are destroyed
 * with their GPU resources.
 */
package net.valvivo.furniture.client.render.block;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.pipeline.TextureTarget;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.platform.Lighting;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.ByteBufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.MeshData;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexBuffer;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.blaze3d.vertex.VertexSorting;
import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.FogRenderer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.valvivo.foundation.block.VerticalConnectingType;
import net.valvivo.furniture.client.util.ShaderPackHelper;
import net.valvivo.furniture.core.block.MirrorBlock;
import net.valvivo.furniture.core.block.entity.MirrorBlockEntity;
import net.valvivo.furniture.platform.PlatformHelper;

import org.jetbrains.annotations.NotNull;
import org.joml.Matrix4f;
import org.joml.Matrix4fStack;
import org.joml.Quaternionf;
import org.joml.Vector4f;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL30;
import org.slf4j.Logger;

/**
 * All state lives in static fields, so every instance shares the same reflections, and the
 * constructor keeps nothing from its context.
 */
@OnlyIn(Dist.CLIENT)

public class MirrorRenderer implements BlockEntityRenderer<MirrorBlockEntity> {

    // subdivisions per side of the glass quad
    private static final int GRID = 8;
    /**
     * Near region: depth slices 0 to 23 from the anchor, 12 to each side, 6 down and 12 up, so
     * each slice covers 25 by 19 = 475 positions. It is rebuilt every 20 game ticks at 4 slices
     * per pass, so a full build takes 6 passes. Its side also sets the width of the wall stretch
     * used in the reflection key.
     */
    private static final Region NEAR = new Region(false, 0, 24, 12, 6, 12, 20, 4);
    /**
     * Far region: slices 24 to 47, 24 to each side, 8 down and 24 up, so 49 by 33 = 1617 positions
     * per slice. It is coarse: only solid-rendering blocks and leaves, all in the solid layer, and
     * no block entities. It is rebuilt every 100 ticks at 3 slices per pass, 8 passes in all.
     */
    private static final Region FAR = new Region(true, 24, 48, 24, 8, 24, 100, 3);
    /**
     * Tap offsets are scaled by this radius over the target size: du = 2.5 / width, so on a
     * 1920-wide target the outermost 1.5 offset moves the sample by 3.75 pixels.
     */
    private static final float BLUR_RADIUS = 2.5f;

    // the center tap first, then offsets around it, all weighted alike; see blur
    private static final float[][] BLUR_TAPS = {
            {0, 0},
            {1, 0.5f}, {-1, -0.5f}, {-0.5f, 1}, {0.5f, -1},
            {1.5f, -1.5f}, {-1.5f, 1.5f}, {1.5f, 1.5f}, {-1.5f, -1.5f}
    };
    /**
     * Vertex color multiplied into the sampled reflection; it dims it slightly, and blue is
     * reduced most.
     */
    private static final float TINT_R = 0.92f;
    private static final float TINT_G = 0.88f;
    private static final float TINT_B = 0.78f;

    // depth of the glass quad in block coordinates
    private static final float GLASS_DEPTH = 0.9355f;

    // glass extent in block coordinates
    private static final float GLASS_MIN_X = 3f / 16f;
    /**
     * With GLASS_MIN_X the glass spans 3/16 to 13/16 across the block before rotate turns it to
     * the facing.
     */
    private static final float GLASS_MAX_X = 13f / 16f;

    /**
     * Indexes into RegionMesh's per-layer arrays; layerOf maps block render types onto them.
     */
    private static final int LAYER_SOLID = 0;
    private static final int LAYER_CUTOUT = 1;
    private static final int LAYER_TRANSLUCENT = 2;
    private static final int LAYERS = 3;

    /**
     * Holds the viewport saved in renderReflection and restored after the off-screen draw.
     */
    private static final int[] VIEWPORT = new int[4];
    /**
     * Shared pose for mirrored entities and block entities; each draw pushes and pops it, so it is
     * back at identity after every use.
     */
    private static final PoseStack REFLECTION_POSE = new PoseStack();

    // reused scratch for vertex work; rendering is single-threaded
    private static final Vector4f CLIP = new Vector4f();
    /**
     * Receives FRAME_CLIP translated to the current block's corner in drawGlass.
     */
    private static final Matrix4f CLIP_MATRIX = new Matrix4f();
    private static final float[] CORNER = new float[3];
    /**
     * Room for the whole grid: 8 by 8 patches, 4 corners each, 5 floats per corner (x, y, z, u,
     * v), 1280 floats.
     */
    private static final float[] GLASS_VERTS = new float[GRID * GRID * 4 * 5];

    // per-frame state for the off-screen reflection pass
    private static final Matrix4f FRAME_VIEW = new Matrix4f();
    /**
     * FRAME_VIEW holds only the camera rotation, so FRAME_CLIP, the projection times that
     * rotation, maps camera-relative positions to clip space; drawGlass subtracts FRAME_CAM to get
     * such positions.
     */
    private static final Matrix4f FRAME_CLIP = new Matrix4f();
    private static Vec3 FRAME_CAM = Vec3.ZERO;
    /**
     * Suffix for each new reflection texture name; it only grows, so names registered in this
     * session never repeat.
     */
    private static int TEXTURE_COUNTER;

    /**
     * Reflections by the key computed in render, capped at PlatformHelper.getMaxMirrors entries.
     */
    private static final Map<Long, Reflection> REFLECTIONS = new HashMap<>();
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Keys logFailure has already warned about, so a repeated failure warns once; emptied by
     * clearAll.
     */
    private static final Set<Object> FAILED = new HashSet<>();
    /**
     * Compared by reference with the current level in renderReflections to detect a level change.
     */
    private static ClientLevel lastLevel;

    public MirrorRenderer(BlockEntityRendererProvider.Context context) {
    }

    /**
     * Runs per mirror block entity each frame. It records that the mirror's reflection is wanted
     * and, once the off-screen pass has rendered that reflection, draws the glass with it. Nothing
     * happens while reflections are off, while ShaderPackHelper reports a shadow pass, from behind
     * the plane, or beyond the configured distance.
     */
    @Override
    public void render(MirrorBlockEntity be, float partialTick, @NotNull PoseStack poseStack, @NotNull MultiBufferSource bufferSource, int light, int overlay) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null || be.getLevel() == null) return;
        if (!PlatformHelper.areMirrorReflectionsEnabled() || ShaderPackHelper.isRenderingShadowPass()) return;

        BlockState state = be.getBlockState();
        if (!(state.getBlock() instanceof MirrorBlock)) return;

        Vec3 cam = mc.gameRenderer.getMainCamera().getPosition();

        Direction facing = state.getValue(MirrorBlock.FACING);
        Vec3 normal = Vec3.atLowerCornerOf(facing.getNormal());
        // reflection plane, offset from the block center against the facing
        Vec3 center = Vec3.atCenterOf(be.getBlockPos());
        // Example: a mirror facing NORTH at block z = 10 has normal (0, 0, -1), center z 10.5 and
        // plane z 10.5 + 7/16 = 10.9375, close to the back face of its block.
        Vec3 planePoint = center.subtract(normal.scale(7f / 16f));

        // mirrors are one-sided: only draw the reflection from the front
        if (cam.subtract(planePoint).dot(normal) <= 0.01) return;

        double cameraRange = PlatformHelper.getMirrorRenderDistance();
        // Compared squared, so no square root is needed; a range of 32 blocks means a limit of
        // 1024.
        if (cam.distanceToSqr(center) > cameraRange * cameraRange) return;

        double planeCoord = facing.getAxis().choose(planePoint.x, planePoint.y, planePoint.z);
        // The key is one plane per facing and axis coordinate in sixteenths, cut along the wall into
        // stretches of the near region's side, so mirrors that share a plane and a stretch share one
        // reflection, and mirrors farther apart than its region reaches never do. Facing sits above
        // bit 40, the stretch above bit 44, and the coordinate is XORed into the low bits.
        long stretch = Mth.floor(facing.getClockWise().getAxis().choose(center.x, center.y, center.z) / NEAR.side());
        // Example: the NORTH mirror above at x = 30. NORTH turns clockwise to EAST, so the stretch
        // is floor(30.5 / 12) = 2, the plane z 10.9375 gives 175, and with NORTH's ordinal 2 the
        // key is (2 << 40) ^ (2 << 44) ^ 175. A mirror at x = 36 falls in stretch 3 and gets a
        // reflection of its own.
        long key = ((long) facing.ordinal() << 40) ^ (stretch << 44) ^ Math.round(planeCoord * 16);

        Reflection reflection = REFLECTIONS.get(key);
        if (reflection == null) {
            int maxPlanes = PlatformHelper.getMaxMirrors();
            // When the map is full, stale entries are dropped first; if it is still full, this
            // mirror gets no reflection this frame and tries again on the next.
            if (REFLECTIONS.size() >= maxPlanes) {
                cleanup();
            }
            if (REFLECTIONS.size() >= maxPlanes) return;
            reflection = new Reflection();
            REFLECTIONS.put(key, reflection);
        }
        // These fields are only recorded here; the off-screen pass in renderReflections, which runs
        // before block entities, reads them in the next frame.
        reflection.lastUsed = System.nanoTime();
        reflection.facing = facing;
        reflection.planePoint = planePoint;
        reflection.normal = normal;
        reflection.requested = true;

        // ready is set only after the off-screen pass has handled the reflection without an
        // exception, so a new reflection shows no glass until a later frame.
        if (reflection.ready && reflection.texture != null) {
            drawGlass(poseStack, bufferSource, reflection.texture, be.getBlockPos(), facing, state.getValue(MirrorBlock.TYPE));
        }
    }

    /**
     * Off-screen pass, called once per frame. It renders each reflection some mirror requested
     * since the previous pass into that reflection's target and clears the request flags. A
     * reflection no mirror asks for again is kept, but not redrawn, until cleanup removes it.
     */
    public static void renderReflections() {
        Minecraft mc = Minecraft.getInstance();
        boolean enabled = PlatformHelper.areMirrorReflectionsEnabled();

        // a level change or disabled reflections tears down every reflection
        if (mc.level != lastLevel || (!enabled && !REFLECTIONS.isEmpty())) {
            clearAll();
            lastLevel = mc.level;
        }
        // With no level or with reflections off nothing is drawn; any reflections left were
        // destroyed just above.
        if (mc.level == null || !enabled) return;

        // Drops reflections idle for over a second before any are drawn.
        cleanup();

        if (REFLECTIONS.isEmpty()) return;

        Camera camera = mc.gameRenderer.getMainCamera();
        Vec3 cam = camera.getPosition();
        float partialTick = camera.getPartialTickTime();

        // Saved for drawGlass, which runs later in the frame and projects glass corners with this
        // same camera.
        FRAME_CAM = cam;
        // camera view rotation, used to project the glass corners to the screen
        FRAME_VIEW.rotation(camera.rotation().conjugate(new Quaternionf()));
        // Projection times rotation without translation: positions fed through it must already be
        // relative to the camera.
        FRAME_CLIP.set(RenderSystem.getProjectionMatrix()).mul(FRAME_VIEW);

        // reflections render under their own view, not whatever later draws live on the model view stack
        Matrix4fStack modelViewStack = RenderSystem.getModelViewStack();
        modelViewStack.pushMatrix();
        modelViewStack.identity().mul(FRAME_VIEW);
        RenderSystem.applyModelViewMatrix();

        // no level fog in the reflection
        FogRenderer.setupNoFog();
        Lighting.setupLevel();
        try {
            for (Reflection reflection : REFLECTIONS.values()) {
                if (!reflection.requested) continue;
                // Cleared before drawing, so a failing or skipped reflection is not retried until
                // a mirror requests it again.
                reflection.requested = false;

                // skip reflections the camera is behind
                if (cam.subtract(reflection.planePoint).dot(reflection.normal) <= 0.01) continue;

                try {
                    // only re-render when the camera or the game time changed
                    if (reflection.update(partialTick, cam, camera.getXRot(), camera.getYRot(), mc.level.getGameTime())) {
                        renderReflection(mc, reflection, reflection.facing, reflection.planePoint, reflection.normal, cam, partialTick);
                    }
                    reflection.ready = true;
                } catch (Exception e) {
                    // A failure is logged once per mirror description and leaves ready unchanged.
                    logFailure("mirror facing " + reflection.facing + " at " + reflection.planePoint, e);
                }
            }
        } finally {
            // Restores the model view even when a reflection throws, so the main scene keeps its
            // own matrix.
            modelViewStack.popMatrix();
            RenderSystem.applyModelViewMatrix();
        }
    }

    // reflects across the mirror plane, given relative to the camera
    private static Matrix4f mirrorMatrix(Direction.Axis axis, Vec3 planeRel) {
        // Example with axis X and a plane 3 blocks east of the camera: a point at x = 5 goes to 5
        // - 3 = 2, flips to -2 and comes back to 1, which is 2 * 3 - 5. Axis Z negates z the same
        // way; any other axis keeps a scale of 1 on all three.
        return new Matrix4f()
                .translate((float) planeRel.x, (float) planeRel.y, (float) planeRel.z)
                .scale(axis == Direction.Axis.X ? -1 : 1, 1, axis == Direction.Axis.Z ? -1 : 1)
                .translate((float) -planeRel.x, (float) -planeRel.y, (float) -planeRel.z);
    }

    /**
     * Renders one reflection. It creates or resizes the reflection's color and depth target to the
     * main target's size and advances both region meshes. It then draws the mirrored scene into
     * the target and restores the framebuffer and viewport that were bound before.
     */
    private static void renderReflection(Minecraft mc, Reflection reflection, Direction facing, Vec3 planePoint, Vec3 normal, Vec3 cam, float partialTick) {
        RenderTarget main = mc.getMainRenderTarget();
        int width = main.width;
        int height = main.height;

        if (reflection.target == null) {
            // The target matches the main target so drawGlass can use screen positions as texture
            // coordinates. Creating it also registers a TargetTexture under a fresh name, which
            // render then passes to drawGlass.
            reflection.target = new TextureTarget(width, height, true, Minecraft.ON_OSX);
            reflection.target.setFilterMode(GL11.GL_LINEAR);
            reflection.texture = ResourceLocation.fromNamespaceAndPath("furniture", "mirror/" + (TEXTURE_COUNTER++));
            mc.getTextureManager().register(reflection.texture, new TargetTexture(reflection));
        } else if (reflection.target.width != width || reflection.target.height != height) {
            reflection.target.resize(width, height, Minecraft.ON_OSX);
            reflection.target.setFilterMode(GL11.GL_LINEAR);
        }

        ClientLevel level = mc.level;
        long time = level.getGameTime();
        if (reflection.anchor == null) {
            // Fixed at the first redraw and never moved afterwards, so both meshes stay built
            // around the same origin for the reflection's lifetime, whichever mirror sharing the
            // key asks later.
            reflection.anchor = BlockPos.containing(planePoint);
        }
        BlockPos origin = reflection.anchor;
        reflection.near.step(mc, level, origin, facing, planePoint, normal, time);
        // Each call adds a few depth slices, or starts a rebuild once one is due; the meshes drawn
        // below are the last ones fully uploaded.
        reflection.far.step(mc, level, origin, facing, planePoint, normal, time);

        // cleared to the sky color
        Vec3 sky = level.getSkyColor(cam, partialTick);
        reflection.target.setClearColor((float) sky.x, (float) sky.y, (float) sky.z, 1);

        // Saved so the off-screen draw returns to whatever framebuffer was bound, not just the
        // main target.
        int previousFbo = GL11.glGetInteger(GL30.GL_FRAMEBUFFER_BINDING);
        int[] viewport = VIEWPORT;
        GL11.glGetIntegerv(GL11.GL_VIEWPORT, viewport);
        try {
            // flush pending draws while the main target is bound: anything already batched belongs
            // to the main scene and must not be drawn into the reflection target.
            mc.renderBuffers().bufferSource().endBatch();
            reflection.target.clear(Minecraft.ON_OSX);
            // bindWrite(true) also sets the viewport to the target's size.
            reflection.target.bindWrite(true);
            drawScene(mc, reflection, facing, planePoint, normal, cam, partialTick, width, height);
        } finally {
            // restore the previous framebuffer and viewport
            GlStateManager._glBindFramebuffer(GL30.GL_FRAMEBUFFER, previousFbo);
            RenderSystem.viewport(viewport[0], viewport[1], viewport[2], viewport[3]);
        }
    }

    // draws the mirrored world: far solid, near solid and cutout, entities and block entities, then near translucent
    private static void drawScene(Minecraft mc, Reflection reflection, Direction facing, Vec3 planePoint, Vec3 normal, Vec3 cam, float partialTick, int width, int height) {
        ClientLevel level = mc.level;
        // Built relative to the camera, matching the camera-relative positions every draw below
        // uses.
        Matrix4f mirror = mirrorMatrix(facing.getAxis(), planePoint.subtract(cam));

        // Only the far mesh's solid layer is drawn, since coarse builds put all their geometry
        // there.
        reflection.far.draw(mc, LAYER_SOLID, mirror, cam, GameRenderer.getRendertypeSolidShader(), true, false);

        RegionMesh near = reflection.near;
        near.draw(mc, LAYER_SOLID, mirror, cam, GameRenderer.getRendertypeCutoutMippedShader(), true, false);
        near.draw(mc, LAYER_CUTOUT, mirror, cam, GameRenderer.getRendertypeCutoutShader(), false, false);

        // Entities are gathered from a box around the plane point, extended by the configured
        // range in every direction.
        AABB area = new AABB(planePoint, planePoint).inflate(PlatformHelper.getMirrorReflectionRange());
        EntityRenderDispatcher dispatcher = mc.getEntityRenderDispatcher();
        // Saved so the player's shadow setting is restored afterwards.
        boolean shadows = mc.options.entityShadows().get();

        MultiBufferSource.BufferSource buffers = mc.renderBuffers().bufferSource();

        dispatcher.setRenderShadow(false);
        // The mirror matrix reverses winding, so clockwise faces count as front faces while
        // entities draw.
        GL11.glFrontFace(GL11.GL_CW);
        try {
            // the reflection is one-sided exactly like the mirror: only entities in front of the plane exist
            for (Entity entity : level.getEntities((Entity) null, area, e -> !e.isInvisible() && !e.isSpectator())) {
                // Position and yaw are interpolated with partialTick, so reflected entities move
                // as smoothly as the live ones.
                double x = Mth.lerp(partialTick, entity.xOld, entity.getX());
                double y = Mth.lerp(partialTick, entity.yOld, entity.getY());
                double z = Mth.lerp(partialTick, entity.zOld, entity.getZ());
                double side = (x - planePoint.x) * normal.x + (y - planePoint.y) * normal.y + (z - planePoint.z) * normal.z;
                // Zero counts as behind, so an entity exactly on the plane is skipped.
                if (side <= 0) continue;

                PoseStack pose = REFLECTION_POSE;
                pose.pushPose();
                pose.mulPose(mirror);
                float yaw = Mth.lerp(partialTick, entity.yRotO, entity.getYRot());
                try {
                    // The camera-relative position goes into the mirrored pose, the same frame the
                    // region meshes are drawn in.
                    dispatcher.render(entity, x - cam.x, y - cam.y, z - cam.z, yaw, partialTick, pose, buffers, dispatcher.getPackedLightCoords(entity, partialTick));
                } catch (Exception e) {
                    logFailure(entity.getType(), e);
                } finally {
                    pose.popPose();
                }
            }

            // block entities collected while building the near region
            BlockEntityRenderDispatcher blockEntityDispatcher = mc.getBlockEntityRenderDispatcher();
            // This list comes from the near mesh's last finished build, so a block entity placed
            // since then appears after the next rebuild.
            for (BlockPos pos : near.blockEntities) {
                BlockEntity blockEntity = level.getBlockEntity(pos);
                // The block entity is looked up again because it can be gone since the build;
                // mirror block entities are left out of reflections.
                if (blockEntity == null || blockEntity instanceof MirrorBlockEntity) continue;

                PoseStack pose = REFLECTION_POSE;
                pose.pushPose();
                pose.mulPose(mirror);
                // The block entity renderer expects its pose at the block's corner.
                pose.translate(pos.getX() - cam.x, pos.getY() - cam.y, pos.getZ() - cam.z);
                try {
                    blockEntityDispatcher.render(blockEntity, partialTick, pose, buffers);
                } catch (Exception e) {
                    logFailure(blockEntity.getType(), e);
                } finally {
                    pose.popPose();
                }
            }

            // flush what the dispatch just wrote: the translucent pass below must draw on top of it
            buffers.endBatch();
        } finally {
            // Winding and shadows are restored even when the loop throws.
            GL11.glFrontFace(GL11.GL_CCW);
            dispatcher.setRenderShadow(shadows);
        }

        // Translucent geometry goes last, blended over the opaque geometry and entities.
        near.draw(mc, LAYER_TRANSLUCENT, mirror, cam, GameRenderer.getRendertypeTranslucentShader(), true, true);

        // force alpha to 1 across the whole reflection
        RenderSystem.colorMask(false, false, false, true);
        // Only the alpha channel is writable here, so this clear keeps the colors and replaces any
        // alpha that translucent blending lowered. The glass is drawn with a cutout render type,
        // which would otherwise drop low-alpha pixels.
        RenderSystem.clearColor(0, 0, 0, 1);
        RenderSystem.clear(GL11.GL_COLOR_BUFFER_BIT, Minecraft.ON_OSX);
        // All channels are writable again before the blur pass.
        RenderSystem.colorMask(true, true, true, true);

        if (PlatformHelper.isMirrorBlurEnabled()) {
            // Blur reads the finished target; from then on TargetTexture hands out the blurred
            // copy.
            blur(reflection, width, height);
        } else if (reflection.blurred != null) {
            // Dropping the blurred target while blur is off makes TargetTexture fall back to the
            // sharp one.
            reflection.blurred.destroyBuffers();
            reflection.blurred = null;
        }
    }

    // blurs the reflection into a second target by drawing it several times with small offsets and falling alpha
    private static void blur(Reflection reflection, int width, int height) {
        // The blurred target has no depth buffer: it only receives full-screen quads with depth
        // testing off.
        if (reflection.blurred == null) {
            reflection.blurred = new TextureTarget(width, height, false, Minecraft.ON_OSX);
            reflection.blurred.setFilterMode(GL11.GL_LINEAR);
        } else if (reflection.blurred.width != width || reflection.blurred.height != height) {
            reflection.blurred.resize(width, height, Minecraft.ON_OSX);
            reflection.blurred.setFilterMode(GL11.GL_LINEAR);
        }

        reflection.blurred.setClearColor(0, 0, 0, 1);
        reflection.blurred.clear(Minecraft.ON_OSX);
        reflection.blurred.bindWrite(true);

        // a fullscreen quad needs an identity projection and view
        RenderSystem.backupProjectionMatrix();
        // With identity projection and view, quad corners at -1 and 1 cover the target exactly.
        RenderSystem.setProjectionMatrix(new Matrix4f(), VertexSorting.ORTHOGRAPHIC_Z);
        Matrix4fStack modelViewStack = RenderSystem.getModelViewStack();
        modelViewStack.pushMatrix();
        modelViewStack.identity();
        RenderSystem.applyModelViewMatrix();
        try {
            RenderSystem.disableDepthTest();
            RenderSystem.depthMask(false);
            RenderSystem.disableCull();
            RenderSystem.enableBlend();
            // Default blending mixes each tap over the result so far by the tap's alpha.
            RenderSystem.defaultBlendFunc();
            RenderSystem.setShader(GameRenderer::getPositionTexShader);
            RenderSystem.setShaderTexture(0, reflection.target.getColorTextureId());

            float du = BLUR_RADIUS / width;
            float dv = BLUR_RADIUS / height;
            for (int n = 0; n < BLUR_TAPS.length; n++) {
                // Alpha 1/(n+1) keeps the running result an even average. Tap 0 replaces
                // everything, tap 1 at 1/2 averages two, and tap 2 at 1/3 keeps two thirds of that
                // average, so each of the nine taps ends with weight 1/9.
                RenderSystem.setShaderColor(1, 1, 1, 1.0f / (n + 1));
                // Offsets shift the texture coordinates, not the quad; uv runs from 0 to 1 across
                // the target.
                float ou = BLUR_TAPS[n][0] * du;
                float ov = BLUR_TAPS[n][1] * dv;

                BufferBuilder builder = Tesselator.getInstance().begin(VertexFormat.Mode.QUADS, DefaultVertexFormat.POSITION_TEX);
                builder.addVertex(-1, -1, 0).setUv(ou, ov);
                builder.addVertex(1, -1, 0).setUv(1 + ou, ov);
                builder.addVertex(1, 1, 0).setUv(1 + ou, 1 + ov);
                builder.addVertex(-1, 1, 0).setUv(ou, 1 + ov);
                BufferUploader.drawWithShader(builder.buildOrThrow());
            }
        } finally {
            // Everything changed for the blur is reset here, even when a draw throws.
            RenderSystem.setShaderColor(1, 1, 1, 1);
            RenderSystem.disableBlend();
            RenderSystem.enableCull();
            RenderSystem.depthMask(true);
            RenderSystem.enableDepthTest();
            modelViewStack.popMatrix();
            RenderSystem.applyModelViewMatrix();
            RenderSystem.restoreProjectionMatrix();
        }
    }

    /**
     * Maps a block or fluid render type to a mesh layer. Cutout goes to the cutout layer,
     * translucent and tripwire to the translucent layer, and anything else, cutout-mipped
     * included, to solid, which drawScene draws with the mipped cutout shader.
     */
    private static int layerOf(RenderType type) {
        if (type == RenderType.cutout()) return LAYER_CUTOUT;
        if (type == RenderType.translucent() || type == RenderType.tripwire()) return LAYER_TRANSLUCENT;
        return LAYER_SOLID;
    }

    // the liquid renderer writes section-local positions; shift them to be relative to the origin
    private static void renderFluid(BlockRenderDispatcher blockRenderer, ClientLevel level, BlockPos pos, BlockState state, FluidState fluid, BlockPos origin, VertexConsumer consumer) {
        // Example: a fluid at x = 37 lies in the section starting at 37 & ~15 = 32, and the
        // renderer writes 37 & 15 = 5. With an origin at x = 30, ox = 2 and the vertex ends at 7 =
        // 37 - 30. Negative coordinates work the same: -3 & ~15 = -16, and -16 + 13 = -3.
        float ox = (pos.getX() & ~15) - origin.getX();
        float oy = (pos.getY() & ~15) - origin.getY();
        float oz = (pos.getZ() & ~15) - origin.getZ();
        try {
            blockRenderer.renderLiquid(pos, level, new OffsetConsumer(consumer, ox, oy, oz), state, fluid);
        } catch (Exception e) {
            // A failing fluid is logged once per fluid type and skipped; the rest of the slice
            // still builds.
            logFailure(fluid.getType(), e);
        }
    }

    // the glass height depends on how the mirror connects vertically
    private static void drawGlass(PoseStack poseStack, MultiBufferSource bufferSource, ResourceLocation texture, BlockPos blockPos, Direction facing, VerticalConnectingType type) {
        // For NONE and BOTTOM the glass starts 3/16 above the block's bottom. Every other type
        // extends it 0.001 below the block, overlapping the glass beneath.
        float minY;
        switch (type) {
            case NONE:
            case BOTTOM:
                minY = 3f / 16f;
                break;
            default:
                minY = -0.001f;
                break;
        }

        // Likewise, NONE and TOP stop the glass 3/16 below the top, and every other type runs it
        // 0.001 past it.
        float maxY;
        switch (type) {
            case NONE:
            case TOP:
                maxY = 13f / 16f;
                break;
            default:
                maxY = 1.001f;
                break;
        }

        // Made relative to the FRAME_CAM of this frame's off-screen pass, so the glass is
        // projected with the same camera the reflection used.
        Vec3 rel = Vec3.atLowerCornerOf(blockPos).subtract(FRAME_CAM);
        // Adds the block's camera-relative corner, so block-local glass coordinates map straight
        // to clip space.
        Matrix4f clip = CLIP_MATRIX.set(FRAME_CLIP).translate((float) rel.x, (float) rel.y, (float) rel.z);

        // subdivide the glass; each vertex gets its screen position as uv
        int count = 0;
        for (int i = 0; i < GRID; i++) {
            for (int j = 0; j < GRID; j++) {
                // Patch (i, j) spans an eighth of the glass each way. For example, i = 2 gives x
                // from 3/16 + 2/8 * 10/16 = 0.34375 to 0.421875.
                float x0 = Mth.lerp((float) i / GRID, GLASS_MIN_X, GLASS_MAX_X);
                float x1 = Mth.lerp((float) (i + 1) / GRID, GLASS_MIN_X, GLASS_MAX_X);
                float y0 = Mth.lerp((float) j / GRID, minY, maxY);
                float y1 = Mth.lerp((float) (j + 1) / GRID, minY, maxY);

                // all or nothing: a patch with a corner behind the camera is skipped
                int start = count;
                boolean visible = true;
                for (int k = 0; k < 4; k++) {
                    // 0 1 1 0
                    // 0 0 1 1
                    rotate(facing, k != 1 && k != 2 ? x0 : x1, k >= 2 ? y1 : y0, GLASS_DEPTH, CORNER);
                    Vector4f c = clip.transform(CLIP.set(CORNER[0], CORNER[1], CORNER[2], 1.0f));
                    // A w near or below zero puts the corner at or behind the camera, where
                    // dividing by w would flip or blow up the screen position.
                    if (c.w <= 0.01f) {
                        visible = false;
                        break;
                    }
                    // screen uv by projection
                    GLASS_VERTS[count++] = CORNER[0];
                    GLASS_VERTS[count++] = CORNER[1];
                    GLASS_VERTS[count++] = CORNER[2];
                    // Normalized device coordinates from -1 to 1 become texture coordinates from 0
                    // to 1. A corner at the screen center gets (0.5, 0.5), the pixel drawn there
                    // in the reflection target.
                    GLASS_VERTS[count++] = (c.x / c.w + 1) * 0.5f;
                    GLASS_VERTS[count++] = (c.y / c.w + 1) * 0.5f;
                }
                // Rolling count back discards the corners already written for this patch.
                if (!visible) count = start;
            }
        }
        // Nothing is drawn when every patch had a corner behind the camera.
        if (count == 0) return;

        PoseStack.Pose pose = poseStack.last();
        // entityCutoutNoCull draws the glass from either side and binds the registered
        // TargetTexture, so the current reflection or its blur is sampled.
        VertexConsumer consumer = bufferSource.getBuffer(RenderType.entityCutoutNoCull(texture));
        float nx = facing.getStepX();
        float ny = facing.getStepY();
        float nz = facing.getStepZ();
        // Each group of four corners forms one quad. Full-bright light 0xF000F0 keeps world
        // lighting from darkening the reflection a second time.
        for (int v = 0; v < count; v += 5) {
            consumer.addVertex(pose, GLASS_VERTS[v], GLASS_VERTS[v + 1], GLASS_VERTS[v + 2])
                    .setColor(TINT_R, TINT_G, TINT_B, 1.0f)
                    .setUv(GLASS_VERTS[v + 3], GLASS_VERTS[v + 4])
                    .setOverlay(OverlayTexture.NO_OVERLAY)
                    .setLight(0xF000F0)
                    .setNormal(pose, nx, ny, nz);
        }
    }

    /**
     * Turns a point laid out for a NORTH-facing block to the given facing, rotating about the
     * block's vertical center. For EAST, (3/16, y, 0.9355) becomes (1 - 0.9355, y, 3/16) =
     * (0.0645, y, 0.1875). NORTH and any other facing keep the point as is.
     */
    private static void rotate(Direction facing, float x, float y, float z, float[] out) {
        switch (facing) {
            case SOUTH:
                out[0] = 1 - x;
                out[1] = y;
                out[2] = 1 - z;
                break;
            case EAST:
                out[0] = 1 - z;
                out[1] = y;
                out[2] = x;
                break;
            case WEST:
                out[0] = z;
                out[1] = y;
                out[2] = 1 - x;
                break;
            default:
                out[0] = x;
                out[1] = y;
                out[2] = z;
                break;
        }
    }

    // exposes the reflection's color target, or the blurred one when present, under the registered name
    private static class TargetTexture extends AbstractTexture {
        /**
         * Read on every getId, so the texture follows the current targets through a resize or a
         * switch of blur.
         */
        private final Reflection reflection;

        TargetTexture(Reflection reflection) {
            this.reflection = reflection;
        }

        /**
         * The blurred copy wins when present; it exists only while blur is enabled.
         */
        public int getId() {
            RenderTarget output = reflection.blurred != null ? reflection.blurred : reflection.target;
            return output.getColorTextureId();
        }

        /**
         * No-op: the targets set their own linear filtering when created or resized.
         */
        @Override
        public void setFilter(boolean blur, boolean mipmap) {
        }

        /**
         * No-op: the GL textures belong to the render targets, which Reflection.destroy frees.
         */
        public void releaseId() {
        }

        /**
         * No-op: there is nothing to load from resources.
         */
        public void load(@NotNull ResourceManager resourceManager) {
        }
    }

    /**
     * Warns the first time a key fails and stays quiet after that. Keys are blocks, entity or
     * block entity types, fluids or reflection descriptions, compared with their own equals.
     */
    private static void logFailure(Object key, Exception e) {
        if (FAILED.add(key)) {
            LOGGER.warn("Mirror reflection skipped {}", key, e);
        }
    }

    /**
     * Frees every reflection's GPU resources and forgets past failures, so they can be logged
     * again in the new level.
     */
    private static void clearAll() {
        for (Reflection reflection : REFLECTIONS.values()) {
            reflection.destroy();
        }
        REFLECTIONS.clear();
        FAILED.clear();
    }

    // drops reflections that no mirror used for a second
    private static void cleanup() {
        // Example: a reflection last used 1.2 s ago shows a difference of 1 200 000 000 ns and is
        // removed; one used 0.5 s ago stays.
        long now = System.nanoTime();
        Iterator<Reflection> it = REFLECTIONS.values().iterator();
        while (it.hasNext()) {
            Reflection r = it.next();
            if (now - r.lastUsed > 1_000_000_000L) {
                r.destroy();
                // Removing through the iterator is what allows deleting during the loop.
                it.remove();
            }
        }
    }

    /**
     * false lets the game skip a mirror whose block is out of view. Such a mirror stops
     * requesting, and its reflection goes after a second unless another mirror shares the key.
     */
    @Override
    public boolean shouldRenderOffScreen(@NotNull MirrorBlockEntity blockEntity) {
        return false;
    }

    // block volume scanned in front of a mirror, and how often and how fast it is rebuilt
    private record Region(boolean coarse, int depthStart, int depthEnd, int side, int down, int up, int rebuildTicks, int slicesPerFrame) {
    }

    // built a few slices per frame; the last uploaded mesh stays drawable during a rebuild
    private static class RegionMesh {
        final Region region;
        // one entry per layer
        final VertexBuffer[] buffers = new VertexBuffer[LAYERS];
        /**
         * hasGeometry is false for a layer whose last build produced no vertices, so draw skips
         * its buffer.
         */
        final boolean[] hasGeometry = new boolean[LAYERS];
        /**
         * Backing memory reused by every build of that layer, allocated once and freed in destroy.
         */
        final ByteBufferBuilder[] bytes = new ByteBufferBuilder[LAYERS];

        /**
         * Non-null only while a build is in progress, with one builder per layer.
         */
        BufferBuilder[] builders;
        /**
         * origin is the anchor the uploaded mesh was built around, null before the first upload or
         * after a failed one; buildOrigin is the anchor of the build in progress.
         */
        BlockPos origin;
        BlockPos buildOrigin;
        /**
         * Block entity positions from the last finished build; pendingBlockEntities fills during
         * the current build and replaces this list when it completes.
         */
        List<BlockPos> blockEntities = List.of();
        List<BlockPos> pendingBlockEntities;
        /**
         * Next depth slice to build, from the region's depthStart up to depthEnd exclusive.
         */
        int slice;
        /**
         * Game time at which the current or last build began.
         */
        long lastBuild = Long.MIN_VALUE;

        RegionMesh(Region region) {
            this.region = region;
        }

        /**
         * Advances the region's build by up to slicesPerFrame depth slices and uploads the layers
         * once the last slice is done. A new build starts when none is running and the region was
         * never built, the origin moved, rebuildTicks have passed since the previous start, or
         * game time went back.
         */
        void step(Minecraft mc, ClientLevel level, BlockPos origin, Direction facing, Vec3 planePoint, Vec3 normal, long time) {
            // an unfinished build around another origin is discarded
            if (builders != null && !origin.equals(buildOrigin)) {
                abort();
            }
            if (builders == null) {
                boolean due = this.origin == null
                        || !origin.equals(this.origin)
                        || time - lastBuild >= region.rebuildTicks()
                        // game time went backwards, e.g. in another world
                        || time < lastBuild;
                // Between rebuilds there is nothing to do, and the uploaded mesh stays as it is.
                if (!due) return;

                builders = new BufferBuilder[LAYERS];
                for (int i = 0; i < LAYERS; i++) {
                    if (bytes[i] == null) {
                        // Starts at 256 KiB and is reused by later builds.
                        bytes[i] = new ByteBufferBuilder(262_144);
                    }
                    builders[i] = new BufferBuilder(bytes[i], VertexFormat.Mode.QUADS, DefaultVertexFormat.BLOCK);
                }
                buildOrigin = origin.immutable();
                slice = region.depthStart();
                pendingBlockEntities = new ArrayList<>();
                // The rebuild interval counts from the start of a build, not from its upload.
                lastBuild = time;
            }

            BlockRenderDispatcher blockRenderer = mc.getBlockRenderer();
            RandomSource random = RandomSource.create();
            // Slices run along the facing and spread across it along the clockwise neighbor, the
            // same axis the key's stretch uses.
            Direction side = facing.getClockWise();
            BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
            PoseStack poseStack = new PoseStack();

            int n = 0;
            // Example for the near region: a build starts at slice 0 and this loop covers slices 0
            // to 3. After 6 calls slice reaches 24 and the mesh is uploaded.
            while (n < region.slicesPerFrame() && slice < region.depthEnd()) {
                for (int s = -region.side(); s <= region.side(); s++) {
                    for (int y = -region.down(); y <= region.up(); y++) {
                        pos.set(origin).move(facing, slice).move(side, s).move(Direction.UP, y);
                        // only blocks in front of the mirror
                        if (Vec3.atCenterOf(pos).subtract(planePoint).dot(normal) <= 0) continue;

                        BlockState state = level.getBlockState(pos);

                        if (state.getBlock() instanceof MirrorBlock) continue;

                        FluidState fluid = state.getFluidState();
                        if (!fluid.isEmpty()) {
                            // The coarse region puts fluids in the solid layer too, since
                            // drawScene draws only that layer of it.
                            int layer = region.coarse() ? LAYER_SOLID : layerOf(ItemBlockRenderTypes.getRenderLayer(fluid));
                            renderFluid(blockRenderer, level, pos, state, fluid, origin, builders[layer]);
                        }
                        // block entities are drawn separately, only for the near region
                        if (!region.coarse() && state.hasBlockEntity()) {
                            // The position is copied because pos is mutated for every block.
                            pendingBlockEntities.add(pos.immutable());
                        }
                        // Blocks without a baked model add no block geometry; their fluid and
                        // block entity were handled above.
                        if (state.getRenderShape() != RenderShape.MODEL) continue;

                        int layer;
                        if (region.coarse()) {
                            // the coarse region keeps only solid blocks and leaves
                            if (!state.isSolidRender(level, pos) && !state.is(BlockTags.LEAVES)) {
                                continue;
                            }
                            layer = LAYER_SOLID;
                        } else {
                            layer = layerOf(ItemBlockRenderTypes.getChunkRenderType(state));
                        }

                        poseStack.pushPose();
                        // Vertices are written relative to the build origin, and draw adds the
                        // origin back through the model view.
                        poseStack.translate(pos.getX() - origin.getX(), pos.getY() - origin.getY(), pos.getZ() - origin.getZ());
                        try {
                            // true asks for culling against neighbors, so faces hidden between
                            // blocks are not emitted.
                            blockRenderer.renderBatched(state, pos, level, poseStack, builders[layer], true, random);
                        } catch (Exception e) {
                            logFailure(state.getBlock(), e);
                        } finally {
                            poseStack.popPose();
                        }
                    }
                }
                n++;
                slice++;
            }

            // Upload happens only after the last slice; until then the previous mesh keeps
            // drawing.
            if (slice >= region.depthEnd()) {
                BufferBuilder[] finished = builders;
                builders = null;
                // a failed upload must not leak the other layers' build buffers
                int i = 0;
                try {
                    for (; i < LAYERS; i++) {
                        // build returns null for a layer with no vertices; that layer is then
                        // marked empty, and its old buffer is no longer drawn.
                        MeshData mesh = finished[i].build();
                        hasGeometry[i] = mesh != null;
                        if (mesh != null) {
                            if (buffers[i] == null) {
                                // A vertex buffer is created per layer on first use and reused
                                // after.
                                buffers[i] = new VertexBuffer(VertexBuffer.Usage.STATIC);
                            }
                            buffers[i].bind();
                            buffers[i].upload(mesh);
                            VertexBuffer.unbind();
                        }
                    }
                } catch (RuntimeException e) {
                    VertexBuffer.unbind();
                    for (int j = i + 1; j < LAYERS; j++) {
                        MeshData rest = finished[j].build();
                        if (rest != null) rest.close();
                    }
                    // the buffers may be partly uploaded, so none of the old geometry is drawn again
                    Arrays.fill(hasGeometry, false);
                    // A null origin hides the region and makes the next step start a fresh build
                    // right away.
                    this.origin = null;
                    throw e;
                }
                // Only now does the finished build replace the drawn one, together with its block
                // entity list.
                this.origin = buildOrigin;
                this.blockEntities = pendingBlockEntities;
            }
        }

        /**
         * Draws one uploaded layer with the given shader in mirrored camera space. It builds on
         * the model view that renderReflections sets, so it belongs to the reflection pass. It
         * skips layers that are unbuilt or empty, and any whose shader is not loaded.
         */
        void draw(Minecraft mc, int layer, Matrix4f mirror, Vec3 cam, ShaderInstance shader, boolean mipmap, boolean blend) {
            if (origin == null || !hasGeometry[layer] || buffers[layer] == null || shader == null) return;

            // Example: origin (30, 64, 10) and camera (28.5, 65, 12) give rel (1.5, -1, -2), the
            // offset from the camera to the mesh's origin-relative vertices.
            Vec3 rel = Vec3.atLowerCornerOf(origin).subtract(cam);
            Matrix4f modelView = new Matrix4f(RenderSystem.getModelViewMatrix())
                    .mul(mirror)
                    .translate((float) rel.x, (float) rel.y, (float) rel.z);

            // block geometry samples the block atlas
            AbstractTexture atlas = mc.getTextureManager().getTexture(InventoryMenu.BLOCK_ATLAS);
            // Mipmapping is switched per layer and turned back on in the finally block.
            atlas.setFilter(false, mipmap);

            RenderSystem.enableDepthTest();
            RenderSystem.depthMask(true);
            RenderSystem.enableCull();
            // the mirror flips one axis, so front faces are wound clockwise
            GL11.glFrontFace(GL11.GL_CW);
            if (blend) {
                RenderSystem.enableBlend();
                RenderSystem.defaultBlendFunc();
            } else {
                RenderSystem.disableBlend();
            }
            // Turns on the lightmap, which the block shaders sample for light levels.
            mc.gameRenderer.lightTexture().turnOnLightLayer();
            RenderSystem.setShaderTexture(0, InventoryMenu.BLOCK_ATLAS);

            // vertices are origin-relative; the model view matrix above carries the offset
            if (shader.CHUNK_OFFSET != null) {
                shader.CHUNK_OFFSET.set(0.0f, 0.0f, 0.0f);
            }

            try {
                buffers[layer].bind();
                buffers[layer].drawWithShader(modelView, RenderSystem.getProjectionMatrix(), shader);
            } finally {
                VertexBuffer.unbind();
                GL11.glFrontFace(GL11.GL_CCW);
                mc.gameRenderer.lightTexture().turnOffLightLayer();
                RenderSystem.disableBlend();
                atlas.setFilter(false, true);
            }
        }

        /**
         * Ends a build in progress without uploading. Each builder is finished and its mesh
         * closed, so the shared byte buffers can be reused by the next build.
         */
        void abort() {
            if (builders == null) return;
            for (BufferBuilder b : builders) {
                MeshData mesh = b.build();
                if (mesh != null) mesh.close();
            }
            builders = null;
        }

        /**
         * Frees everything the mesh holds. abort comes first because an open builder still writes
         * into the byte buffers closed below.
         */
        void destroy() {
            abort();
            for (VertexBuffer b : buffers) {
                if (b != null) b.close();
            }
            for (ByteBufferBuilder b : bytes) {
                if (b != null) b.close();
            }
        }
    }

    // the renderers emit positions relative to the section origin; shifting them here lets one draw
    // call per layer cover the whole region, relative to the scene origin
    private record OffsetConsumer(VertexConsumer delegate, float ox, float oy, float oz) implements VertexConsumer {
        /**
         * Only the position is shifted; every other attribute passes through unchanged. Each
         * method returns this wrapper, so chained calls stay on it and later addVertex calls are
         * shifted too.
         */
        @Override
        public @NotNull VertexConsumer addVertex(float x, float y, float z) {
            delegate.addVertex(x + ox, y + oy, z + oz);
            return this;
        }

        @Override
        public @NotNull VertexConsumer setColor(int r, int g, int b, int a) {
            delegate.setColor(r, g, b, a);
            return this;
        }

        @Override
        public @NotNull VertexConsumer setUv(float u, float v) {
            delegate.setUv(u, v);
            return this;
        }

        @Override
        public @NotNull VertexConsumer setUv1(int u, int v) {
            // setUv1 and setUv2 carry the overlay and lightmap coordinates.
            delegate.setUv1(u, v);
            return this;
        }

        @Override
        public @NotNull VertexConsumer setUv2(int u, int v) {
            delegate.setUv2(u, v);
            return this;
        }

        @Override
        public @NotNull VertexConsumer setNormal(float x, float y, float z) {
            delegate.setNormal(x, y, z);
            return this;
        }
    }

    /**
     * One reflection shared by all mirrors with the same key. It holds the two region meshes, the
     * render targets and texture name, the mirror data render last recorded, and the camera state
     * of the last redraw.
     */
    private static class Reflection {
        final RegionMesh near = new RegionMesh(NEAR);
        final RegionMesh far = new RegionMesh(FAR);
        RenderTarget target;
        // only present while blur is enabled
        RenderTarget blurred;
        /**
         * Registered name resolving to TargetTexture; set together with target and passed to
         * drawGlass.
         */
        ResourceLocation texture;

        Direction facing;
        Vec3 planePoint;
        Vec3 normal;
        /**
         * requested is set by render and cleared by the off-screen pass; ready stays true once the
         * first redraw succeeded.
         */
        boolean requested;
        boolean ready;
        BlockPos anchor;
        long lastUsed;

        /**
         * NaN never equals itself, so the first update call always reports a change.
         */
        float partialTick = Float.NaN;
        double camX, camY, camZ;
        float xRot, yRot;
        long gameTime;

        // true when the camera or the game time changed since the last call
        boolean update(float partialTick, Vec3 cam, float xRot, float yRot, long gameTime) {
            // Exact float and double comparisons: any camera movement at all triggers a redraw.
            if (partialTick == this.partialTick
                    && cam.x == camX && cam.y == camY && cam.z == camZ
                    && xRot == this.xRot && yRot == this.yRot
                    && gameTime == this.gameTime) {
                return false;
            }
            this.partialTick = partialTick;
            this.camX = cam.x;
            this.camY = cam.y;
            this.camZ = cam.z;
            this.xRot = xRot;
            this.yRot = yRot;
            this.gameTime = gameTime;
            return true;
        }

        /**
         * Releases the texture name from the texture manager and frees both targets and both
         * meshes; called when cleanup or clearAll drops the reflection.
         */
        void destroy() {
            if (texture != null) {
                Minecraft.getInstance().getTextureManager().release(texture);
            }
            if (target != null) target.destroyBuffers();
            if (blurred != null) blurred.destroyBuffers();
            near.destroy();
            far.destroy();
        }
    }
}

/*
 * Builds a three-high oak mirror stack and checks both its block states and its rendering. Each
 * check renders frames through the Play helpers and inspects the recorded draws in
 * `BufferUploader.DRAWS` together with the vertices buffered per render type. The glass render
 * types are named `furniture:mirror/N` and are found by probing N from 0 to 98. The tests cover
 * which framebuffer the offscreen scene, the blur pass and the main batch land in, and glass UVs
 * that equal the projected screen position. They also cover the cap set by `max_mirrors`, hiding
 * the glass when viewed from behind, and deleting a framebuffer that has gone unused. Config
 * values changed through `value` are restored in `finally` blocks.
 */
package net.valvivo.furniture;

import static net.valvivo.foundation.block.VerticalConnectingType.*;
import static net.valvivo.furniture.Play.*;
import static net.valvivo.furniture.platform.neoforge.PlatformHelperImpl.value;
import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.opengl.GL30.*;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.*;
import java.util.List;
import java.util.stream.IntStream;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.valvivo.furniture.core.block.MirrorBlock;
import net.valvivo.furniture.core.registry.ObjectRegistry;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector4f;
import org.junit.jupiter.api.Test;

/** Mirrors and their reflections. */
class MirrorTest {
    private static final BlockPos P = new BlockPos(550, 64, 0);

    /**
     * Looks at the target and ticks once before placing, then places onto the top face of the
     * block below `at`.
     */
    private static void mirror(BlockPos at) {
        lookAt(Vec3.atCenterOf(at));
        tick(1);
        place(new ItemStack(ObjectRegistry.MIRRORS.get("oak").get()), at.below(), Direction.UP);
    }

    private static Object type(int dy) {
        return client().getBlockState(P.offset(0, dy, 0)).getValue(MirrorBlock.TYPE);
    }

    private static void stack() {
        clear(P, 4);
        server().setBlock(P.below(), Blocks.STONE.defaultBlockState(), 3);
        // The stone at (3,-1,-2) holds the extra mirror that the blur test places later.
        server().setBlock(P.offset(3, -1, -2), Blocks.STONE.defaultBlockState(), 3);
        for (int dy = 0; dy < 3; dy++) mirror(P.offset(0, dy, 0));
        lookAt(Vec3.atCenterOf(P.above()));
    }

    private static List<RenderType> glass() {
        // Keeps only the glass render types that have vertices buffered in the current frame.
        return IntStream.range(0, 99).mapToObj(n -> RenderType.entityCutoutNoCull(Furniture.identifier("mirror/" + n)))
                .filter(t -> !MC.renderBuffers().bufferSource().vertices(t).isEmpty()).toList();
    }

    /**
     * Ticks, renders one frame, and returns the highest framebuffer id among draws whose name
     * starts with `what`, or 0 when there are none. An empty prefix matches every draw.
     */
    private static int fbo(String what) {
        tick(1);
        frame();
        return BufferUploader.DRAWS.stream().filter(d -> d.what().startsWith(what)).mapToInt(BufferUploader.Draw::framebuffer).max().orElse(0);
    }

    private static void samples(int fbo, RenderType glass) {
        // Binds the framebuffer and checks that its first colour attachment is the texture the
        // glass type samples, so the glass shows what was drawn there.
        glBindFramebuffer(GL_FRAMEBUFFER, fbo);
        assertEquals(glGetFramebufferAttachmentParameteri(GL_FRAMEBUFFER, GL_COLOR_ATTACHMENT0, GL_FRAMEBUFFER_ATTACHMENT_OBJECT_NAME),
                MC.getTextureManager().getTexture(glass.texture()).getId());
    }

    @Test
    void stackConnectsAndGlassMirrorsTheScene() {
        stack();
        assertEquals(List.of(BOTTOM, MIDDLE, TOP), List.of(type(0), type(1), type(2)));
        // On the first frame nothing has been drawn into any framebuffer other than 0, and no
        // glass exists yet.
        assertTrue(fbo("") == 0 && glass().isEmpty());
        // For the next five frames the glass is already drawn, but every `rendertype_` draw still
        // goes to framebuffer 0.
        for (int i = 1; i < 6; i++) {
            assertEquals(0, fbo("rendertype_"));
            assertEquals(1, glass().size());
        }
        int scene = fbo("rendertype_cutout_mipped");
        // Afterwards the scene is drawn into its own framebuffer, which is neither 0 nor the main
        // render target.
        assertFalse(scene == 0 || scene == MC.getMainRenderTarget().frameBufferId);

        Vec3 cam = MC.gameRenderer.getMainCamera().getPosition();
        // The projection times the inverse camera rotation maps camera-relative vertices to clip
        // space. The division by w and the step (x+1)/2 map -1 to 1 onto 0 to 1, so a point at
        // screen centre gives u = v = 0.5.
        var clip = new Matrix4f(RenderSystem.getProjectionMatrix()).rotate(MC.gameRenderer.getMainCamera().rotation().conjugate(new Quaternionf()));
        var glass = MC.renderBuffers().bufferSource().vertices(glass().get(0));
        for (var v : glass) {
            Vector4f c = clip.transform(new Vector4f(v.x, v.y, v.z, 1));
            assertEquals((c.x / c.w + 1) / 2, v.u, 1e-4);
            assertEquals((c.y / c.w + 1) / 2, v.v, 1e-4);
        }
        // Heights are tested after adding the camera y back. They are 3/16 above the bottom
        // block's floor, 3/16 below the top block's ceiling, and 0.001 on either side of each
        // block seam.
        for (double y : new double[] {64.1875, 64.999, 65.001, 65.999, 66.001, 66.8125}) {
            assertTrue(glass.stream().anyMatch(v -> Math.abs(v.y + cam.y - y) < 3e-4));
        }
        server().setBlock(P.above(), Blocks.AIR.defaultBlockState(), 3);
        // Removing the middle mirror leaves the top one unconnected.
        assertEquals(NONE, type(2));
    }

    @Test
    void mainSceneBatchIsFlushedIntoTheMainTarget() {
        stack();
        RenderType quad = RenderType.entityCutoutNoCull(Furniture.identifier("main_quad"));
        boolean[] batch = {false};
        // The listener stays registered for the rest of the run, so the flag gates it and is
        // cleared in `finally`.
        NeoForge.EVENT_BUS.addListener(RenderLevelStageEvent.class, e -> {
            if (batch[0] && e.getStage() == RenderLevelStageEvent.Stage.AFTER_SKY) MC.renderBuffers().bufferSource().getBuffer(quad).addVertex(0, 0, 0);
        });
        // Seven warm-up frames get past the frames before the offscreen scene starts.
        for (int i = 0; i < 7; i++) fbo("");
        batch[0] = true;
        try {
            assertNotEquals(0, fbo("rendertype_cutout_mipped"));
            // The quad added at the AFTER_SKY stage is drawn into the main target, even though the
            // scene itself goes offscreen.
            assertEquals(MC.getMainRenderTarget().frameBufferId, fbo(quad.toString()));
        } finally {
            batch[0] = false;
        }
    }

    @Test
    void blurCapFrontOnlyAndFreeing() throws InterruptedException {
        stack();
        try {
            for (int i = 0; i < 7; i++) fbo("");
            int scene = fbo("rendertype_cutout_mipped"), blur = fbo("position_tex");
            RenderType a = glass().get(0);
            assertNotEquals(scene, blur);
            // With blur on, the glass samples the blur target; with blur off there are no
            // `position_tex` draws and it samples the scene directly.
            samples(blur, a);
            value("blur").set(false);
            assertEquals(0, fbo("position_tex"));
            samples(scene, a);

            value("max_mirrors").set(1);
            mirror(P.offset(3, 0, -2));
            fbo("");
            fbo("");
            // With a cap of 1, the second mirror gets no glass even after two frames.
            assertEquals(List.of(a), glass());
            value("max_mirrors").set(2);
            fbo("");
            fbo("");
            assertEquals(2, glass().size());
            value("max_mirrors").set(3);
            // Copying the mirror's state to a block 13 away adds a third mirror, so a cap of 3
            // allows three glass types.
            server().setBlock(P.offset(13, 0, 0), server().getBlockState(P), 3);
            fbo("");
            fbo("");
            assertEquals(3, glass().size());
            server().setBlock(P.offset(13, 0, 0), Blocks.AIR.defaultBlockState(), 3);

            standAt(P.offset(0, 0, -3));
            lookAt(Vec3.atCenterOf(P));
            // From 3 blocks in front along negative z, looking back at P, nothing is drawn
            // offscreen and no glass is drawn.
            assertEquals(0, fbo(""));
            assertTrue(glass().isEmpty() && glIsFramebuffer(scene));
            // The unused scene framebuffer still exists right after that; the frame following 1.1
            // s of real time deletes it.
            Thread.sleep(1100);
            fbo("");
            assertFalse(glIsFramebuffer(scene));
        } finally {
            // Puts back the values the other tests expect: blur on and a cap of 4.
            value("blur").set(true);
            value("max_mirrors").set(4);
        }
    }
}

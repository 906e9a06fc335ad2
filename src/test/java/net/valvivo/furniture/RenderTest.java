/*
 * Checks what the client draws for three pieces of furniture: the display's floating diamond, the
 * gramophone note particle and the canvas painting. A display holding a diamond is built once at P
 * before any test runs, and every frame check turns the buffered vertices into coordinates local
 * to P. The display test changes two config switches and puts both back to true when it ends. The
 * note test reads the particle's private fields by reflection on each tick.
 */
package net.valvivo.furniture;

import static net.minecraft.resources.ResourceLocation.parse;
import static net.valvivo.furniture.Play.*;
import static net.valvivo.furniture.platform.neoforge.PlatformHelperImpl.value;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.*;
import net.minecraft.world.entity.decoration.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.valvivo.furniture.core.registry.*;
import org.junit.jupiter.api.*;

/** Display's floating item, gramophone note particle, canvas renderer. */
class RenderTest {
    static final BlockPos P = new BlockPos(470, 64, 0);
    static final RenderType ITEM = RenderType.itemEntityTranslucentCull(parse("textures/item/diamond"));

    /**
     * Renders a frame and moves each vertex from camera-relative to P-local space by adding the
     * camera position minus P's corner. Only vertices within 2 of the block centre (.5, .5, .5)
     * are kept, so geometry from elsewhere in the world is dropped.
     */
    static List<Vec3> drawn(RenderType type) {
        frame();
        Vec3 c = MC.gameRenderer.getMainCamera().getPosition().subtract(Vec3.atLowerCornerOf(P));
        return MC.renderBuffers().bufferSource().vertices(type).stream().map(v -> c.add(v.x, v.y, v.z))
                .filter(v -> v.distanceTo(new Vec3(.5, .5, .5)) < 2).toList();
    }

    /**
     * The mean of the points, so the list must not be empty.
     */
    static Vec3 mid(List<Vec3> vs) { return vs.stream().reduce(Vec3.ZERO, Vec3::add).scale(1.0 / vs.size()); }

    /**
     * Runs once before all the tests in this class, so each of them sees the same display at P,
     * set on a stone block below it.
     */
    @BeforeAll
    static void display() {
        clear(P, 2);
        server().setBlock(P.below(), Blocks.STONE.defaultBlockState(), 3);
        place(new ItemStack(ObjectRegistry.DISPLAY.get()), P.below(), Direction.UP);
        // As a data command would: the item arrives in the block entity's saved data, then reaches the client.
        var tag = new net.minecraft.nbt.CompoundTag();
        // Writes a one-slot item list holding a diamond into the tag, in the layout the block
        // entity loads its saved items from.
        net.minecraft.world.ContainerHelper.saveAllItems(tag, NonNullList.withSize(1, new ItemStack(Items.DIAMOND)), true, server().registryAccess());
        server().getBlockEntity(P).loadWithComponents(tag, server().registryAccess());
        // The server sends the block update so the client's block entity gets the diamond and the
        // renderer can draw it.
        server().sendBlockUpdated(P, server().getBlockState(P), server().getBlockState(P), 3);
    }

    @Test
    void displayItemFloatsBobsAndSpins() {
        try {
            // The four passes cover every switch pair: i=0 bobs and spins, i=1 bobs only, i=2
            // spins only, i=3 does neither.
            for (int i = 0; i < 4; i++) {
                value("display_bobbing").set(i < 2);
                value("display_rotation").set(i % 2 == 0);
                List<Vec3> a = drawn(ITEM);
                // Nine ticks pass between the two frames, so any bobbing or spinning shows up as
                // moved vertices.
                tick(9);
                List<Vec3> b = drawn(ITEM);
                Vec3 m = mid(a);
                double dy = m.y - mid(b).y;
                // The item is centred over the block to within 1e-3 and floats between .55 and 1
                // above P's floor.
                assertTrue(Math.abs(m.x - .5) + Math.abs(m.z - .5) < 1e-3 && m.y > .55 && m.y < 1);
                assertEquals(i < 2, Math.abs(dy) > 1e-4);
                // Adding the vertical shift dy back to the later vertex cancels the bob, so any
                // distance that remains can only come from spinning.
                assertEquals(i % 2 == 0, a.get(0).distanceTo(b.get(0).add(0, dy, 0)) > 1e-4);
            }
        } finally {
            // Puts both switches back on for later tests, even if an assert above fails.
            value("display_bobbing").set(true);
            value("display_rotation").set(true);
        }
    }

    /**
     * Reads a private numeric field of Particle by name and returns it as a double, whatever its
     * declared numeric type.
     */
    static double f(Particle p, String name) throws Exception {
        var field = Particle.class.getDeclaredField(name);
        field.setAccessible(true);
        return ((Number) field.get(p)).doubleValue();
    }

    /**
     * Spawns a note at P's corner with 1, hue and 0 in the three velocity slots. The newest
     * particle is last in the engine's list, and its colour fields must match rgb to within 1e-3.
     */
    static Particle note(double hue, double... rgb) throws Exception {
        client().addParticle(ParticleRegistry.GRAMOPHONE_NOTE.get(), P.getX(), P.getY(), P.getZ(), 1, hue, 0);
        Particle p = MC.particleEngine.particles.get(MC.particleEngine.particles.size() - 1);
        assertArrayEquals(rgb, new double[] {f(p, "rCol"), f(p, "gCol"), f(p, "bCol")}, 1e-3);
        return p;
    }

    @Test
    void noteDriftsRisesFadesInHue() throws Exception {
        // Hue 1/3 gives (.913, 0, .35) and hue 0 gives (.35, .913, 0).
        note(1 / 3.0, .913, 0, .35);
        Particle p = note(0, .35, .913, 0);
        double life = f(p, "lifetime"), x = P.getX(), y = P.getY();
        // x and y are read again after each check, so every comparison is against the previous
        // tick. The note drifts east while its age is below 12 and rises once its age passes 6.
        // Its alpha is min(1, (life - age) / 6): with a life of 20, age 17 gives 0.5.
        for (int age = 1; age <= life; age++, x = f(p, "x"), y = f(p, "y")) {
            MC.particleEngine.tick();
            assertEquals(age < 12, f(p, "x") > x);
            assertEquals(age > 6, f(p, "y") > y);
            assertEquals(Math.min(1, (life - age) / 6), f(p, "alpha"), 1e-6);
        }
        // One tick past its lifetime removes the particle from the engine.
        MC.particleEngine.tick();
        assertFalse(MC.particleEngine.particles.contains(p));
    }

    @Test
    void canvasDrawnAsPainting() {
        Painting canvas = EntityTypeRegistry.CANVAS.get().create(server());
        // The variant is 2 blocks wide and 1 block high.
        canvas.setVariant(Holder.direct(new PaintingVariant(2, 1, parse("pool"))));
        canvas.moveTo(P.getX() + .5, P.getY() + .5, P.getZ() + .5, 0, 0);
        server().addFreshEntity(canvas);
        try {
            List<Vec3> vs = drawn(RenderType.entitySolid(parse("textures/painting/pool")));
            // The largest horizontal distance from the centre, doubled, must equal the 2-block
            // width; the next line checks the 1-block height the same way.
            assertEquals(2, vs.stream().mapToDouble(v -> Math.abs(v.x - .5)).max().orElseThrow() * 2, 1e-4);
            assertEquals(1, vs.stream().mapToDouble(v -> Math.abs(v.y - .5)).max().orElseThrow() * 2, 1e-4);
        } finally {
            // The tick after discard takes the canvas off the client too, so later frames do not
            // draw it.
            canvas.discard();
            tick(1);
        }
    }
}

/*
 * Drives a boat in a jar at a fixed position through the shared game harness. It checks shake
 * energy on the server and client, the break threshold and stick repair, and the switches for
 * shaking, breaking and storms. It also checks thunder behaviour, the renderer's rocking and the
 * look-at overlay. Every test calls start() first, so each one begins with a freshly placed,
 * unbroken jar at rest; the thunder test resets the weather in a finally block.
 */
package net.valvivo.furniture;

import static net.minecraft.core.Direction.SOUTH;
import static net.valvivo.furniture.Play.*;
import static net.valvivo.furniture.TelescopeTest.config;
import static net.valvivo.furniture.TelescopeTest.near;
import static net.valvivo.furniture.TelescopeTest.weather;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.valvivo.furniture.core.block.BoatInAJarBlock;
import net.valvivo.furniture.core.block.entity.BoatInAJarBlockEntity;
import net.valvivo.furniture.core.registry.ObjectRegistry;
import org.junit.jupiter.api.Test;

/** The boat in a jar. */
class BoatInAJarTest {
    static final BlockPos Q = new BlockPos(390, 64, 0);

    /**
     * Clears around Q, puts stone under it and places the jar by using the item on the stone's top
     * face.
     */
    static void start() {
        clear(Q, 2);
        server().setBlock(Q.below(), Blocks.STONE.defaultBlockState(), 3);
        place(new ItemStack(ObjectRegistry.BOAT_IN_A_JAR.get()), Q.below(), Direction.UP);
    }

    static void shake(int times) {
        for (int i = 0; i < times; i++) {
            use(Q, SOUTH);
        }
    }

    static float energy(Level level) {
        return ((BoatInAJarBlockEntity) level.getBlockEntity(Q)).getEnergy();
    }

    static boolean broken() {
        return server().getBlockState(Q).getValue(BoatInAJarBlock.BROKEN);
    }

    @Test
    void shakeReachesClientBreaksPastThresholdAndStickRepairs() {
        start();
        shake(1);
        tick(1);
        // One shake from rest followed by one tick gives 0.96 on both sides, which fits an energy
        // of 1 times a per-tick factor of 0.96, and shows that the server value reaches the
        // client.
        assertEquals(0.96F, energy(client()), 1e-5);
        assertEquals(0.96F, energy(server()), 1e-5);
        // With the threshold lowered to 3, two more shakes on top of the leftover 0.96 leave the
        // jar whole, the next one breaks it, and the client state shows BROKEN as well.
        config("break_threshold", 3, () -> {
            shake(2);
            assertFalse(broken());
            shake(1);
            assertTrue(broken() && client().getBlockState(Q).getValue(BoatInAJarBlock.BROKEN));
        });
        // Using a stick on the broken jar mends it and uses up one of the two sticks.
        hold(new ItemStack(Items.STICK, 2));
        shake(1);
        assertFalse(broken());
        assertEquals(1, player().getMainHandItem().getCount());
    }

    @Test
    void noBreakWhenBreakingOffNoShakeWhenShakingOffStickOnWholeJarKept() {
        start();
        config("break_threshold", 3, () -> config("breaking", false, () -> {
            // Twenty shakes with breaking off leave energy at exactly 4 and the jar whole, so
            // repeated shakes do not keep adding here.
            shake(20);
            assertFalse(broken());
            assertEquals(4F, energy(server()));
        }));
        config("shaking", false, () -> {
            shake(1);
            assertEquals(4F, energy(server()));
        });
        // On a whole jar a stick is neither consumed nor counts as a shake: the count and the
        // energy stay as they were.
        hold(new ItemStack(Items.STICK));
        shake(1);
        assertEquals(1, player().getMainHandItem().getCount());
        assertEquals(4F, energy(server()));
    }

    @Test
    void energyDecaysEachTickAndSnapsToZero() {
        start();
        shake(1);
        tick(2);
        // Energy is multiplied by 0.96 each tick: after 113 ticks, 0.96^113 ≈ 0.0099 is still
        // positive, and the 114th tick sets it to exactly 0 rather than to 0.96^114 ≈ 0.0095.
        assertEquals(0.96F * 0.96F, energy(client()), 1e-6);
        tick(111);
        assertTrue(energy(client()) > 0);
        tick(1);
        assertEquals(0F, energy(client()));
    }

    static boolean storming(Level level) {
        return ((BoatInAJarBlockEntity) level.getBlockEntity(Q)).isStorming();
    }

    @Test
    void thunderStormsTheJarOnBothSidesHoldingEnergyUpUnlessClearOrOff() {
        start();
        try {
            // Starts from clear weather before thunder is turned on, so the storm state begins
            // from off.
            weather(6000, 0, 0, false, false);
            tick(5);
            weather(0, 6000, 6000, true, true);
            // With storm off, five thundering ticks must not start a storm on either side.
            config("storm", false, () -> tick(5));
            assertFalse(storming(server()) || storming(client()));
            tick(100);
            for (Level level : List.of(server(), client())) {
                // After 100 thundering ticks, energy on each side sits in [16 × 0.7 × 0.6, 16 ×
                // 0.7) = [6.72, 11.2).
                assertTrue(storming(level) && energy(level) >= 16 * 0.7F * 0.6F && energy(level) < 16 * 0.7F);
                // Falling-water particles at Q appear only on the client; the server's list must
                // hold none.
                assertEquals(level.isClientSide, level.particles.stream().anyMatch(p -> p.options() == ParticleTypes.FALLING_WATER
                        && Q.equals(BlockPos.containing(p.x(), p.y(), p.z()))));
            }
            assertFalse(broken());
        } finally {
            // Resetting in finally keeps thunder out of other tests even when an assertion fails.
            weather(0, 0, 0, false, false);
        }
        // After 200 clear ticks the storm has ended and energy has decayed below 1.
        tick(200);
        assertFalse(storming(server()) || storming(client()));
        assertTrue(energy(client()) < 1);
    }

    @Test
    void rendererRocksJarAndBoat() throws InterruptedException {
        start();
        frame();
        List<String> rest = near(Sheets.cutoutBlockSheet(), Q);
        // At rest, each of the first 24 vertices (six faces of four) matches only corner values of
        // Q's cell in the pattern.
        assertTrue(rest.subList(0, 24).stream().allMatch(v -> v.matches("39[01]000 6[45]000 (0|1000)")));
        shake(8);
        tick(1);
        // The sleep lets real time pass so the animation advances before the next frame; the first
        // and the second group of 24 vertices must then both differ from rest.
        Thread.sleep(100);
        frame();
        List<String> rocked = near(Sheets.cutoutBlockSheet(), Q);
        assertNotEquals(rest.subList(0, 24), rocked.subList(0, 24));
        assertNotEquals(rest.subList(24, 48), rocked.subList(24, 48));
    }

    @Test
    void overlayHintCarefulOrBrokenWithTintedBorder() {
        start();
        lookAt(Vec3.atCenterOf(Q));
        GuiGraphics calm = frame();
        assertTrue(tooltip(calm).contains("Use to shake the jar"));
        assertFalse(tooltip(calm).contains("Careful, the boat could break!") || border(calm, 0xF0FFD700));
        config("break_threshold", 3, () -> {
            config("breaking", false, () -> {
                shake(3);
                tick(1);
                GuiGraphics rough = frame();
                assertTrue(tooltip(rough).containsAll(List.of("Careful, the boat could break!", "Use to shake the jar")));
                assertTrue(border(rough, 0xF0FFD700));
            });
            shake(1);
            // Breaking is back on with threshold 3, so this fourth shake breaks the jar, and the
            // warning gives way to the broken text and a red border.
            GuiGraphics broken = frame();
            assertTrue(tooltip(broken).containsAll(List.of("The boat is broken", "Repair with", "Use a stick on the jar to mend it")));
            assertFalse(tooltip(broken).contains("Careful, the boat could break!") || border(broken, 0xF0FFD700));
            assertTrue(border(broken, 0xF08C2414));
        });
    }

    /**
     * True when any recorded fillGradient call has top as its argument at index 5; 0xF0FFD700
     * marks the warning border and 0xF08C2414 the broken one.
     */
    static boolean border(GuiGraphics g, int top) {
        return g.calls.stream().anyMatch(c -> c.name().equals("fillGradient") && c.args().get(5).equals(top));
    }
}

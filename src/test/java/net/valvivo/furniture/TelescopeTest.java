/*
 * Tests the two-block telescope (base P, top T) through the client view handler, the server block
 * entity and both levels' ACTIVE states. start() builds the telescope facing away from yaw 170 and
 * uses it from the south, and most tests begin there. The tests cover the zoom and projection, the
 * look limits, sneaking out, handing the view to a second telescope, and range checks on both the
 * client view and the server packet. They also cover night triggers and shooting stars, the scope
 * overlay with the tube that follows its user, and the weather and moon tooltip. Config changes go
 * through config(), which restores the old value.
 */
package net.valvivo.furniture;

import static net.minecraft.core.Direction.SOUTH;
import static net.minecraft.core.particles.ParticleTypes.END_ROD;
import static net.valvivo.furniture.Play.*;
import static net.valvivo.furniture.client.handler.TelescopeViewHandler.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.client.CameraType;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.*;
import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.ServerLevelData;
import net.minecraft.world.phys.Vec3;
import net.valvivo.furniture.core.block.*;
import net.valvivo.furniture.core.block.entity.TelescopeBlockEntity;
import net.valvivo.furniture.core.network.TelescopeNetworking;
import net.valvivo.furniture.core.registry.*;
import net.valvivo.furniture.platform.neoforge.PlatformHelperImpl;
import org.junit.jupiter.api.Test;

/** The telescope. */
class TelescopeTest {
    static final BlockPos P = new BlockPos(350, 64, 0), T = P.above();

    static void start() {
        clear(P, 3);
        server().setBlock(P.below(), Blocks.STONE.defaultBlockState(), 3);
        // The player's yaw before placement is the look the view restores when it ends.
        player().setYRot(170);
        place(new ItemStack(ObjectRegistry.TELESCOPE.get()), P.below(), Direction.UP);
        use(P, SOUTH);
    }

    /**
     * Counts ACTIVE over four states, both halves on both levels: 4 means all on, 0 means all off.
     */
    static long on() {
        return List.of(server(), client()).stream().flatMap(l -> List.of(P, T).stream().map(l::getBlockState))
                .filter(s -> s.getValue(TelescopeBlock.ACTIVE)).count();
    }

    /**
     * The user recorded on the top half's block entity, or null when no one is looking through.
     */
    static Object user() {
        return ((TelescopeBlockEntity) server().getBlockEntity(T)).getUser();
    }

    /**
     * The old value is put back even if body throws.
     */
    static void config(String key, Object value, Runnable body) {
        Object old = PlatformHelperImpl.value(key).get();
        PlatformHelperImpl.value(key).set(value);
        try {
            body.run();
        } finally {
            PlatformHelperImpl.value(key).set(old);
        }
    }

    /**
     * Vertex positions in world space within 2 of pos's centre, as rounded thousandths. For
     * example, x 350.5 becomes "350500", so lists can be compared as exact strings.
     */
    static List<String> near(RenderType type, BlockPos pos) {
        Vec3 c = MC.gameRenderer.getMainCamera().getPosition();
        return MC.renderBuffers().bufferSource().vertices(type).stream().map(v -> new Vec3(v.x + c.x, v.y + c.y, v.z + c.z))
                .filter(v -> v.distanceTo(Vec3.atCenterOf(pos)) < 2)
                .map(v -> Math.round(v.x * 1000) + " " + Math.round(v.y * 1000) + " " + Math.round(v.z * 1000)).toList();
    }

    @Test
    void useStartsTheViewAndActivatesBothHalvesUntilSneakAndReturn() {
        start();
        assertTrue(isActiveAt(P));
        // Starting the view snaps the look to yaw 180 and pitch -22.5.
        assertEquals(180F, player().getYRot());
        assertEquals(-22.5F, player().getXRot());
        assertEquals(serverPlayer().getUUID(), user());
        assertEquals(4, on());
        tick(1);
        assertEquals(0.55F, getZoom(1), 1e-5);
        MC.renderFrame(1F);
        // With a field of view of 70 × 0.55 = 38.5°, m11 is 1/tan(19.25°), about 2.87.
        assertEquals(1 / Math.tan(Math.toRadians(70 * 0.55) / 2), com.mojang.blaze3d.systems.RenderSystem.getProjectionMatrix().m11(), 1e-4);
        player().setShiftKeyDown(true);
        tick(1);
        assertFalse(isActive());
        assertEquals(170F, player().getYRot());
        assertNull(user());
        // ACTIVE stays on for 11 ticks after the view ends and clears on the 12th.
        tick(11);
        assertEquals(4, on());
        tick(1);
        assertEquals(0, on());
    }

    @Test
    void usingASecondTelescopeReleasesTheFirstAndRestoresTheOwnLook() {
        start();
        server().setBlock(P.offset(1, -1, 0), Blocks.STONE.defaultBlockState(), 3);
        place(new ItemStack(ObjectRegistry.TELESCOPE.get()), P.offset(1, -1, 0), Direction.UP);
        use(P.offset(1, 0, 0), SOUTH);
        assertTrue(isActiveAt(P.offset(1, 0, 0)));
        // Using the second telescope clears the user of the first.
        assertNull(user());
        player().setShiftKeyDown(true);
        tick(13);
        assertEquals(0, on());
        assertEquals(170F, player().getYRot());
    }

    @Test
    void scrollZoomsWithinMagnificationsAndViewIsLimitedUntilTooFar() {
        start();
        config("max_magnification", 11.0, () -> {
            client().sounds.clear();
            MC.mouseHandler.onScroll(0, 1);
            MC.mouseHandler.onScroll(0, 1);
            tick(30);
            // Two scroll steps at magnification 11 reach zoom 1/11 and play one sound at pitch
            // 1.6.
            assertEquals(1 / 11F, getZoom(1), 1e-5);
            assertEquals(1.6F, client().sounds.get(0).pitch(), 1e-5);
            assertEquals(1, client().sounds.size());
        });
        // Thirteen steps out reach the lower limit, so a further scroll plays no sound.
        for (int i = 0; i < 13; i++) {
            MC.mouseHandler.onScroll(0, -1);
        }
        client().sounds.clear();
        MC.mouseHandler.onScroll(0, -1);
        assertTrue(client().sounds.isEmpty());
        player().setYRot(270);
        player().setXRot(30);
        tick(30);
        assertEquals(0.5F, getZoom(1), 1e-5);
        // From facing 180, a yaw of 270 is held to 225 (45° either side) and a pitch of 30 is held
        // to 0.
        assertEquals(225F, player().getYRot());
        assertEquals(0F, player().getXRot());
        player().setYRot(530);
        player().setXRot(-90);
        tick(1);
        // Yaw 530 is 170 after wrapping, which is within the limit; a pitch of -90 is held to -85.
        assertEquals(170F, player().getYRot(), 1e-3);
        assertEquals(-85F, player().getXRot());
        // Twelve blocks away is too far for the view, which ends.
        standAt(P.offset(0, 0, 12));
        tick(1);
        assertFalse(isActive());
        assertNull(user());
    }

    @Test
    void serverDropsUsePacketsFromBeyondTheRange() {
        start();
        // Ending the view and waiting 13 ticks lets ACTIVE clear before the packets are sent.
        stop();
        tick(13);
        standAt(P.offset(0, 0, 14));
        // The server drops a use packet sent from 14 blocks away.
        dev.architectury.networking.NetworkManager.sendToServer(new TelescopeNetworking.UsePacket(P, true));
        assertNull(user());
        standAt(P.offset(0, 0, 12));
        dev.architectury.networking.NetworkManager.sendToServer(new TelescopeNetworking.UsePacket(P, true));
        // From 12 blocks the server accepts the packet, and the next tick's range check clears the
        // user again.
        assertEquals(serverPlayer().getUUID(), user());
        tick(1);
        assertNull(user());
    }

    @Test
    void nightGivesStargazerAndShootingStars() {
        long time = server().getDayTime();
        var gazer = TriggerRegistry.STARGAZER.get();
        var star = TriggerRegistry.SHOOTING_STAR.get();
        // With a chance of 1, a night tick in view is expected to bring a shooting star.
        config("shooting_star_chance", 1, () -> {
            // At day time 1000 the view gives no stargazer trigger and no END_ROD particles.
            server().setDayTime(1000);
            int g = gazer.timesTriggered(serverPlayer()), s = star.timesTriggered(serverPlayer());
            start();
            tick(1);
            assertEquals(g, gazer.timesTriggered(serverPlayer()));
            assertTrue(client().particles.stream().noneMatch(p -> p.options() == END_ROD));
            use(P, SOUTH);
            server().setDayTime(18000);
            // The first use leaves the view; after midnight (18000) the second use counts
            // stargazer once.
            use(P, SOUTH);
            assertEquals(g + 1, gazer.timesTriggered(serverPlayer()));
            tick(1);
            server().setDayTime(time);
            assertEquals(s + 1, star.timesTriggered(serverPlayer()));
            // One tick brings one shooting star trigger and 16 END_ROD particles.
            assertEquals(16, client().particles.stream().filter(p -> p.options() == END_ROD).count());
            player().setShiftKeyDown(true);
            tick(1);
            lookAt(Vec3.atCenterOf(P));
            assertTrue(tooltip(frame()).contains("A shooting star!"));
        });
    }

    @Test
    void scopeHudAndTubeFollowingItsUser() {
        start();
        assertTrue(scope(frame()));
        // In first person the scope overlay is drawn and the tube at T is not.
        assertTrue(near(Sheets.cutoutBlockSheet(), T).isEmpty());
        MC.options.setCameraType(CameraType.THIRD_PERSON_BACK);
        try {
            assertFalse(scope(frame()));
            List<String> rest = near(Sheets.cutoutBlockSheet(), T);
            assertEquals(24, rest.size());
            // At rest the tube's 24 vertices lie on the edges of block T: x 350 or 351, y 65 or
            // 66, z 0 or 1.
            assertTrue(rest.stream().allMatch(v -> v.matches("35[01]000 6[56]000 (0|1000)")));
            player().setYRot(200);
            player().setXRot(-60);
            frame();
            List<String> up = near(Sheets.cutoutBlockSheet(), T);
            assertNotEquals(rest, up);
            // Looking up raises the tube's far end (the view side, north here) and lowers the near one.
            for (int i = 0; i < 24; i++) {
                // The height change of vertex i in thousandths; vertices at z 0 must rise and
                // those at z 1 must fall.
                double rise = Double.parseDouble(up.get(i).split(" ")[1]) - Double.parseDouble(rest.get(i).split(" ")[1]);
                assertTrue(rest.get(i).endsWith(" 0") ? rise > 0 : rise < 0);
            }
        } finally {
            MC.options.setCameraType(CameraType.FIRST_PERSON);
            // Puts the camera back and uses the telescope to leave the view for later tests.
            use(P, SOUTH);
        }
    }

    static boolean scope(GuiGraphics g) {
        // Matches the exact draw call of the spyglass scope texture at 240 by 240.
        return g.calls.stream().anyMatch(c -> c.args().equals(List.of(
                ResourceLocation.withDefaultNamespace("textures/misc/spyglass_scope.png"), 93, 0, -90, 0F, 0F, 240, 240, 240, 240)));
    }

    @Test
    void overlayShowsMoonPhaseAndForecastFromServerTimers() {
        long time = server().getDayTime();
        start();
        player().setShiftKeyDown(true);
        tick(1);
        lookAt(Vec3.atCenterOf(P));
        // Day 10 at time 6000, which the overlay reports as last quarter.
        server().setDayTime(24000 * 10 + 6000);
        try {
            // 6000 clear ticks are 5 minutes at 20 ticks a second. Later times are rounded down:
            // 2500 ticks is about 2.08 minutes, shown as "2 min". Rain 1000 ticks away, under a
            // minute, shows as "Rain in moments".
            assertTrue(weather(6000, 0, 0, false, false).containsAll(
                    List.of("Moon: Last quarter", "Clear skies for 5 min", "Use to look through, scroll to zoom")));
            assertTrue(weather(0, 3000, 2500, true, true).contains("Storm ends in 2 min"));
            assertTrue(weather(0, 3000, 5000, true, false).contains("Rain ends in 2 min"));
            assertTrue(weather(0, 3000, 3000, false, false).contains("Storm in 2 min"));
            assertTrue(weather(0, 1000, 5000, false, false).contains("Rain in moments"));
        } finally {
            server().setDayTime(time);
            // Puts the time back and clears all weather timers and levels.
            weather(0, 0, 0, false, false);
        }
    }

    /**
     * Sets the server's timers and the thunder time, then sets rain and thunder levels on both
     * levels so the client shows the weather without waiting. Returns the frame's tooltip lines.
     */
    static List<String> weather(int clear, int rain, int thunder, boolean raining, boolean thundering) {
        server().setWeatherParameters(clear, rain, raining, thundering);
        ((ServerLevelData) server().getLevelData()).setThunderTime(thunder);
        for (Level level : List.of(server(), client())) {
            level.setRainLevel(raining || thundering ? 1 : 0);
            level.setThunderLevel(thundering ? 1 : 0);
        }
        return tooltip(frame());
    }
}

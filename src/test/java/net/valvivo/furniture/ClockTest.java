/*
 * Places an oak clock and a spruce grandfather clock side by side on stone, then drives the server
 * clock through midnight and counts block-sourced bell sounds. `night` jumps to one tick before a
 * given night's midnight and records which of the next 300 ticks produced a bell. The test checks
 * twelve strikes 20 ticks apart, silence on a replay of the same night, a strike count that
 * survives a save and load round-trip, and silence when the config option is off.
 */
package net.valvivo.furniture;

import static net.valvivo.furniture.Play.*;
import static net.valvivo.furniture.TelescopeTest.config;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.valvivo.furniture.core.block.entity.*;
import net.valvivo.furniture.core.registry.ObjectRegistry;
import org.junit.jupiter.api.Test;

/** Clocks, and the grandfather clock striking midnight. */
class ClockTest {
    private static final BlockPos POS = new BlockPos(560, 64, 0);

    /** Sets the time to just before the given night's midnight and returns the ticks after which a bell rang. */
    private static List<Integer> night(long day) {
        // Day-time ticks run 24000 per day with midnight at 18000, so day 3 gives 89999 and the
        // first tick lands exactly on 90000.
        server().setDayTime(day * 24000 + 17999);
        List<Integer> bells = new ArrayList<>();
        for (int t = 0; t < 300; t++) {
            // Cleared before every tick so that each check only sees the sounds of that single
            // tick.
            server().sounds.clear();
            tick(1);
            if (server().sounds.stream().anyMatch(s -> s.event() == SoundEvents.BELL_BLOCK && s.source() == SoundSource.BLOCKS)) bells.add(t);
        }
        return bells;
    }

    @Test
    void grandfatherClockStrikesTwelveAtMidnightOnceANightAndKeepsTheCountInSaves() {
        // `day` is the day after the current one, so every night checked lies ahead of the
        // starting time.
        long time = server().getDayTime(), day = time / 24000 + 1;
        clear(POS, 1);
        server().setBlock(POS.below(), Blocks.STONE.defaultBlockState(), 3);
        server().setBlock(POS.offset(1, -1, 0), Blocks.STONE.defaultBlockState(), 3);
        // The plain clock goes on the stone at (1,-1,0) and ends up at POS+(1,0,0); because
        // `night` counts every bell on the server, the exact count of 12 also shows this clock
        // adds none.
        place(new ItemStack(ObjectRegistry.CLOCKS.get("oak").get()), POS.offset(1, -1, 0), Direction.UP);
        assertInstanceOf(ClockBlockEntity.class, server().getBlockEntity(POS.offset(1, 0, 0)));
        place(new ItemStack(ObjectRegistry.GRANDFATHER_CLOCKS.get("spruce").get()), POS.below(), Direction.UP);
        try {
            List<Integer> bells = night(day);
            assertEquals(12, bells.size());
            // Twelve strikes 20 ticks apart span 220 ticks, which fits inside the 300-tick window
            // of `night`.
            for (int i = 1; i < 12; i++) assertEquals(20, bells.get(i) - bells.get(i - 1));
            assertTrue(night(day).isEmpty());

            // Starting exactly at midnight and ticking 100 leaves the clock partway through
            // striking; the round-trip below must preserve how many strikes remain.
            server().setDayTime((day + 1) * 24000 + 18000);
            tick(100);
            var saved = server().getBlockEntity(POS).saveWithoutMetadata(server().registryAccess());
            var loaded = new GrandfatherClockBlockEntity(POS, server().getBlockState(POS));
            loaded.loadWithComponents(saved, server().registryAccess());
            server().setBlockEntity(loaded);
            assertEquals(7, loaded.getStrikesLeft());
            // Rewinding to the same night's midnight rings only the 7 saved strikes, so the loaded
            // count is resumed rather than restarted.
            assertEquals(7, night(day + 1).size());
            config("grandfather_clock_midnight_strike", false, () -> assertTrue(night(day + 2).isEmpty()));
        } finally {
            // Runs even on failure, so the blocks and the day time are restored for later tests.
            clear(POS, 1);
            server().setDayTime(time);
        }
    }
}

package net.valvivo.furniture;

import static net.valvivo.furniture.Play.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.valvivo.furniture.core.block.entity.GrandfatherClockBlockEntity;
import net.valvivo.furniture.core.registry.ObjectRegistry;
import org.junit.jupiter.api.Test;

/** Job 15: the grandfather clock block entity. */
class ClockTest {
    private static final BlockPos POS = new BlockPos(560, 64, 0);

    private static GrandfatherClockBlockEntity clock(CompoundTag saved) {
        var type = BuiltInRegistries.BLOCK_ENTITY_TYPE.get(Furniture.identifier("grandfather_clock"));
        assertTrue(type.isValid(server().getBlockState(POS)));
        var clock = (GrandfatherClockBlockEntity) type.create(POS, server().getBlockState(POS));
        clock.setLevel(server());
        clock.loadWithComponents(saved, server().registryAccess());
        return clock;
    }

    @Test
    void strikesTwelveOnceADayAndKeepsItInSaves() {
        clear(POS, 1);
        server().setBlock(POS, ObjectRegistry.GRANDFATHER_CLOCKS.get("spruce").get().defaultBlockState(), 3);
        var clock = clock(new CompoundTag());
        long day = server().getDayTime() / 24000;
        assertTrue(clock.startMidnightStrike(day));
        for (int i = 0; i < 5; i++) clock.strike();
        assertFalse(clock.startMidnightStrike(day));
        assertEquals(7, clock.getStrikesLeft());

        var loaded = clock(clock.saveWithoutMetadata(server().registryAccess()));
        assertEquals(7, loaded.getStrikesLeft());
        assertFalse(loaded.startMidnightStrike(day));
        assertTrue(loaded.startMidnightStrike(day + 1));
        assertEquals(12, loaded.getStrikesLeft());
        for (int i = 0; i < 13; i++) loaded.strike();
        assertEquals(0, loaded.getStrikesLeft());

        var old = new CompoundTag();
        old.putInt("StrikesLeft", 3);
        assertEquals(3, clock(old).getStrikesLeft());
        assertTrue(clock(old).startMidnightStrike(0));
    }
}

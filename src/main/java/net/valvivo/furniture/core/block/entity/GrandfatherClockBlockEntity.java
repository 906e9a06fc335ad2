/*
 * Runs a clock's midnight chime. The server tick starts a twelve-strike sequence once per game
 * day, when the time of day passes 18000 and the config flag allows it. It then rings a bell and
 * uses up one strike on each tick where the game time is a multiple of 20. lastStrikeDay stops the
 * sequence from restarting on every later tick of the same night, and both fields are saved so a
 * reload partway through resumes the remaining strikes.
 */
package net.valvivo.furniture.core.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.valvivo.furniture.core.registry.EntityTypeRegistry;
import net.valvivo.furniture.platform.PlatformHelper;

public class GrandfatherClockBlockEntity extends BlockEntity {
    private int strikesLeft;
    /** Game day on which the last midnight strike sequence started. */
    private long lastStrikeDay = -1L;

    public GrandfatherClockBlockEntity(BlockPos pos, BlockState state) {
        super(EntityTypeRegistry.GRANDFATHER_CLOCK_BLOCK_ENTITY.get(), pos, state);
    }

    public boolean startMidnightStrike(long gameDay) {
        // Every tick from 18000 to 23999 passes the same day number, e.g. dayTime 42500 gives day
        // 1, so only the first call resets the count.
        if (lastStrikeDay == gameDay) return false;
        lastStrikeDay = gameDay;
        strikesLeft = 12;
        setChanged();
        return true;
    }

    public int getStrikesLeft() {
        return strikesLeft;
    }

    public void strike() {
        // Clamped at zero so extra calls never push the count negative.
        strikesLeft = Math.max(0, strikesLeft - 1);
        setChanged();
    }

    /**
     * Past midnight (day time 18000) the day's sequence starts; strikes left ring once a second.
     */
    public static void serverTick(Level level, BlockPos pos, BlockState state, GrandfatherClockBlockEntity be) {
        long dayTime = level.getDayTime();
        // Matches day time 18000 to 23999 within each 24000-tick day; e.g. 42500 % 24000 = 18500
        // qualifies.
        if (PlatformHelper.isGrandfatherClockMidnightStrikeEnabled() && dayTime % 24000L >= 18000L) {
            be.startMidnightStrike(dayTime / 24000L);
        }
        // Ringing is not gated by the enable flag, so a sequence that has already started runs to
        // the end.
        if (be.strikesLeft > 0 && level.getGameTime() % 20L == 0L) {
            level.playSound(null, pos, SoundEvents.BELL_BLOCK, SoundSource.BLOCKS, 1.0F, 1.0F);
            be.strike();
        }
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        this.strikesLeft = tag.getInt("StrikesLeft");
        // A missing key falls back to -1, the same value a new clock starts with.
        this.lastStrikeDay = tag.contains("LastStrikeDay") ? tag.getLong("LastStrikeDay") : -1L;
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putInt("StrikesLeft", strikesLeft);
        tag.putLong("LastStrikeDay", lastStrikeDay);
    }
}

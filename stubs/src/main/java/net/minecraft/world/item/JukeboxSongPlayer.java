// Stand-in for Minecraft's JukeboxSongPlayer: plays a song at a position, giving note particles every second.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class JukeboxSongPlayer {
    private final OnSongChanged onSongChanged;
    private final BlockPos blockPos;
    private Holder<JukeboxSong> song;
    private long ticksSinceSongStarted;

    public JukeboxSongPlayer(OnSongChanged onSongChanged, BlockPos blockPos) {
        this.onSongChanged = onSongChanged;
        this.blockPos = blockPos;
    }

    public boolean isPlaying() { return song != null; }

    public void play(LevelAccessor level, Holder<JukeboxSong> song) {
        this.song = song;
        ticksSinceSongStarted = 0;
        onSongChanged.notifyChange();
    }

    public void tick(LevelAccessor level, BlockState state) {
        if (song != null && ticksSinceSongStarted++ % 20 == 0) spawnMusicParticles(level, blockPos);
    }

    private static void spawnMusicParticles(LevelAccessor level, BlockPos pos) {
        level.addParticle(ParticleTypes.NOTE, pos.getX() + 0.5, pos.getY() + 1.2, pos.getZ() + 0.5, level.getRandom().nextInt(4) / 24.0F, 0, 0);
    }

    @FunctionalInterface
    public interface OnSongChanged {
        void notifyChange();
    }
}

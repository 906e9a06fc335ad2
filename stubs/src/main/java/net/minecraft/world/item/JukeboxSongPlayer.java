// Stand-in for Minecraft's JukeboxSongPlayer: music particles the gramophone mixin cancels.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.world.level.*;

public class JukeboxSongPlayer {
    private static void spawnMusicParticles(LevelAccessor level, BlockPos pos) {
        level.addParticle(ParticleTypes.NOTE, pos.getX() + 0.5, pos.getY() + 1.2, pos.getZ() + 0.5, level.getRandom().nextInt(4) / 24.0, 0, 0);
    }
}

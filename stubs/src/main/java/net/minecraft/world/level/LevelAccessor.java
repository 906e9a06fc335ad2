// Stand-in for Minecraft's LevelAccessor: read/write access to a level, with ticks, sounds, particles and events.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.storage.LevelData;

public interface LevelAccessor extends LevelReader {
    RandomSource getRandom();

    LevelData getLevelData();

    boolean setBlock(BlockPos pos, BlockState state, int flags);

    boolean setBlock(BlockPos pos, BlockState state, int flags, int recursionLeft);

    boolean removeBlock(BlockPos pos, boolean moving);

    boolean destroyBlock(BlockPos pos, boolean dropBlock);

    boolean destroyBlock(BlockPos pos, boolean dropBlock, Entity entity, int recursionLeft);

    void scheduleTick(BlockPos pos, Block block, int delay);

    void scheduleTick(BlockPos pos, Fluid fluid, int delay);

    void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);

    void addParticle(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz);

    void gameEvent(Entity entity, Holder<GameEvent> event, BlockPos pos);
}

// Stand-in for Minecraft's LevelAccessor: level writes.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;

public interface LevelAccessor extends LevelReader {
    RandomSource getRandom();
    boolean setBlock(BlockPos p, BlockState s, int f, int rl);
    boolean destroyBlock(BlockPos p, boolean dropBlock, Entity entity, int rl);
    void scheduleTick(BlockPos p, Block block, int delay);
    void scheduleTick(BlockPos p, Fluid fluid, int delay);
    void addParticle(ParticleOptions o, double x, double y, double z, double dx, double dy, double dz);
}

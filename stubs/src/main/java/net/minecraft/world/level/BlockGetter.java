// Stand-in for Minecraft's BlockGetter: block reads.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;

public interface BlockGetter {
    BlockEntity getBlockEntity(BlockPos p);
    BlockState getBlockState(BlockPos p);
    default FluidState getFluidState(BlockPos p) { return getBlockState(p).getFluidState(); }
}

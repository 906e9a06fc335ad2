// Stand-in for Minecraft's EntityBlock: block with a block entity.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public interface EntityBlock {
    BlockEntity newBlockEntity(BlockPos p, BlockState s);
    default <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level l, BlockState s, BlockEntityType<T> type) { return null; }
}

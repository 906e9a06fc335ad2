/*
 * Gives every placed clock a ClockBlockEntity. There are no state properties or use handling, and
 * getTicker keeps its default of null, so this block never ticks the entity.
 */
package net.valvivo.furniture.core.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.valvivo.furniture.core.block.entity.ClockBlockEntity;

public class ClockBlock extends Block implements EntityBlock {
    public ClockBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new ClockBlockEntity(pos, state);
    }
}

/*
 * Attaches a DisplayBlockEntity to every placed display. The block has no properties or use
 * handling of its own, so the shown item lives only in that entity.
 */
package net.valvivo.furniture.core.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.valvivo.furniture.core.block.entity.DisplayBlockEntity;

/**
 * DisplayRenderer floats the block entity's item above it.
 */
public class DisplayBlock extends Block implements EntityBlock {
    public DisplayBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Every state gets its own entity, which holds the time-related data.
        return new DisplayBlockEntity(pos, state);
    }
}

/*
 * Adds a lower/upper half property to the facing block. Placement is refused when the space above
 * cannot be replaced; setPlacedBy then writes the upper half with the same facing; updateShape
 * later removes a half whose partner is no longer this block in the other half.
 */
package net.valvivo.foundation.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;

import org.jetbrains.annotations.Nullable;

// Two blocks tall: placing sets the upper half too, and losing either half removes the other.
public class TallFacingBlock extends FacingBlock {
    public static final EnumProperty<DoubleBlockHalf> HALF = EnumProperty.create("half", DoubleBlockHalf.class);

    public TallFacingBlock(Properties properties) {
        super(properties);
        // Builds on the parent's north default, so a fresh state is the lower half facing north.
        registerDefaultState(defaultBlockState().setValue(HALF, DoubleBlockHalf.LOWER));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(HALF);
    }

    @Override
    public @Nullable BlockState getStateForPlacement(BlockPlaceContext context) {
        // Only the position directly above is checked; returning null cancels the placement.
        return context.getLevel().getBlockState(context.getClickedPos().above()).canBeReplaced()
                ? super.getStateForPlacement(context) : null;
    }

    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        // Copies the placed state, keeping its facing, and flips only HALF; UPDATE_ALL notifies
        // neighbours and clients.
        level.setBlock(pos.above(), state.setValue(HALF, DoubleBlockHalf.UPPER), Block.UPDATE_ALL);
    }

    @Override
    protected BlockState updateShape(BlockState state, Direction direction, BlockState neighborState,
                                     LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        DoubleBlockHalf half = state.getValue(HALF);
        // The lower half watches its UP neighbour and the upper half its DOWN neighbour; the test
        // fails when that neighbour is another block or this block in the same half.
        if (direction == (half == DoubleBlockHalf.LOWER ? Direction.UP : Direction.DOWN)
                && !(neighborState.is(this) && neighborState.getValue(HALF) != half)) {
            // Replaces this half with the block its fluid state gives, which is air when there is
            // no fluid.
            return state.getFluidState().createLegacyBlock();
        }
        return super.updateShape(state, direction, neighborState, level, pos, neighborPos);
    }
}

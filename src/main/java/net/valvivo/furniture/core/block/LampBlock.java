/*
 * Declares a block whose TYPE tracks its place in a vertical column of the same block, plus a LIT
 * flag that starts off. TYPE comes from GeneralUtil.verticalType at placement, and again whenever
 * the block above or below changes. Each lamp in a stack therefore recomputes itself when its
 * vertical neighbour is placed or removed.
 */
package net.valvivo.furniture.core.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.valvivo.foundation.block.VerticalConnectingType;
import net.valvivo.furniture.core.util.GeneralUtil;

import org.jetbrains.annotations.NotNull;

/**
 * Lamps of one block stacked on each other form one tall lamp.
 */
public class LampBlock extends Block {
    /**
     * The property takes its values from VerticalConnectingType, with NONE as the default set in
     * the constructor.
     */
    public static final EnumProperty<VerticalConnectingType> TYPE = EnumProperty.create("type", VerticalConnectingType.class);
    // The same as AbstractCandleBlock.LIT, which LampInfoProvider reads.
    public static final BooleanProperty LIT = BlockStateProperties.LIT;

    public LampBlock(Properties properties) {
        super(properties);
        // LIT starts false, and nothing in this class sets it true.
        registerDefaultState(stateDefinition.any().setValue(TYPE, VerticalConnectingType.NONE).setValue(LIT, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(TYPE, LIT);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Placement uses only the target position and this block. The lamps already above or below
        // update themselves through updateShape when this one appears.
        return defaultBlockState().setValue(TYPE, GeneralUtil.verticalType(context.getLevel(), context.getClickedPos(), this));
    }

    @Override
    protected @NotNull BlockState updateShape(BlockState state, Direction direction, BlockState neighborState,
                                              LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // Only up or down changes recompute TYPE. For those, super.updateShape is skipped; the
        // base Block version returns the state unchanged, so nothing is lost. TYPE is read again
        // from the level, not from neighborState.
        return direction.getAxis() == Direction.Axis.Y
                ? state.setValue(TYPE, GeneralUtil.verticalType(level, pos, this))
                : super.updateShape(state, direction, neighborState, level, pos, neighborPos);
    }
}

/*
 * Declares a facing block with two extra properties. TYPE tracks its place in a vertical column of
 * the same block. BULBS counts from 1 to 3 and starts at 1. Placement adds TYPE to the superclass
 * state, and only changes above or below recompute it. There is no block entity or use handling in
 * this class.
 */
package net.valvivo.furniture.core.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.valvivo.foundation.block.FacingBlock;
import net.valvivo.foundation.block.VerticalConnectingType;
import net.valvivo.furniture.core.util.GeneralUtil;

import org.jetbrains.annotations.NotNull;

/**
 * Lanterns of one block stacked on each other connect.
 */
public class StreetLanternBlock extends FacingBlock {
    public static final EnumProperty<VerticalConnectingType> TYPE = EnumProperty.create("type", VerticalConnectingType.class);
    /**
     * Valid values are 1, 2 and 3 only. Setting 0 or 4 on a state throws.
     */
    public static final IntegerProperty BULBS = IntegerProperty.create("bulbs", 1, 3);

    public StreetLanternBlock(Properties properties) {
        super(properties);
        // A new lantern stands alone with one bulb until placement recomputes TYPE.
        registerDefaultState(defaultBlockState().setValue(TYPE, VerticalConnectingType.NONE).setValue(BULBS, 1));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Keeps the superclass properties, such as the facing, in the state definition.
        super.createBlockStateDefinition(builder);
        builder.add(TYPE, BULBS);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Sets only TYPE on the superclass result, leaving the facing it chose unchanged.
        return super.getStateForPlacement(context)
                .setValue(TYPE, GeneralUtil.verticalType(context.getLevel(), context.getClickedPos(), this));
    }

    @Override
    protected @NotNull BlockState updateShape(BlockState state, Direction direction, BlockState neighborState,
                                              LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // Up or down changes recompute TYPE from the level. Horizontal changes fall to
        // FacingBlock.
        return direction.getAxis() == Direction.Axis.Y
                ? state.setValue(TYPE, GeneralUtil.verticalType(level, pos, this))
                : super.updateShape(state, direction, neighborState, level, pos, neighborPos);
    }
}

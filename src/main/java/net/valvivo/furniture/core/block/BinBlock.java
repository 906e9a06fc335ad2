/*
 * Defines a plain block with two state properties: a fill stage and a decorative flag. New
 * placements start at stage 0 and not decorative.
 */
package net.valvivo.furniture.core.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Full at FILL_STAGE 11.
 */
public class BinBlock extends Block {
    /**
     * Twelve stages, 0 to 11 inclusive. Setting a value outside that range on a state throws.
     */
    public static final IntegerProperty FILL_STAGE = IntegerProperty.create("fill_stage", 0, 11);
    public static final BooleanProperty DECORATIVE = BooleanProperty.create("decorative");

    public BinBlock(Properties properties) {
        super(properties);
        // Both properties must already be in the state definition, which
        // createBlockStateDefinition supplies, before they can be set here.
        registerDefaultState(stateDefinition.any().setValue(FILL_STAGE, 0).setValue(DECORATIVE, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FILL_STAGE, DECORATIVE);
    }
}

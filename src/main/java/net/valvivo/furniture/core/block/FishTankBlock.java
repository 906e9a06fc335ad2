/*
 * Declares a block with three independent boolean flags, one per fish kind, all false when placed.
 */
package net.valvivo.furniture.core.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class FishTankBlock extends Block {
    public static final BooleanProperty HAS_COD = BooleanProperty.create("has_cod");
    public static final BooleanProperty HAS_SALMON = BooleanProperty.create("has_salmon");
    public static final BooleanProperty HAS_PUFFERFISH = BooleanProperty.create("has_pufferfish");

    public FishTankBlock(Properties properties) {
        super(properties);
        // The flags are separate, so all eight combinations are valid states, from an empty tank
        // to one holding all three kinds.
        registerDefaultState(stateDefinition.any().setValue(HAS_COD, false).setValue(HAS_SALMON, false).setValue(HAS_PUFFERFISH, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // All three must be added here for the defaults above to be settable.
        builder.add(HAS_COD, HAS_SALMON, HAS_PUFFERFISH);
    }
}

/*
 * Declares a block with a single LIT flag that starts off.
 */
package net.valvivo.furniture.core.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class LampWallBlock extends Block {
    /**
     * Reuses the vanilla property object rather than making a new one with the same name, so
     * checks against BlockStateProperties.LIT match this block's states.
     */
    public static final BooleanProperty LIT = BlockStateProperties.LIT;

    public LampWallBlock(Properties properties) {
        super(properties);
        registerDefaultState(stateDefinition.any().setValue(LIT, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Without this line the default state in the constructor could not set LIT.
        builder.add(LIT);
    }
}

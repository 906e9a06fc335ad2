// Stand-in for Minecraft's FurnaceBlock: LIT, facing.
package net.minecraft.world.level.block;

import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

/**
 * Unlike Minecraft's furnace, this class implements no EntityBlock, so its states report no block
 * entity.
 */
public class FurnaceBlock extends HorizontalDirectionalBlock {
    public static final MapCodec<FurnaceBlock> CODEC = simpleCodec(FurnaceBlock::new);
    public static final BooleanProperty LIT = BlockStateProperties.LIT;
    public FurnaceBlock(Properties properties) {
        super(properties);
        registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(LIT, false));
    }
    protected MapCodec<? extends FurnaceBlock> codec() { return CODEC; }
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(FACING, LIT); }
}

// Stand-in for Minecraft's CampfireBlock: LIT, facing.
package net.minecraft.world.level.block;

import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class CampfireBlock extends HorizontalDirectionalBlock {
    public static final MapCodec<CampfireBlock> CODEC = simpleCodec(CampfireBlock::new);
    public static final BooleanProperty LIT = BlockStateProperties.LIT;
    public CampfireBlock(Properties properties) {
        super(properties);
        registerDefaultState(stateDefinition.any().setValue(LIT, true).setValue(FACING, Direction.NORTH));
    }
    protected MapCodec<? extends CampfireBlock> codec() { return CODEC; }
    /**
     * Only LIT and FACING are defined, while Minecraft's campfire also has SIGNAL_FIRE and
     * WATERLOGGED.
     */
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(LIT, FACING); }
}

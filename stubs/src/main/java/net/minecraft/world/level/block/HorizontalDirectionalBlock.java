// Stand-in for Minecraft's HorizontalDirectionalBlock: horizontal FACING.
package net.minecraft.world.level.block;

import com.mojang.serialization.*;
import net.minecraft.world.level.block.state.properties.*;

public abstract class HorizontalDirectionalBlock extends Block {
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
    protected HorizontalDirectionalBlock(Properties properties) { super(properties); }
    protected abstract MapCodec<? extends HorizontalDirectionalBlock> codec();
}

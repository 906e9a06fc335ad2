// Stand-in for Minecraft's AbstractCandleBlock: holds LIT.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.*;

public abstract class AbstractCandleBlock extends Block {
    public static final BooleanProperty LIT = BlockStateProperties.LIT;
    protected AbstractCandleBlock(Properties properties) { super(properties); }
}

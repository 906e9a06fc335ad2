// Stand-in for Minecraft's PoweredBlock: redstone block, signal 15.
package net.minecraft.world.level.block;

import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public class PoweredBlock extends Block {
    public static final MapCodec<PoweredBlock> CODEC = simpleCodec(PoweredBlock::new);
    public PoweredBlock(Properties properties) { super(properties); }
    protected MapCodec<? extends PoweredBlock> codec() { return CODEC; }
    protected int getSignal(BlockState s, BlockGetter l, BlockPos p, Direction d) { return 15; }
}

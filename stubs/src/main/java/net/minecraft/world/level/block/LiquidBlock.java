// Stand-in for Minecraft's LiquidBlock: a fluid's block.
package net.minecraft.world.level.block;

import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.shapes.*;

public class LiquidBlock extends Block {
    private FlowingFluid fluid;
    public LiquidBlock(FlowingFluid fluid, Properties properties) { super(properties); this.fluid = fluid; }
    protected MapCodec<? extends LiquidBlock> codec() { return MapCodec.unit(this); }
    protected VoxelShape getShape(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) { return Shapes.empty(); }
    protected RenderShape getRenderShape(BlockState s) { return RenderShape.INVISIBLE; }
    /**
     * This always gives the source state, while Minecraft picks the fluid state from a LEVEL
     * property that is absent here.
     */
    protected FluidState getFluidState(BlockState s) { return fluid.getSource(false); }
}

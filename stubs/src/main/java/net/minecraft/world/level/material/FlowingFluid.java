// Stand-in for Minecraft's FlowingFluid: a fluid with source states (falling or not); flow is not modelled.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Block;

import java.util.function.Supplier;

public class FlowingFluid extends Fluid {
    private final FluidState falling = new FluidState(this, true);

    protected FlowingFluid(Supplier<Block> legacyBlock, int tickDelay) { super(legacyBlock, tickDelay); }

    public FluidState getSource(boolean falling) { return falling ? this.falling : defaultFluidState(); }
}

// Stand-in for Minecraft's FlowingFluid: source states (no flow).
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.*;
import java.util.function.*;

public class FlowingFluid extends Fluid {
    private FluidState falling = new FluidState(this, true);
    protected FlowingFluid(Supplier<Block> legacyBlock, int tickDelay) { super(legacyBlock, tickDelay); }
    public FluidState getSource(boolean falling) { return falling ? this.falling : defaultFluidState(); }
}

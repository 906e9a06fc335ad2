// Stand-in for Minecraft's Fluid: a fluid kind.
package net.minecraft.world.level.material;

import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import java.util.function.*;

public class Fluid {
    private FluidState defaultState = new FluidState(this, false);
    private Supplier<Block> legacyBlock;
    private int tickDelay;
    protected Fluid(Supplier<Block> legacyBlock, int tickDelay) { this.legacyBlock = legacyBlock; this.tickDelay = tickDelay; }
    public FluidState defaultFluidState() { return defaultState; }
    /**
     * The level is ignored here, while Minecraft's lava ticks faster in ultrawarm dimensions.
     */
    public int getTickDelay(LevelReader level) { return tickDelay; }
    Block legacyBlock() { return legacyBlock.get(); }
}

// Stand-in for Minecraft's Fluid: a fluid kind with its default state, tick delay and block form.
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import java.util.function.Supplier;

public class Fluid {
    private final FluidState defaultState = new FluidState(this, false);
    private final Supplier<Block> legacyBlock;
    private final int tickDelay;

    protected Fluid(Supplier<Block> legacyBlock, int tickDelay) {
        this.legacyBlock = legacyBlock;
        this.tickDelay = tickDelay;
    }

    public FluidState defaultFluidState() { return defaultState; }

    public int getTickDelay(LevelReader level) { return tickDelay; }

    protected BlockState createLegacyBlock(FluidState state) { return legacyBlock.get().defaultBlockState(); }
}

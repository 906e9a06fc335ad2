// Stand-in for Minecraft's FluidState: fluid in a space.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.state.*;

public final class FluidState {
    private Fluid type;
    private boolean falling;
    FluidState(Fluid type, boolean falling) { this.type = type; this.falling = falling; }
    public Fluid getType() { return type; }
    public boolean is(Fluid fluid) { return type == fluid; }
    public boolean isEmpty() { return type == Fluids.EMPTY; }
    public BlockState createLegacyBlock() { return type.legacyBlock().defaultBlockState(); }
}

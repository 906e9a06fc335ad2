// Stand-in for Minecraft's FluidState: the fluid in a block space (empty, or a source that may be falling).
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.state.BlockState;

public final class FluidState {
    private final Fluid type;
    private final boolean falling;

    FluidState(Fluid type, boolean falling) {
        this.type = type;
        this.falling = falling;
    }

    public Fluid getType() { return type; }

    public boolean is(Fluid fluid) { return type == fluid; }

    public boolean isEmpty() { return type == Fluids.EMPTY; }

    public boolean isSource() { return !isEmpty(); }

    public boolean isFalling() { return falling; }

    public BlockState createLegacyBlock() { return type.createLegacyBlock(this); }
}

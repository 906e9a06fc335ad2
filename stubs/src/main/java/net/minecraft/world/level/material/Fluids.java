// Stand-in for Minecraft's Fluids: empty, water, lava.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.*;

public class Fluids {
    public static final Fluid EMPTY = new Fluid(() -> Blocks.AIR, 0);
    public static final FlowingFluid WATER = new FlowingFluid(() -> Blocks.WATER, 5), LAVA = new FlowingFluid(() -> Blocks.LAVA, 30);
}

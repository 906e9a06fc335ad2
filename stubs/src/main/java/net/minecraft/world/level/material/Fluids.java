// Stand-in for Minecraft's Fluids: the empty fluid, water and lava.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Blocks;

public class Fluids {
    public static final Fluid EMPTY = new Fluid(() -> Blocks.AIR, 0);
    public static final FlowingFluid WATER = new FlowingFluid(() -> Blocks.WATER, 5);
    public static final FlowingFluid LAVA = new FlowingFluid(() -> Blocks.LAVA, 30);
}

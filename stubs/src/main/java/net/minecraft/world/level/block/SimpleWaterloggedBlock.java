// Stand-in for Minecraft's SimpleWaterloggedBlock: may hold water.
package net.minecraft.world.level.block;

/**
 * Lacks Minecraft's default methods.
 */
public interface SimpleWaterloggedBlock {}

// Stand-in for Minecraft's PathComputationType: path kinds.
package net.minecraft.world.level.pathfinder;

public enum PathComputationType { LAND, WATER, AIR }

// Stand-in for Minecraft's LightLayer: light kinds.
package net.minecraft.world.level;

public enum LightLayer { SKY, BLOCK }

// Stand-in for Minecraft's HumanoidArm: arm sides.
package net.minecraft.world.entity;

public enum HumanoidArm { LEFT, RIGHT }

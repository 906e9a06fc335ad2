// Stand-in for Minecraft's Clearable: empties its contents.
package net.minecraft.world;

public interface Clearable { void clearContent(); }

// Stand-in for Minecraft's LevelReader: level reads.
package net.minecraft.world.level;

public interface LevelReader extends BlockAndTintGetter { boolean isClientSide(); }

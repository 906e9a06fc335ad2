// Stand-in for Minecraft's LevelData: clock and weather flags.
package net.minecraft.world.level.storage;

public interface LevelData {
    long getGameTime();
    long getDayTime();
    boolean isRaining();
    boolean isThundering();
    void setRaining(boolean raining);
}

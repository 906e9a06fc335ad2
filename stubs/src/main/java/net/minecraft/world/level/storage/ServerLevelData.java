// Stand-in for Minecraft's ServerLevelData: with weather timers.
package net.minecraft.world.level.storage;

public interface ServerLevelData extends LevelData {
    int getClearWeatherTime();
    void setClearWeatherTime(int time);
    int getRainTime();
    void setRainTime(int time);
    int getThunderTime();
    void setThunderTime(int time);
    void setThundering(boolean thundering);
    void setGameTime(long time);
    void setDayTime(long time);
}

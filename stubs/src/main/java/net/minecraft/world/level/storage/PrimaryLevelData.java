// Stand-in for Minecraft's PrimaryLevelData: server clock and weather.
package net.minecraft.world.level.storage;

public class PrimaryLevelData implements ServerLevelData {
    private long gameTime, dayTime;
    private boolean raining, thundering;
    private int clearWeatherTime, rainTime, thunderTime;
    public long getGameTime() { return gameTime; }
    public void setGameTime(long time) { gameTime = time; }
    public long getDayTime() { return dayTime; }
    public void setDayTime(long time) { dayTime = time; }
    public boolean isRaining() { return raining; }
    public void setRaining(boolean raining) { this.raining = raining; }
    public boolean isThundering() { return thundering; }
    public void setThundering(boolean thundering) { this.thundering = thundering; }
    public int getClearWeatherTime() { return clearWeatherTime; }
    public void setClearWeatherTime(int time) { clearWeatherTime = time; }
    public int getRainTime() { return rainTime; }
    public void setRainTime(int time) { rainTime = time; }
    public int getThunderTime() { return thunderTime; }
    public void setThunderTime(int time) { thunderTime = time; }
}

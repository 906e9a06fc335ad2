// Stand-in for Minecraft's DeltaTracker: the frame's partial tick.
package net.minecraft.client;

public interface DeltaTracker {
    float getGameTimeDeltaPartialTick(boolean runsNormally);
}

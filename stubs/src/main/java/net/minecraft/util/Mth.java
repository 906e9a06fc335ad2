// Stand-in for Minecraft's Mth.
package net.minecraft.util;
public final class Mth {
    /**
     * Exact Math.sin; Minecraft's Mth.sin reads a lookup table, so results differ slightly.
     */
    public static float sin(float v) { return (float) Math.sin(v); }
    public static int floor(double v) { return (int) Math.floor(v); }
    public static int ceil(double v) { return (int) Math.ceil(v); }
    public static int clamp(int v, int min, int max) { return Math.min(Math.max(v, min), max); }
    public static float clamp(float v, float min, float max) { return Math.min(Math.max(v, min), max); }
    public static double clamp(double v, double min, double max) { return Math.min(Math.max(v, min), max); }
    public static float lerp(float t, float a, float b) { return a + t * (b - a); }
    public static double lerp(double t, double a, double b) { return a + t * (b - a); }
    public static float rotLerp(float t, float a, float b) { return a + t * wrapDegrees(b - a); }
    public static float wrapDegrees(float v) { float d = v % 360; return d >= 180 ? d - 360 : d < -180 ? d + 360 : d; }
    public static int square(int v) { return v * v; }
    public static double square(double v) { return v * v; }
}

// Stand-in for Minecraft's Vec3i.
package net.minecraft.core;
public class Vec3i {
    private int x, y, z;
    public Vec3i(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
    void move(int dx, int dy, int dz) { x += dx; y += dy; z += dz; }
    public double distSqr(Vec3i o) { double dx = x - o.x, dy = y - o.y, dz = z - o.z; return dx * dx + dy * dy + dz * dz; }
    public boolean equals(Object o) { return o instanceof Vec3i v && v.x == x && v.y == y && v.z == z; }
    public int hashCode() { return (y + z * 31) * 31 + x; }
    public String toString() { return "[" + x + ", " + y + ", " + z + "]"; }
}

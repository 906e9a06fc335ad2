// Stand-in for Minecraft's Vec3.
package net.minecraft.world.phys;
import net.minecraft.core.*;
public class Vec3 {
    public static final Vec3 ZERO = new Vec3(0, 0, 0);
    public final double x, y, z;
    public Vec3(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public static Vec3 atLowerCornerOf(Vec3i v) { return new Vec3(v.getX(), v.getY(), v.getZ()); }
    public static Vec3 atCenterOf(Vec3i v) { return atLowerCornerOf(v).add(0.5, 0.5, 0.5); }
    public Vec3 add(double dx, double dy, double dz) { return new Vec3(x + dx, y + dy, z + dz); }
    public Vec3 add(Vec3 v) { return add(v.x, v.y, v.z); }
    public Vec3 subtract(Vec3 v) { return add(-v.x, -v.y, -v.z); }
    public Vec3 scale(double f) { return new Vec3(x * f, y * f, z * f); }
    public double dot(Vec3 v) { return x * v.x + y * v.y + z * v.z; }
    public Vec3 cross(Vec3 v) { return new Vec3(y * v.z - z * v.y, z * v.x - x * v.z, x * v.y - y * v.x); }
    public double length() { return Math.sqrt(dot(this)); }
    public Vec3 normalize() { double l = length(); return l < 1e-4 ? ZERO : scale(1 / l); }
    public double distanceToSqr(Vec3 v) { Vec3 d = subtract(v); return d.dot(d); }
    public double distanceTo(Vec3 v) { return Math.sqrt(distanceToSqr(v)); }
    public Vec3 lerp(Vec3 to, double t) { return add(to.subtract(this).scale(t)); }
    public double get(Direction.Axis a) { return a.choose(x, y, z); }
    public String toString() { return "(" + x + ", " + y + ", " + z + ")"; }
}

// Stand-in for Minecraft's AABB.
package net.minecraft.world.phys;
import java.util.*;
import net.minecraft.core.*;
public class AABB {
    public final double minX, minY, minZ, maxX, maxY, maxZ;
    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        minX = Math.min(x1, x2); minY = Math.min(y1, y2); minZ = Math.min(z1, z2);
        maxX = Math.max(x1, x2); maxY = Math.max(y1, y2); maxZ = Math.max(z1, z2);
    }
    public AABB(BlockPos p) { this(p.getX(), p.getY(), p.getZ(), p.getX() + 1, p.getY() + 1, p.getZ() + 1); }
    public AABB(Vec3 a, Vec3 b) { this(a.x, a.y, a.z, b.x, b.y, b.z); }
    public AABB inflate(double d) { return new AABB(minX - d, minY - d, minZ - d, maxX + d, maxY + d, maxZ + d); }
    public AABB move(double dx, double dy, double dz) { return new AABB(minX + dx, minY + dy, minZ + dz, maxX + dx, maxY + dy, maxZ + dz); }
    public AABB move(BlockPos p) { return move(p.getX(), p.getY(), p.getZ()); }
    public boolean intersects(AABB o) { return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ; }
    public boolean contains(double x, double y, double z) { return x >= minX && x < maxX && y >= minY && y < maxY && z >= minZ && z < maxZ; }
    public double min(Direction.Axis a) { return a.choose(minX, minY, minZ); }
    public double max(Direction.Axis a) { return a.choose(maxX, maxY, maxZ); }
    public Optional<Vec3> clip(Vec3 from, Vec3 to) { double[] t = {1}; return enter(from, to, t) == null ? Optional.empty() : Optional.of(from.lerp(to, t[0])); }
    public static BlockHitResult clip(Iterable<AABB> boxes, Vec3 from, Vec3 to, BlockPos pos) {
        double[] t = {1};
        Direction face = null;
        for (AABB box : boxes) { Direction hit = box.move(pos).enter(from, to, t); if (hit != null) face = hit; }
        return face == null ? null : new BlockHitResult(from.lerp(to, t[0]), face, pos, false);
    }
    private Direction enter(Vec3 from, Vec3 to, double[] t) {
        double in = Double.NEGATIVE_INFINITY, out = Double.POSITIVE_INFINITY;
        Direction face = null;
        for (Direction.Axis a : Direction.Axis.values()) {
            double o = from.get(a), d = to.get(a) - o, t1 = (min(a) - o) / d, t2 = (max(a) - o) / d;
            if (d == 0) { if (o < min(a) || o > max(a)) return null; continue; }
            if (Math.min(t1, t2) > in) { in = Math.min(t1, t2); face = Direction.fromAxisAndDirection(a, d > 0 ? Direction.AxisDirection.NEGATIVE : Direction.AxisDirection.POSITIVE); }
            out = Math.min(out, Math.max(t1, t2));
        }
        if (face == null || in > out || in < 0 || in > t[0]) return null;
        t[0] = in;
        return face;
    }
    public boolean equals(Object o) { return o instanceof AABB b && b.toString().equals(toString()); }
    public int hashCode() { return toString().hashCode(); }
    public String toString() { return "AABB[" + minX + ", " + minY + ", " + minZ + "] -> [" + maxX + ", " + maxY + ", " + maxZ + "]"; }
}

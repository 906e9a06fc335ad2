// Stand-in for Minecraft's Direction.
package net.minecraft.core;
import java.util.*;
import net.minecraft.util.*;
public enum Direction implements StringRepresentable {
    DOWN(Axis.Y, -1, -1), UP(Axis.Y, 1, -1), NORTH(Axis.Z, -1, 2), SOUTH(Axis.Z, 1, 0), WEST(Axis.X, -1, 1), EAST(Axis.X, 1, 3);
    private static final Direction[] BY_2D = {SOUTH, WEST, NORTH, EAST};
    private final Axis axis;
    private final int data2d;
    private final Vec3i normal;
    Direction(Axis axis, int s, int data2d) { this.axis = axis; this.data2d = data2d; normal = new Vec3i(axis.choose(s, 0, 0), axis.choose(0, s, 0), axis.choose(0, 0, s)); }
    public static Direction from2DDataValue(int v) { return BY_2D[Math.abs(v % 4)]; }
    public static Direction fromYRot(double yRot) { return BY_2D[Mth.floor(yRot / 90.0 + 0.5) & 3]; }
    public static Direction fromAxisAndDirection(Axis axis, AxisDirection dir) { return values()[new int[]{4, 0, 2}[axis.ordinal()] + (dir == AxisDirection.POSITIVE ? 1 : 0)]; }
    /**
     * On ties the first match wins, so a zero vector gives DOWN here, while Minecraft's gives
     * NORTH.
     */
    public static Direction getNearest(double x, double y, double z) { return Arrays.stream(values()).max(Comparator.comparingDouble(d -> d.getStepX() * x + d.getStepY() * y + d.getStepZ() * z)).get(); }
    public static Direction getRandom(RandomSource random) { return values()[random.nextInt(6)]; }
    public int get2DDataValue() { return data2d; }
    public Direction getOpposite() { return values()[ordinal() ^ 1]; }
    public Direction getClockWise() { return BY_2D[(horizontal() + 1) & 3]; }
    public Direction getCounterClockWise() { return BY_2D[(horizontal() + 3) & 3]; }
    private int horizontal() { if (data2d < 0) throw new IllegalStateException("No Y rotation for " + this); return data2d; }
    public float toYRot() { return (data2d & 3) * 90; }
    public int getStepX() { return normal.getX(); }
    public int getStepY() { return normal.getY(); }
    public int getStepZ() { return normal.getZ(); }
    public Vec3i getNormal() { return normal; }
    public Axis getAxis() { return axis; }
    public AxisDirection getAxisDirection() { return (ordinal() & 1) == 1 ? AxisDirection.POSITIVE : AxisDirection.NEGATIVE; }
    public String getSerializedName() { return name().toLowerCase(Locale.ROOT); }
    public String toString() { return getSerializedName(); }
    public enum Axis {
        X, Y, Z;
        public int choose(int x, int y, int z) { return this == X ? x : this == Y ? y : z; }
        public double choose(double x, double y, double z) { return this == X ? x : this == Y ? y : z; }
    }
    public enum AxisDirection { POSITIVE, NEGATIVE }
    public enum Plane implements Iterable<Direction> {
        HORIZONTAL(NORTH, EAST, SOUTH, WEST);
        private final List<Direction> faces;
        Plane(Direction... faces) { this.faces = List.of(faces); }
        public Iterator<Direction> iterator() { return faces.iterator(); }
    }
}

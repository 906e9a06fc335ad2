// Stand-in for Minecraft's Shapes.
package net.minecraft.world.phys.shapes;
import java.util.*;
import java.util.stream.*;
import net.minecraft.world.phys.*;
public final class Shapes {
    private static final VoxelShape EMPTY = new VoxelShape(List.of()), BLOCK = box(0, 0, 0, 1, 1, 1);
    public static VoxelShape empty() { return EMPTY; }
    public static VoxelShape block() { return BLOCK; }
    public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) {
        if (x1 > x2 || y1 > y2 || z1 > z2) throw new IllegalArgumentException("min above max");
        return x2 - x1 < 1e-7 || y2 - y1 < 1e-7 || z2 - z1 < 1e-7 ? EMPTY : new VoxelShape(List.of(new AABB(x1, y1, z1, x2, y2, z2)));
    }
    public static VoxelShape or(VoxelShape a, VoxelShape... others) { for (VoxelShape o : others) a = join(a, o, BooleanOp.OR); return a; }
    /**
     * Only OR is accepted and the boxes are just concatenated with overlaps kept; Minecraft takes
     * every BooleanOp and merges the result.
     */
    public static VoxelShape join(VoxelShape a, VoxelShape b, BooleanOp op) {
        if (op != BooleanOp.OR) throw new UnsupportedOperationException("only OR is modelled");
        return new VoxelShape(Stream.concat(a.toAabbs().stream(), b.toAabbs().stream()).toList());
    }
}

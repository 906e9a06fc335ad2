// Stand-in for Minecraft's VoxelShape: a list of boxes.
package net.minecraft.world.phys.shapes;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.phys.*;
public class VoxelShape {
    private final List<AABB> boxes;
    VoxelShape(List<AABB> boxes) { this.boxes = boxes; }
    public List<AABB> toAabbs() { return boxes; }
    public boolean isEmpty() { return boxes.isEmpty(); }
    /**
     * An empty shape throws NoSuchElementException here, whereas Minecraft throws
     * UnsupportedOperationException.
     */
    public AABB bounds() { return boxes.stream().reduce((a, b) -> new AABB(Math.min(a.minX, b.minX), Math.min(a.minY, b.minY), Math.min(a.minZ, b.minZ), Math.max(a.maxX, b.maxX), Math.max(a.maxY, b.maxY), Math.max(a.maxZ, b.maxZ))).orElseThrow(); }
    public VoxelShape move(double dx, double dy, double dz) { return new VoxelShape(boxes.stream().map(b -> b.move(dx, dy, dz)).toList()); }
    public BlockHitResult clip(Vec3 from, Vec3 to, BlockPos pos) { return AABB.clip(boxes, from, to, pos); }
}

// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;
import io.netty.buffer.*;
import java.util.*;
import net.minecraft.network.codec.*;
import net.minecraft.util.*;
import net.minecraft.world.phys.*;
public class BlockPos extends Vec3i {
    public static final BlockPos ZERO = new BlockPos(0, 0, 0);
    public static final StreamCodec<ByteBuf, BlockPos> STREAM_CODEC = StreamCodec.of((buf, p) -> buf.writeLong(p.asLong()), buf -> of(buf.readLong()));
    private static final long XZ = (1L << 26) - 1;
    public BlockPos(int x, int y, int z) { super(x, y, z); }
    public static long asLong(int x, int y, int z) { return (x & XZ) << 38 | (z & XZ) << 12 | (y & 4095); }
    public static BlockPos of(long l) { return new BlockPos((int) (l >> 38), (int) (l << 52 >> 52), (int) (l << 26 >> 38)); }
    public static BlockPos containing(double x, double y, double z) { return new BlockPos(Mth.floor(x), Mth.floor(y), Mth.floor(z)); }
    public static BlockPos containing(Vec3 v) { return containing(v.x, v.y, v.z); }
    /**
     * Builds a full list of new positions up front; Minecraft's returns a lazy iterable that
     * reuses one mutable position.
     */
    public static Iterable<BlockPos> betweenClosed(BlockPos a, BlockPos b) {
        List<BlockPos> all = new ArrayList<>();
        for (int y = Math.min(a.getY(), b.getY()); y <= Math.max(a.getY(), b.getY()); y++)
            for (int z = Math.min(a.getZ(), b.getZ()); z <= Math.max(a.getZ(), b.getZ()); z++)
                for (int x = Math.min(a.getX(), b.getX()); x <= Math.max(a.getX(), b.getX()); x++) all.add(new BlockPos(x, y, z));
        return all;
    }
    public long asLong() { return asLong(getX(), getY(), getZ()); }
    public BlockPos offset(int dx, int dy, int dz) { return new BlockPos(getX() + dx, getY() + dy, getZ() + dz); }
    public BlockPos above() { return offset(0, 1, 0); }
    public BlockPos below() { return offset(0, -1, 0); }
    public BlockPos relative(Direction d) { return relative(d, 1); }
    public BlockPos relative(Direction d, int n) { return offset(d.getStepX() * n, d.getStepY() * n, d.getStepZ() * n); }
    public BlockPos immutable() { return this; }
    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos() { this(0, 0, 0); }
        public MutableBlockPos(int x, int y, int z) { super(x, y, z); }
        public MutableBlockPos set(int x, int y, int z) { move(x - getX(), y - getY(), z - getZ()); return this; }
        public MutableBlockPos set(Vec3i v) { return set(v.getX(), v.getY(), v.getZ()); }
        public MutableBlockPos move(Direction d) { return move(d, 1); }
        public MutableBlockPos move(Direction d, int n) { move(d.getStepX() * n, d.getStepY() * n, d.getStepZ() * n); return this; }
        public BlockPos immutable() { return new BlockPos(getX(), getY(), getZ()); }
    }
}

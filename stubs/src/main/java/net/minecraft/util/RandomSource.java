// Stand-in for Minecraft's RandomSource.
package net.minecraft.util;
import java.util.*;
public interface RandomSource {
    // Stand-in hook: the java.util.Random behind it.
    Random random();
    static RandomSource create() { return create(new Random().nextLong()); }
    static RandomSource create(long seed) { Random r = new Random(seed); return () -> r; }
    default int nextInt(int bound) { return random().nextInt(bound); }
    default long nextLong() { return random().nextLong(); }
    default boolean nextBoolean() { return random().nextBoolean(); }
    default float nextFloat() { return random().nextFloat(); }
    default double nextDouble() { return random().nextDouble(); }
}

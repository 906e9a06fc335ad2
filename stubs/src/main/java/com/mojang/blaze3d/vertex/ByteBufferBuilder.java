// Stand-in for Mojang's ByteBufferBuilder: vertex memory (objects here).
package com.mojang.blaze3d.vertex;

public class ByteBufferBuilder implements AutoCloseable {
    /**
     * This allocates nothing, while Mojang's reserves native memory of this capacity.
     */
    public ByteBufferBuilder(int capacity) {}
    public void close() {}
}

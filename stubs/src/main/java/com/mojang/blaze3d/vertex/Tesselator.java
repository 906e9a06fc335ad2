// Stand-in for Mojang's Tesselator: immediate BufferBuilders.
package com.mojang.blaze3d.vertex;

public class Tesselator {
    private static final Tesselator INSTANCE = new Tesselator();
    private final ByteBufferBuilder buffer = new ByteBufferBuilder(786432);
    public static Tesselator getInstance() { return INSTANCE; }
    public BufferBuilder begin(VertexFormat.Mode mode, VertexFormat format) { return new BufferBuilder(buffer, mode, format); }
}

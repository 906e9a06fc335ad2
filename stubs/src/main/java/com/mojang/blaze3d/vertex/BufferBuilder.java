// Stand-in for Mojang's BufferBuilder: keeps the vertices written.
package com.mojang.blaze3d.vertex;

import java.util.*;
import org.jetbrains.annotations.*;

public class BufferBuilder implements VertexConsumer {
    public final List<Vertex> vertices = new ArrayList<>();
    private boolean building = true;
    /**
     * Buffer, mode and format are ignored; vertices are kept as objects in a list, not as bytes
     * laid out by the format as in Minecraft.
     */
    public BufferBuilder(ByteBufferBuilder buffer, VertexFormat.Mode mode, VertexFormat format) {}

    private Vertex last() { return vertices.get(vertices.size() - 1); }

    public VertexConsumer addVertex(float x, float y, float z) {
        if (!building) throw new IllegalStateException("Not building");
        vertices.add(new Vertex(x, y, z));
        return this;
    }

    public VertexConsumer setColor(int r, int g, int b, int a) { last().color = a << 24 | r << 16 | g << 8 | b; return this; }
    public VertexConsumer setUv(float u, float v) { last().u = u; last().v = v; return this; }
    public VertexConsumer setUv1(int u, int v) { last().overlay = u | v << 16; return this; }
    public VertexConsumer setUv2(int u, int v) { last().light = u | v << 16; return this; }

    public VertexConsumer setNormal(float x, float y, float z) { last().normal = new float[] {x, y, z}; return this; }

    public @Nullable MeshData build() {
        if (!building) throw new IllegalStateException("Not building");
        building = false;
        return vertices.isEmpty() ? null : new MeshData(List.copyOf(vertices));
    }

    public MeshData buildOrThrow() {
        MeshData mesh = build();
        if (mesh == null) throw new IllegalStateException("BufferBuilder was empty");
        return mesh;
    }

    public static final class Vertex {
        public final float x, y, z;
        public float u, v;
        public float[] normal;
        public int color = -1, overlay, light;

        Vertex(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }
    }
}

// Stand-in for Mojang's MeshData: the vertices a BufferBuilder built.
package com.mojang.blaze3d.vertex;

import java.util.*;

public class MeshData implements AutoCloseable {
    public final List<BufferBuilder.Vertex> vertices;
    MeshData(List<BufferBuilder.Vertex> vertices) { this.vertices = vertices; }
    /**
     * This frees nothing here, while Mojang's releases the vertex memory.
     */
    public void close() {}
}

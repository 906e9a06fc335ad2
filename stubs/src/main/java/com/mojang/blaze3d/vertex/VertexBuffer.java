// Stand-in for Mojang's VertexBuffer: an uploaded vertex count.
package com.mojang.blaze3d.vertex;

import net.minecraft.client.renderer.*;
import org.joml.*;

public class VertexBuffer implements AutoCloseable {
    private static VertexBuffer bound;
    private int vertexCount = -1;
    public VertexBuffer(Usage usage) {}
    public void bind() { bound = this; }
    public static void unbind() { bound = null; }
    public void close() { vertexCount = -1; }

    public void upload(MeshData mesh) {
        if (bound != this) throw new IllegalStateException("VertexBuffer not bound");
        vertexCount = mesh.vertices.size();
    }

    /**
     * Only records the draw under the shader's name; the matrices are ignored, unlike Minecraft,
     * which renders.
     */
    public void drawWithShader(Matrix4f modelView, Matrix4f projection, ShaderInstance shader) {
        if (bound != this || vertexCount < 0) throw new IllegalStateException("VertexBuffer not bound or empty");
        BufferUploader.record(shader.getName(), vertexCount);
    }

    public enum Usage { STATIC }
}

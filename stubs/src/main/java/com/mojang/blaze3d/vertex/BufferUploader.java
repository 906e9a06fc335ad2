// Stand-in for Mojang's BufferUploader: records draws, not rasterised.
package com.mojang.blaze3d.vertex;

import com.mojang.blaze3d.systems.*;
import java.util.*;
import org.lwjgl.opengl.*;

public class BufferUploader {
    public static final List<Draw> DRAWS = new ArrayList<>();

    /**
     * Records the draw instead of uploading and drawing the mesh as Minecraft does.
     */
    public static void drawWithShader(MeshData mesh) {
        record(RenderSystem.getShader() == null ? "none" : RenderSystem.getShader().getName(), mesh.vertices.size());
    }

    public static void record(String what, int vertices) {
        DRAWS.add(new Draw(GL30.glGetInteger(GL30.GL_FRAMEBUFFER_BINDING), what, vertices));
    }

    public record Draw(int framebuffer, String what, int vertices) {}
}

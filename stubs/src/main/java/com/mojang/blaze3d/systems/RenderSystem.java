// Stand-in for Mojang's RenderSystem: JOML matrices, shader, GL state.
package com.mojang.blaze3d.systems;

import static org.lwjgl.opengl.GL14.*;

import com.mojang.blaze3d.vertex.*;
import java.util.function.*;
import net.minecraft.client.*;
import net.minecraft.client.renderer.*;
import net.minecraft.resources.*;
import org.joml.*;

public class RenderSystem {
    private static final Matrix4fStack MODEL_VIEW_STACK = new Matrix4fStack(16);
    private static Matrix4f projection = new Matrix4f(), savedProjection = projection, modelView = new Matrix4f();
    private static ShaderInstance shader;
    public static Matrix4f getProjectionMatrix() { return projection; }
    /**
     * The sorting argument is ignored; Minecraft's RenderSystem keeps it for sorting quads.
     */
    public static void setProjectionMatrix(Matrix4f matrix, VertexSorting sorting) { projection = new Matrix4f(matrix); }
    public static void backupProjectionMatrix() { savedProjection = projection; }
    public static void restoreProjectionMatrix() { projection = savedProjection; }
    public static Matrix4fStack getModelViewStack() { return MODEL_VIEW_STACK; }
    public static Matrix4f getModelViewMatrix() { return modelView; }
    public static void applyModelViewMatrix() { modelView = new Matrix4f(MODEL_VIEW_STACK); }
    public static void enableDepthTest() { glEnable(GL_DEPTH_TEST); }
    public static void disableDepthTest() { glDisable(GL_DEPTH_TEST); }
    public static void depthMask(boolean flag) { glDepthMask(flag); }
    public static void enableCull() { glEnable(GL_CULL_FACE); }
    public static void disableCull() { glDisable(GL_CULL_FACE); }
    public static void enableBlend() { glEnable(GL_BLEND); }
    public static void disableBlend() { glDisable(GL_BLEND); }
    public static void defaultBlendFunc() { glBlendFuncSeparate(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA, GL_ONE, GL_ZERO); }
    public static void colorMask(boolean r, boolean g, boolean b, boolean a) { glColorMask(r, g, b, a); }
    public static void clearColor(float r, float g, float b, float a) { glClearColor(r, g, b, a); }
    public static void clear(int mask, boolean checkError) { glClear(mask); }
    public static void viewport(int x, int y, int width, int height) { glViewport(x, y, width, height); }
    public static void setShader(Supplier<ShaderInstance> supplier) { shader = supplier.get(); }
    public static ShaderInstance getShader() { return shader; }
    /**
     * Empty here, so the colour is dropped; Minecraft's RenderSystem stores it for shaders.
     */
    public static void setShaderColor(float r, float g, float b, float a) {}

    public static void setShaderTexture(int unit, ResourceLocation texture) {
        setShaderTexture(unit, Minecraft.getInstance().getTextureManager().getTexture(texture).getId());
    }

    public static void setShaderTexture(int unit, int textureId) {
        glActiveTexture(GL_TEXTURE0 + unit);
        glBindTexture(GL_TEXTURE_2D, textureId);
        glActiveTexture(GL_TEXTURE0);
    }
}

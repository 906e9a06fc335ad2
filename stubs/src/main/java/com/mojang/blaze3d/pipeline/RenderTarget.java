// Stand-in for Mojang's RenderTarget: a real GL framebuffer and colour texture.
package com.mojang.blaze3d.pipeline;

import static org.lwjgl.opengl.GL30.*;

public abstract class RenderTarget {
    public int width, height, frameBufferId = -1;
    public final boolean useDepth;
    protected int colorTextureId = -1;
    private float[] clearChannels = {1, 1, 1, 0};
    public RenderTarget(boolean useDepth) { this.useDepth = useDepth; }
    public void resize(int width, int height, boolean clearError) { destroyBuffers(); createBuffers(width, height, clearError); }

    /**
     * Unlike Minecraft's RenderTarget, no depth buffer is made even when useDepth is true; only
     * the RGBA8 colour texture is attached.
     */
    public void createBuffers(int width, int height, boolean clearError) {
        this.width = width;
        this.height = height;
        frameBufferId = glGenFramebuffers();
        colorTextureId = glGenTextures();
        glBindTexture(GL_TEXTURE_2D, colorTextureId);
        glTexImage2D(GL_TEXTURE_2D, 0, GL_RGBA8, width, height, 0, GL_RGBA, GL_UNSIGNED_BYTE, (java.nio.ByteBuffer) null);
        setFilterMode(GL_NEAREST);
        glBindFramebuffer(GL_FRAMEBUFFER, frameBufferId);
        glFramebufferTexture2D(GL_FRAMEBUFFER, GL_COLOR_ATTACHMENT0, GL_TEXTURE_2D, colorTextureId, 0);
        clear(clearError);
    }

    public void setFilterMode(int mode) {
        glBindTexture(GL_TEXTURE_2D, colorTextureId);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, mode);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, mode);
        glBindTexture(GL_TEXTURE_2D, 0);
    }

    public void setClearColor(float r, float g, float b, float a) { clearChannels = new float[] {r, g, b, a}; }

    /**
     * clearError is ignored and only colour is cleared, while Minecraft's also clears depth for
     * targets that use it.
     */
    public void clear(boolean clearError) {
        bindWrite(true);
        glClearColor(clearChannels[0], clearChannels[1], clearChannels[2], clearChannels[3]);
        glClear(GL_COLOR_BUFFER_BIT);
        unbindWrite();
    }

    public void bindWrite(boolean setViewport) { glBindFramebuffer(GL_FRAMEBUFFER, frameBufferId); if (setViewport) glViewport(0, 0, width, height); }

    public void unbindWrite() { glBindFramebuffer(GL_FRAMEBUFFER, 0); }
    public int getColorTextureId() { return colorTextureId; }

    public void destroyBuffers() {
        unbindWrite();
        if (colorTextureId > -1) glDeleteTextures(colorTextureId);
        if (frameBufferId > -1) glDeleteFramebuffers(frameBufferId);
        colorTextureId = frameBufferId = -1;
    }
}

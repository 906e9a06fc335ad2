// Stand-in for Minecraft's AbstractTexture: a GL texture name.
package net.minecraft.client.renderer.texture;

import static org.lwjgl.opengl.GL11.*;

import net.minecraft.server.packs.resources.*;

public abstract class AbstractTexture {
    protected int id = -1;
    public abstract void load(ResourceManager resourceManager);
    public int getId() { return id == -1 ? id = glGenTextures() : id; }

    public void setFilter(boolean blur, boolean mipmap) {
        glBindTexture(GL_TEXTURE_2D, getId());
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, blur ? mipmap ? GL_LINEAR_MIPMAP_LINEAR : GL_LINEAR : mipmap ? GL_NEAREST_MIPMAP_LINEAR : GL_NEAREST);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, blur ? GL_LINEAR : GL_NEAREST);
    }

    public void releaseId() { if (id != -1) glDeleteTextures(id); id = -1; }
}

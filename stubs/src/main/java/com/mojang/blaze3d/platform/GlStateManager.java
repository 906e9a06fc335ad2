// Stand-in for Mojang's GlStateManager: a raw GL call.
package com.mojang.blaze3d.platform;

public class GlStateManager {
    public static void _glBindFramebuffer(int target, int framebuffer) { org.lwjgl.opengl.GL30.glBindFramebuffer(target, framebuffer); }
}

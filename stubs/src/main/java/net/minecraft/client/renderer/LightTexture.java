// Stand-in for Minecraft's LightTexture: the lightmap texture.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.systems.*;

public class LightTexture {
    private int id = -1;
    /**
     * A bare GL texture name is bound with no lightmap data, unlike the real class.
     */
    public void turnOnLightLayer() { RenderSystem.setShaderTexture(2, id == -1 ? id = org.lwjgl.opengl.GL11.glGenTextures() : id); }
    public void turnOffLightLayer() { RenderSystem.setShaderTexture(2, 0); }
}

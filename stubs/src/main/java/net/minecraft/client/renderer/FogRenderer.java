// Stand-in for Minecraft's FogRenderer: fog is a shader uniform (none run).
package net.minecraft.client.renderer;

public class FogRenderer {
    /**
     * Does nothing here; Minecraft pushes the shader fog start past any distance.
     */
    public static void setupNoFog() {}
}

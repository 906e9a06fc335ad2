// Stand-in for Mojang's Lighting: shader lights (no shaders run).
package com.mojang.blaze3d.platform;

public class Lighting {
    /**
     * This is empty here, while Mojang's version sets up the shader light directions.
     */
    public static void setupLevel() {}
}

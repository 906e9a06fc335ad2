// Stand-in for Minecraft's CubeDeformation: a cube's growth per side.
package net.minecraft.client.model.geom.builders;

public class CubeDeformation {
    /**
     * One growth for every axis; Minecraft's keeps separate x, y and z growth.
     */
    final float grow;
    public CubeDeformation(float grow) { this.grow = grow; }
    public CubeDeformation extend(float more) { return new CubeDeformation(grow + more); }
}

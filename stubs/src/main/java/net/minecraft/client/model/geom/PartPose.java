// Stand-in for Minecraft's PartPose: a part's offset (pixels).
package net.minecraft.client.model.geom;

public class PartPose {
    public static final PartPose ZERO = offset(0, 0, 0);
    /**
     * Offset only; Minecraft's PartPose also carries a rotation.
     */
    public final float x, y, z;
    private PartPose(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }
    public static PartPose offset(float x, float y, float z) { return new PartPose(x, y, z); }
}

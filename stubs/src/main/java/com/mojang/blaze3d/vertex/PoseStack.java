// Stand-in for Mojang's PoseStack: a stack of JOML pose matrices.
package com.mojang.blaze3d.vertex;

import java.util.*;
import org.joml.*;

public class PoseStack {
    private final ArrayDeque<Pose> poses = new ArrayDeque<>();
    public PoseStack() { poses.add(new Pose(new Matrix4f())); }
    public void translate(double x, double y, double z) { translate((float) x, (float) y, (float) z); }
    public void translate(float x, float y, float z) { last().pose.translate(x, y, z); }
    public void scale(float x, float y, float z) { last().pose.scale(x, y, z); }
    public void mulPose(Quaternionf rotation) { last().pose.rotate(rotation); }
    public void mulPose(Matrix4f matrix) { last().pose.mul(matrix); }
    public void pushPose() { poses.add(new Pose(new Matrix4f(last().pose))); }
    public Pose last() { return poses.getLast(); }
    public void popPose() { if (poses.size() == 1) throw new IllegalStateException("Pose stack underflow"); poses.removeLast(); }

    /**
     * Unlike Minecraft's Pose, no separate normal matrix is kept; normal() derives one from the
     * pose on each call.
     */
    public record Pose(Matrix4f pose) {
        public Matrix3f normal() { return new Matrix3f(pose).invert().transpose(); }
    }
}

// Stand-in for Minecraft's ItemTransform: translation, rotation, scale.
package net.minecraft.client.renderer.block.model;

import com.mojang.blaze3d.vertex.*;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public class ItemTransform {
    public static final ItemTransform NO_TRANSFORM = new ItemTransform(new Vector3f(), new Vector3f(), new Vector3f(1));
    public final Vector3f rotation, translation, scale;

    public ItemTransform(Vector3f rotation, Vector3f translation, Vector3f scale) {
        this.rotation = rotation;
        this.translation = translation;
        this.scale = scale;
    }

    public void apply(boolean leftHand, PoseStack poseStack) {
        float f = leftHand ? -1 : 1, d = (float) Math.PI / 180;
        poseStack.translate(f * translation.x, translation.y, translation.z);
        poseStack.mulPose(new Quaternionf().rotationXYZ(rotation.x * d, f * rotation.y * d, f * rotation.z * d));
        poseStack.scale(scale.x, scale.y, scale.z);
    }
}

// Stand-in for Minecraft's ModelPart: a posed node of cubes.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.renderer.block.*;
import org.joml.*;

public final class ModelPart {
    public float x, y, z, xRot, yRot, zRot, xScale = 1, yScale = 1, zScale = 1;
    public boolean visible = true;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) { this.cubes = cubes; this.children = children; }

    public ModelPart getChild(String name) {
        ModelPart part = children.get(name);
        if (part == null) throw new NoSuchElementException("Can't find part " + name);
        return part;
    }

    public void copyFrom(ModelPart part) {
        xScale = part.xScale;
        yScale = part.yScale;
        zScale = part.zScale;
        setRotation(part.xRot, part.yRot, part.zRot);
        setPos(part.x, part.y, part.z);
    }

    public void setPos(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }
    public void setRotation(float xRot, float yRot, float zRot) { this.xRot = xRot; this.yRot = yRot; this.zRot = zRot; }

    public void translateAndRotate(PoseStack poseStack) {
        poseStack.translate(x / 16, y / 16, z / 16);
        if (xRot != 0 || yRot != 0 || zRot != 0) poseStack.mulPose(new Quaternionf().rotationZYX(zRot, yRot, xRot));
        if (xScale != 1 || yScale != 1 || zScale != 1) poseStack.scale(xScale, yScale, zScale);
    }

    public void render(PoseStack poseStack, VertexConsumer buffer, int light, int overlay) { render(poseStack, buffer, light, overlay, -1); }

    public void render(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, int color) {
        if (!visible || cubes.isEmpty() && children.isEmpty()) return;
        poseStack.pushPose();
        translateAndRotate(poseStack);
        // Each cube is drawn as a plain box with every face mapped to the full 0–1 texture range,
        // while the real ModelPart draws its cubes' polygons with their own texture coordinates.
        for (Cube c : cubes) ModelBlockRenderer.box(poseStack.last(), buffer, c.x0 / 16, c.y0 / 16, c.z0 / 16, c.x1 / 16, c.y1 / 16, c.z1 / 16, color, light, overlay, null);
        for (ModelPart child : children.values()) child.render(poseStack, buffer, light, overlay, color);
        poseStack.popPose();
    }

    public record Cube(float x0, float y0, float z0, float x1, float y1, float z1) {}
}

// Stand-in for Minecraft's Camera: an entity's eye and view rotation.
package net.minecraft.client;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public class Camera {
    private final Quaternionf rotation = new Quaternionf();
    private Vec3 position = Vec3.ZERO;
    private float xRot, yRot, partialTick;

    public void setup(BlockGetter level, Entity entity, boolean detached, boolean thirdPersonReverse, float partialTick) {
        this.partialTick = partialTick;
        xRot = entity.getViewXRot(partialTick);
        yRot = entity.getViewYRot(partialTick);
        // yaw 0 looks south (+z) and a view looks down -z, hence pi - yaw; positive pitch looks down
        rotation.rotationYXZ((float) Math.PI - yRot * (float) Math.PI / 180, -xRot * (float) Math.PI / 180, 0);
        position = entity.getEyePosition(partialTick);
        // Always 4 back with no collision, and thirdPersonReverse is ignored; Minecraft handles
        // both.
        Vector3f back = rotation.transform(new Vector3f(0, 0, detached ? 4 : 0));
        position = position.add(back.x, back.y, back.z);
    }

    public Vec3 getPosition() { return position; }
    public Quaternionf rotation() { return rotation; }
    public float getXRot() { return xRot; }
    public float getYRot() { return yRot; }
    public float getPartialTickTime() { return partialTick; }
}

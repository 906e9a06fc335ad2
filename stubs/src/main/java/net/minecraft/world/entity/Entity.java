// Stand-in for Minecraft's Entity: position, rotation, save/load.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import java.util.*;

public abstract class Entity {
    private EntityType<?> type;
    private Level level;
    protected UUID uuid;
    private double x, y, z;
    public double xo, yo, zo, xOld, yOld, zOld;
    private float yRot, xRot;
    public float yRotO, xRotO;
    public int tickCount;
    private boolean shiftKeyDown, invisible, removed;
    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        // Two raw longs from the level's random, with no version bits; Minecraft sets version-4
        // bits from the entity's own random.
        this.uuid = new UUID(level.random.nextLong(), level.random.nextLong());
    }
    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public UUID getUUID() { return uuid; }
    public void setUUID(UUID uuid) { this.uuid = uuid; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public Vec3 position() { return new Vec3(x, y, z); }
    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void setPos(Vec3 pos) { setPos(pos.x, pos.y, pos.z); }
    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        setPos(xo = xOld = x, yo = yOld = y, zo = zOld = z);
        setYRot(yRotO = yRot);
        setXRot(xRotO = xRot);
    }
    /**
     * Sized from the type alone; Minecraft uses the current pose's dimensions.
     */
    public AABB getBoundingBox() {
        double half = type.getWidth() / 2.0;
        return new AABB(x - half, y, z - half, x + half, y + type.getHeight(), z + half);
    }
    public float getEyeHeight() { return type.getEyeHeight(); }
    public double getEyeY() { return y + getEyeHeight(); }
    public Vec3 getEyePosition() { return new Vec3(x, getEyeY(), z); }
    public Vec3 getEyePosition(float partialTick) { return new Vec3(Mth.lerp(partialTick, xo, x), Mth.lerp(partialTick, yo, y) + getEyeHeight(), Mth.lerp(partialTick, zo, z)); }
    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public float getXRot() { return xRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }
    public float getYHeadRot() { return 0F; }
    public void setYHeadRot(float yHeadRot) {}
    public float getViewYRot(float partialTick) { return partialTick == 1F ? yRot : Mth.lerp(partialTick, yRotO, yRot); }
    public float getViewXRot(float partialTick) { return partialTick == 1F ? xRot : Mth.lerp(partialTick, xRotO, xRot); }
    public Vec3 getViewVector(float partialTick) { return calculateViewVector(getViewXRot(partialTick), getViewYRot(partialTick)); }
    public Vec3 getLookAngle() { return calculateViewVector(xRot, yRot); }
    protected final Vec3 calculateViewVector(float xRot, float yRot) {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }
    public Direction getDirection() { return Direction.fromYRot(yRot); }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
    public boolean isInvisible() { return invisible; }
    public void setInvisible(boolean invisible) { this.invisible = invisible; }
    public boolean isSpectator() { return false; }
    public boolean isPickable() { return false; }
    public boolean isAlive() { return !removed; }
    public boolean isRemoved() { return removed; }
    /**
     * Only sets the flag; Minecraft also records a removal reason and notifies the level.
     */
    public void discard() { removed = true; }
    public SoundSource getSoundSource() { return SoundSource.NEUTRAL; }
    /**
     * No check for silent entities, which Minecraft skips.
     */
    public void playSound(SoundEvent sound, float volume, float pitch) { level.playSound(null, x, y, z, sound, getSoundSource(), volume, pitch); }
    /**
     * Saves old position and rotation and counts the tick itself; in Minecraft the level does both
     * before calling tick.
     */
    public void tick() {
        xo = xOld = x; yo = yOld = y; zo = zOld = z;
        yRotO = yRot; xRotO = xRot;
        tickCount++;
    }
    public CompoundTag saveWithoutId(CompoundTag tag) {
        // Separate PosX/PosY/PosZ, YRot and XRot keys, where Minecraft writes Pos and Rotation
        // lists.
        tag.putDouble("PosX", x); tag.putDouble("PosY", y); tag.putDouble("PosZ", z);
        tag.putFloat("YRot", yRot); tag.putFloat("XRot", xRot);
        tag.putUUID("UUID", uuid);
        addAdditionalSaveData(tag);
        return tag;
    }
    public void load(CompoundTag tag) {
        moveTo(tag.getDouble("PosX"), tag.getDouble("PosY"), tag.getDouble("PosZ"), tag.getFloat("YRot"), tag.getFloat("XRot"));
        if (tag.hasUUID("UUID")) uuid = tag.getUUID("UUID");
        readAdditionalSaveData(tag);
    }
    protected abstract void readAdditionalSaveData(CompoundTag tag);
    protected abstract void addAdditionalSaveData(CompoundTag tag);
    public String toString() { return getClass().getSimpleName() + "[" + uuid + " at " + x + ", " + y + ", " + z + "]"; }
}

// Stand-in for Minecraft's Particle: moves, ages and dies.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.*;
import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.phys.shapes.*;

public abstract class Particle {
    protected final ClientLevel level;
    protected final RandomSource random = RandomSource.create();
    protected double xo, yo, zo, x, y, z, xd, yd, zd;
    protected boolean hasPhysics = true, removed;
    protected int age, lifetime;
    protected float gravity, rCol = 1, gCol = 1, bCol = 1, alpha = 1;

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.level = level;
        setPos(xo = x, yo = y, zo = z);
        lifetime = 4 + random.nextInt(36);
    }

    public abstract ParticleRenderType getRenderType();
    public void remove() { removed = true; }
    public boolean isAlive() { return !removed; }

    public void tick() {
        xo = x;
        yo = y;
        zo = z;
        // No friction here; Minecraft also scales speed by a friction factor each tick.
        if (age++ >= lifetime) remove();
        else move(xd, yd -= 0.04 * gravity, zd);
    }

    public void move(double dx, double dy, double dz) {
        if (hasPhysics) {
            if (blocked(x + dx, y, z)) dx = 0;
            if (blocked(x + dx, y + dy, z)) dy = 0;
            if (blocked(x + dx, y + dy, z + dz)) dz = 0;
        }
        setPos(x + dx, y + dy, z + dz);
    }

    private boolean blocked(double px, double py, double pz) {
        BlockPos pos = BlockPos.containing(px, py, pz);
        VoxelShape shape = level.getBlockState(pos).getCollisionShape(level, pos);
        return !shape.isEmpty() && shape.bounds().move(pos).contains(px, py, pz);
    }

    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
}

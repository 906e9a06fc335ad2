// Stand-in for Minecraft's ParticleProvider: makes particles.
package net.minecraft.client.particle;

public interface ParticleProvider<T extends net.minecraft.core.particles.ParticleOptions> {
    Particle createParticle(T type, net.minecraft.client.multiplayer.ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed);
}

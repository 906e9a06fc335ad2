// Stand-in for Minecraft's ParticleRenderType: a particle's sheet.
package net.minecraft.client.particle;

public interface ParticleRenderType {
    /**
     * Only one sheet here; Minecraft defines others, such as opaque and terrain.
     */
    ParticleRenderType PARTICLE_SHEET_TRANSLUCENT = new ParticleRenderType() {};
}

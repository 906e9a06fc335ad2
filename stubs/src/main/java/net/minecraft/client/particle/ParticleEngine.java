// Stand-in for Minecraft's ParticleEngine: makes, keeps and ticks particles.
package net.minecraft.client.particle;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.core.particles.*;
import net.minecraft.util.*;

public class ParticleEngine {
    public final List<Particle> particles = new ArrayList<>();
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    public <T extends ParticleOptions> void register(ParticleType<T> type, ParticleProvider<T> provider) { providers.put(type, provider); }

    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        TextureAtlasSprite sprite = new TextureAtlasSprite();
        // Every sprite request yields one shared blank sprite, whereas the real engine gives the
        // provider the type's sprites from the particle atlas.
        register(type, registration.create(new SpriteSet() {
            public TextureAtlasSprite get(int age, int lifetime) { return sprite; }
            public TextureAtlasSprite get(RandomSource random) { return sprite; }
        }));
    }

    public Particle createParticle(ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        ParticleProvider<ParticleOptions> provider = (ParticleProvider<ParticleOptions>) providers.get(options.getType());
        Minecraft mc = Minecraft.getInstance();
        Particle particle = provider == null || mc.level == null ? null : provider.createParticle(options, mc.level, x, y, z, xSpeed, ySpeed, zSpeed);
        if (particle != null) particles.add(particle);
        return particle;
    }

    public void tick() { List.copyOf(particles).forEach(Particle::tick); particles.removeIf(p -> !p.isAlive()); }

    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }
}

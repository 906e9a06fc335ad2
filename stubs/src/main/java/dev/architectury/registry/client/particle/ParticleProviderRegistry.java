// Stand-in for Architectury's ParticleProviderRegistry: hands particle providers to the client's ParticleEngine.
package dev.architectury.registry.client.particle;

import dev.architectury.registry.registries.RegistrySupplier;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.fml.loading.StandInLauncher;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

public final class ParticleProviderRegistry {
    public static <T extends ParticleOptions> void register(RegistrySupplier<? extends ParticleType<T>> type, DeferredParticleProvider<T> provider) { register(type.get(), provider); }

    public static <T extends ParticleOptions> void register(ParticleType<T> type, DeferredParticleProvider<T> provider) {
        Minecraft.getInstance().particleEngine.register(type, sprites -> provider.create(extend(sprites)));
        StandInLauncher.note("particle provider", BuiltInRegistries.PARTICLE_TYPE.getKey(type));
    }

    // The engine's sprite set, seen through Architectury's interface (every call goes to the engine's set).
    private static ExtendedSpriteSet extend(SpriteSet sprites) {
        return (ExtendedSpriteSet) Proxy.newProxyInstance(ExtendedSpriteSet.class.getClassLoader(), new Class<?>[]{ExtendedSpriteSet.class}, (p, m, args) -> {
            try {
                return m.invoke(sprites, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        });
    }

    /**
     * Empty in this stub, unlike Architectury's ExtendedSpriteSet, which adds methods for the
     * atlas and its sprites.
     */
    public interface ExtendedSpriteSet extends SpriteSet {}

    @FunctionalInterface
    public interface DeferredParticleProvider<T extends ParticleOptions> {
        ParticleProvider<T> create(ExtendedSpriteSet spriteSet);
    }
}

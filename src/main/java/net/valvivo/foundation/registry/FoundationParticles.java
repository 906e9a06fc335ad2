/*
 * Declares the two colour-carrying particle types in a deferred register that is submitted once,
 * when the class initializes. Both types come from one factory building a type whose codecs read
 * and write a ColorParticleOption tied to that same type.
 */
package net.valvivo.foundation.registry;

import com.mojang.serialization.MapCodec;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.core.particles.ColorParticleOption;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.valvivo.foundation.Foundation;

public final class FoundationParticles {
    private static final DeferredRegister<ParticleType<?>> TYPES = DeferredRegister.create(Foundation.MOD_ID, Registries.PARTICLE_TYPE);

    public static final RegistrySupplier<ParticleType<ColorParticleOption>> COLORED_STEAM = TYPES.register("colored_steam", FoundationParticles::colorType);
    public static final RegistrySupplier<ParticleType<ColorParticleOption>> COLORED_DRIP = TYPES.register("colored_drip", FoundationParticles::colorType);

    static {
        // Static initializers run in text order, so both entries are added before the register is
        // submitted.
        TYPES.register();
    }

    private static ParticleType<ColorParticleOption> colorType() {
        // false leaves these particles subject to the normal particle limiter.
        return new ParticleType<>(false) {
            @Override
            public MapCodec<ColorParticleOption> codec() {
                // Passing this binds each decoded option to its own type, so steam and drip
                // options stay apart.
                return ColorParticleOption.codec(this);
            }

            @Override
            public StreamCodec<? super RegistryFriendlyByteBuf, ColorParticleOption> streamCodec() {
                return ColorParticleOption.streamCodec(this);
            }
        };
    }
}

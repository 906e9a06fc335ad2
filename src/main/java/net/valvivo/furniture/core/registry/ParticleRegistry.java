/*
 * Registers the gramophone_note particle type under the furniture namespace; the static block
 * attaches the deferred register after the field has queued its entry.
 */
package net.valvivo.furniture.core.registry;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;

public class ParticleRegistry {
    private static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create("furniture", Registries.PARTICLE_TYPE);

    /**
     * false leaves the particle under the client's particle limit.
     */
    public static final RegistrySupplier<SimpleParticleType> GRAMOPHONE_NOTE = PARTICLE_TYPES.register("gramophone_note", () -> new SimpleParticleType(false) {
    });

    static {
        PARTICLE_TYPES.register();
    }
}

/*
 * Registers one variable-range sound event for the cash register under the path cash_register,
 * with its id built by Furniture.identifier from that same path, and hooks the register when the
 * class initializes.
 */
package net.valvivo.furniture.core.registry;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;
import net.valvivo.furniture.Furniture;

public class SoundRegistry {
    private static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(Furniture.MOD_ID, Registries.SOUND_EVENT);

    // The chime when the drawer opens or a trade starts.
    public static final RegistrySupplier<SoundEvent> CASH_REGISTER = SOUNDS.register("cash_register",
            () -> SoundEvent.createVariableRangeEvent(Furniture.identifier("cash_register")));

    static {
        SOUNDS.register();
    }
}

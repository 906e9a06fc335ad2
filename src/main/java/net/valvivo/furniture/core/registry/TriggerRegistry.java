/*
 * Registers six advancement criterion triggers under the furniture namespace, so advancements can
 * name them as furniture:shooting_star and so on. Each id gets its own SimplePlayerTrigger, built
 * by the constructor reference when the deferred register fills the trigger registry.
 */
package net.valvivo.furniture.core.registry;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.core.registries.Registries;
import net.valvivo.foundation.advancement.SimplePlayerTrigger;

public class TriggerRegistry {
    private static final DeferredRegister<CriterionTrigger<?>> TRIGGERS = DeferredRegister.create("furniture", Registries.TRIGGER_TYPE);

    public static final RegistrySupplier<SimplePlayerTrigger> SHOOTING_STAR = TRIGGERS.register("shooting_star", SimplePlayerTrigger::new);
    public static final RegistrySupplier<SimplePlayerTrigger> STARGAZER = TRIGGERS.register("stargazer", SimplePlayerTrigger::new);

    public static final RegistrySupplier<SimplePlayerTrigger> CASH_REGISTER_TRADE = TRIGGERS.register("cash_register_trade", SimplePlayerTrigger::new);
    public static final RegistrySupplier<SimplePlayerTrigger> BIN_FLIES = TRIGGERS.register("bin_flies", SimplePlayerTrigger::new);
    public static final RegistrySupplier<SimplePlayerTrigger> PELLS_BROKEN = TRIGGERS.register("pells_broken", SimplePlayerTrigger::new);
    public static final RegistrySupplier<SimplePlayerTrigger> PELLS_WOOL = TRIGGERS.register("pells_wool", SimplePlayerTrigger::new);

    static {
        // Comes after all six fields, so every entry is queued before the register is attached.
        TRIGGERS.register();
    }
}

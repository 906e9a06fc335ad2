/*
 * Registers the loot function type random_item under the furniture namespace, built from
 * RandomItemFunction's codec so loot tables can name it furniture:random_item.
 */
package net.valvivo.furniture.core.registry;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctionType;
import net.valvivo.furniture.core.loot.RandomItemFunction;

public class LootFunctionRegistry {
    private static final DeferredRegister<LootItemFunctionType<?>> LOOT_FUNCTIONS =
            DeferredRegister.create("furniture", Registries.LOOT_FUNCTION_TYPE);

    public static final RegistrySupplier<LootItemFunctionType<RandomItemFunction>> RANDOM_ITEM = LOOT_FUNCTIONS.register(
            "random_item", () -> new LootItemFunctionType<>(RandomItemFunction.CODEC)
    );

    static {
        // Static initialization runs top to bottom, so the entry is queued before register()
        // attaches the deferred register.
        LOOT_FUNCTIONS.register();
    }
}

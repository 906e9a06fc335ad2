/*
 * Creates the mod's creative tab, shows the telescope's item as its icon, and fills the tab with
 * every block item that ObjectRegistry collected.
 */
package net.valvivo.furniture.core.registry;

import dev.architectury.registry.CreativeTabRegistry;
import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.valvivo.furniture.Furniture;

public class TabRegistry {
    private static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Furniture.MOD_ID, Registries.CREATIVE_MODE_TAB);

    public static final RegistrySupplier<CreativeModeTab> FURNITURE = TABS.register("furniture",
            () -> CreativeTabRegistry.create(Component.translatable("itemGroup.furniture"),
                    () -> new ItemStack(ObjectRegistry.TELESCOPE.get())));

    static {
        TABS.register();
        // Every block item of the mod, in registration order.
        ObjectRegistry.BLOCK_ITEMS.forEach(item -> CreativeTabRegistry.append(FURNITURE, item));
    }
}

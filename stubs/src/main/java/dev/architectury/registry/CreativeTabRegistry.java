// Stand-in for Architectury's CreativeTabRegistry: builds creative tabs whose contents are the items appended to them.
package dev.architectury.registry;

import dev.architectury.registry.registries.DeferredSupplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

import java.util.*;
import java.util.function.Supplier;

public final class CreativeTabRegistry {
    private static final Map<CreativeModeTab, List<Supplier<? extends ItemLike>>> APPENDED = new IdentityHashMap<>();

    public static CreativeModeTab create(Component title, Supplier<ItemStack> icon) {
        CreativeModeTab[] tab = new CreativeModeTab[1];
        return tab[0] = CreativeModeTab.builder().title(title).icon(icon)
                .displayItems((parameters, output) -> APPENDED.getOrDefault(tab[0], List.of()).forEach(item -> output.accept(item.get()))).build();
    }

    // What the tab-contents event adds; asked for each time the tab's display items are built.
    @SafeVarargs
    public static <I extends ItemLike, T extends Supplier<I>> void append(DeferredSupplier<CreativeModeTab> tab, T... items) {
        APPENDED.computeIfAbsent(tab.get(), t -> new ArrayList<>()).addAll(Arrays.asList(items));
    }
}

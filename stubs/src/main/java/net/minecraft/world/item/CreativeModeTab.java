// Stand-in for Minecraft's CreativeModeTab: title, icon, generated items.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.HolderLookup;
import net.minecraft.network.chat.Component;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private Component displayName = Component.empty();
    private Supplier<ItemStack> icon = () -> ItemStack.EMPTY;
    private DisplayItemsGenerator generator = (parameters, output) -> {};
    public static Builder builder() { return new Builder(); }
    public Component getDisplayName() { return displayName; }
    public ItemStack getIconItem() { return icon.get(); }
    // Stand-in for the built contents: runs the generator on each call.
    public List<ItemStack> getDisplayItems(ItemDisplayParameters parameters) { List<ItemStack> items = new ArrayList<>(); generator.accept(parameters, items::add); return items; }
    public interface DisplayItemsGenerator { void accept(ItemDisplayParameters parameters, Output output); }
    public interface Output {
        void accept(ItemStack stack);
        default void accept(ItemLike item) { accept(new ItemStack(item)); }
    }
    public record ItemDisplayParameters(FeatureFlagSet enabledFeatures, boolean hasPermissions, HolderLookup.Provider holders) {}
    public static class Builder {
        private final CreativeModeTab tab = new CreativeModeTab();
        public Builder title(Component name) { tab.displayName = name; return this; }
        public Builder icon(Supplier<ItemStack> icon) { tab.icon = icon; return this; }
        public Builder displayItems(DisplayItemsGenerator generator) { tab.generator = generator; return this; }
        public CreativeModeTab build() { return tab; }
    }
}

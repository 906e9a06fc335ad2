// Stand-in for Minecraft's CreativeModeTab.
package net.minecraft.world.item;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.flag.*;
import net.minecraft.world.level.*;
public class CreativeModeTab {
    private Component displayName = Component.empty();
    private Supplier<ItemStack> icon = () -> ItemStack.EMPTY;
    private DisplayItemsGenerator generator = (parameters, output) -> {};
    public static Builder builder() { return new Builder(); }
    public ItemStack getIconItem() { return icon.get(); }
    // Stand-in: runs the generator on each call.
    public List<ItemStack> getDisplayItems() { List<ItemStack> items = new ArrayList<>(); generator.accept(new ItemDisplayParameters(FeatureFlags.DEFAULT_FLAGS, false, RegistryAccess.EMPTY), items::add); return items; }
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

// Stand-in for Minecraft's Item.
package net.minecraft.world.item;
import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.flag.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final int maxStackSize;
    public Item(Properties properties) { maxStackSize = properties.maxStackSize; }
    public static Item byBlock(Block block) { return BY_BLOCK.getOrDefault(block, Items.AIR); }
    public Item asItem() { return this; }
    /**
     * Every item needs only the vanilla flag, so none is gated by an experimental feature as some
     * are in Minecraft.
     */
    public boolean isEnabled(FeatureFlagSet enabled) { return FeatureFlags.VANILLA_SET.isSubsetOf(enabled); }
    public int getDefaultMaxStackSize() { return maxStackSize; }
    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }
    public String getDescriptionId() { return "item." + String.valueOf(BuiltInRegistries.ITEM.getKey(this)).replace(':', '.').replace('/', '.'); }
    public Component getName(ItemStack stack) { return Component.translatable(getDescriptionId()); }
    public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }
    public static class Properties {
        int maxStackSize = 64;
        public Properties stacksTo(int maxStackSize) { this.maxStackSize = maxStackSize; return this; }
    }
}

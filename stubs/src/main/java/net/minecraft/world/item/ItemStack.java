// Stand-in for Minecraft's ItemStack: count, custom data.
package net.minecraft.world.item;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.level.*;
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();
    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this(item.asItem(), count); }
    private ItemStack(Item item, int count) { this.item = item; this.count = count; }
    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int n) { count = n; }
    public void grow(int n) { count += n; }
    public void shrink(int n) { count -= n; }
    public void consume(int n, LivingEntity entity) { if (entity == null || !entity.hasInfiniteMaterials()) shrink(n); }
    public ItemStack split(int n) { ItemStack part = copyWithCount(Math.min(n, getCount())); shrink(part.getCount()); return part; }
    /**
     * Item default only; a max stack size component on the stack is ignored, unlike Minecraft.
     */
    public int getMaxStackSize() { return getItem().getDefaultMaxStackSize(); }
    public boolean is(Item other) { return getItem() == other; }
    public boolean is(TagKey<Item> tag) { return BuiltInRegistries.ITEM.wrapAsHolder(getItem()).is(tag); }
    public ItemStack copy() { return copyWithCount(getCount()); }
    public ItemStack copyWithCount(int n) {
        if (isEmpty()) return EMPTY;
        ItemStack copy = new ItemStack(item, n);
        copy.components.putAll(components);
        return copy;
    }
    public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }
    /**
     * Returns nothing, where Minecraft returns the previous value.
     */
    public <T> void set(DataComponentType<? super T> type, T value) { if (value == null) components.remove(type); else components.put(type, value); }
    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return a.getItem() == b.getItem() && (a.isEmpty() || a.components.equals(b.components)); }
    /**
     * A custom name component is not consulted as in Minecraft.
     */
    public Component getHoverName() { return getItem().getName(this); }
    public Tag save(HolderLookup.Provider registries) { return save(registries, new CompoundTag()); }
    /**
     * Only custom data is written, and an empty stack saves as air where Minecraft throws.
     */
    public Tag save(HolderLookup.Provider registries, Tag into) {
        CompoundTag tag = (CompoundTag) into, parts = new CompoundTag();
        tag.putString("id", BuiltInRegistries.ITEM.getKey(getItem()).toString());
        tag.putInt("count", count);
        CustomData data = get(DataComponents.CUSTOM_DATA);
        if (data != null) { tag.put("components", parts); parts.put("minecraft:custom_data", data.copyTag()); }
        return tag;
    }
    public static Optional<ItemStack> parse(HolderLookup.Provider registries, Tag tag) {
        CompoundTag c = (CompoundTag) tag, parts = c.getCompound("components");
        ResourceLocation id = ResourceLocation.tryParse(c.getString("id"));
        ItemStack stack = new ItemStack(id == null ? null : BuiltInRegistries.ITEM.get(id), c.contains("count") ? c.getInt("count") : 1);
        if (parts.contains("minecraft:custom_data")) stack.set(DataComponents.CUSTOM_DATA, CustomData.of(parts.getCompound("minecraft:custom_data")));
        return stack.isEmpty() ? Optional.empty() : Optional.of(stack);
    }
    public static ItemStack parseOptional(HolderLookup.Provider registries, CompoundTag tag) { return parse(registries, tag).orElse(EMPTY); }
}

// Stand-in for Minecraft's Inventory: main, armour, offhand slots.
package net.minecraft.world.entity.player;

import net.minecraft.core.*;
import net.minecraft.world.item.*;

public class Inventory {
    public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY), armor = NonNullList.withSize(4, ItemStack.EMPTY),
            offhand = NonNullList.withSize(1, ItemStack.EMPTY);
    public int selected;
    public final Player player;
    public Inventory(Player player) { this.player = player; }
    public ItemStack getSelected() { return selected >= 0 && selected < 9 ? items.get(selected) : ItemStack.EMPTY; }
    public boolean add(ItemStack stack) {
        if (stack.isEmpty()) return false;
        for (int pass = 0; pass < 2; pass++)
            for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
                ItemStack slot = items.get(i);
                // Merges into main slots in order, never the offhand, unlike Minecraft, which
                // tries the selected slot and offhand first.
                if (pass == 0 && !slot.isEmpty() && ItemStack.isSameItemSameComponents(slot, stack) && slot.getCount() < slot.getMaxStackSize()) {
                    int moved = Math.min(stack.getCount(), slot.getMaxStackSize() - slot.getCount());
                    slot.grow(moved);
                    stack.shrink(moved);
                } else if (pass == 1 && slot.isEmpty()) items.set(i, stack.split(Math.min(stack.getCount(), stack.getMaxStackSize())));
            }
        if (!stack.isEmpty() && player.hasInfiniteMaterials()) stack.setCount(0);
        return stack.isEmpty();
    }
}

// Stand-in for Minecraft's Inventory: a player's 36 main slots (hotbar first), armour and offhand.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
    public final NonNullList<ItemStack> armor = NonNullList.withSize(4, ItemStack.EMPTY);
    public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.EMPTY);
    public int selected;
    public final Player player;

    public Inventory(Player player) { this.player = player; }

    public ItemStack getSelected() { return selected >= 0 && selected < 9 ? items.get(selected) : ItemStack.EMPTY; }

    // Slots 0-35 main, 36-39 armour (feet to head), 40 offhand.
    public ItemStack getItem(int slot) { return slot < 36 ? items.get(slot) : slot < 40 ? armor.get(slot - 36) : offhand.get(slot - 40); }

    public void setItem(int slot, ItemStack stack) {
        if (slot < 36) items.set(slot, stack); else if (slot < 40) armor.set(slot - 36, stack); else offhand.set(slot - 40, stack);
    }

    // Merges into matching stacks, then fills empty slots; true when all of it went in (the rest stays in stack).
    public boolean add(ItemStack stack) {
        if (stack.isEmpty()) return false;
        for (int pass = 0; pass < 2; pass++)
            for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
                ItemStack slot = items.get(i);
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

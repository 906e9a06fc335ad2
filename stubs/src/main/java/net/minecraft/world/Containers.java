// Stand-in for Minecraft's Containers: drops stacks into the world as item entities.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Containers {
    public static void dropContents(Level level, BlockPos pos, NonNullList<ItemStack> stacks) {
        for (ItemStack stack : stacks) dropItemStack(level, pos.getX(), pos.getY(), pos.getZ(), stack);
    }

    // The whole stack leaves the given one (which ends empty) as one item entity inside the block space.
    public static void dropItemStack(Level level, double x, double y, double z, ItemStack stack) {
        if (stack.isEmpty()) return;
        double inset = 0.125 + level.random.nextDouble() * 0.75;
        ItemEntity item = new ItemEntity(level, Math.floor(x) + inset, Math.floor(y) + inset, Math.floor(z) + 1 - inset, stack.split(stack.getCount()));
        level.addFreshEntity(item);
    }
}

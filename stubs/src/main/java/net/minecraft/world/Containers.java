// Stand-in for Minecraft's Containers: drops stacks.
package net.minecraft.world;

import net.minecraft.core.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Containers {
    public static void dropContents(Level level, BlockPos pos, NonNullList<ItemStack> stacks) {
        for (ItemStack stack : stacks) dropItemStack(level, pos.getX(), pos.getY(), pos.getZ(), stack);
    }
    public static void dropItemStack(Level level, double x, double y, double z, ItemStack stack) {
        if (stack.isEmpty()) return;
        // Drops the whole stack as one motionless entity; Minecraft splits it into moving pieces.
        double inset = 0.125 + level.random.nextDouble() * 0.75;
        level.addFreshEntity(new ItemEntity(level, Math.floor(x) + inset, Math.floor(y) + inset, Math.floor(z) + 1 - inset, stack.split(stack.getCount())));
    }
}

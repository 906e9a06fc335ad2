// Stand-in for Minecraft's ItemCost: a trade's price.
package net.minecraft.world.item.trading;

import net.minecraft.world.level.*;

public record ItemCost(ItemLike item, int count) {}

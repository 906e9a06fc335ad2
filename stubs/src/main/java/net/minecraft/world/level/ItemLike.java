// Stand-in for Minecraft's ItemLike: has an item.
package net.minecraft.world.level;

import net.minecraft.world.item.*;

public interface ItemLike { Item asItem(); }

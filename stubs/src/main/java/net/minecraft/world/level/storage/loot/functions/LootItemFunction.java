// Stand-in for Minecraft's LootItemFunction.
package net.minecraft.world.level.storage.loot.functions;
import java.util.function.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.*;
public interface LootItemFunction extends BiFunction<ItemStack, LootContext, ItemStack> { LootItemFunctionType<? extends LootItemFunction> getType(); }

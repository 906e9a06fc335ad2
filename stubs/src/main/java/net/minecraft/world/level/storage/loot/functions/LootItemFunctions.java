// Stand-in for Minecraft's LootItemFunctions: {"function": id, ...} by the type's codec.
package net.minecraft.world.level.storage.loot.functions;

import com.mojang.serialization.Codec;
import net.minecraft.core.registries.BuiltInRegistries;

public class LootItemFunctions {
	public static final Codec<LootItemFunction> CODEC = BuiltInRegistries.LOOT_FUNCTION_TYPE.byNameCodec().dispatch("function", LootItemFunction::getType, LootItemFunctionType::codec);
}

// Stand-in for Minecraft's LootItemFunctions.
package net.minecraft.world.level.storage.loot.functions;
import com.mojang.serialization.*;
import net.minecraft.core.registries.*;
public class LootItemFunctions {
    public static final Codec<LootItemFunction> CODEC = BuiltInRegistries.LOOT_FUNCTION_TYPE.byNameCodec().dispatch("function", LootItemFunction::getType, LootItemFunctionType::codec);
}

// Stand-in for Minecraft's LootItemCondition: random_chance only.
package net.minecraft.world.level.storage.loot.predicates;
import com.mojang.serialization.*;
import java.util.function.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.storage.loot.*;
public interface LootItemCondition extends Predicate<LootContext> {
    /**
     * Only random_chance decodes here; Minecraft registers many more condition types.
     */
    Codec<LootItemCondition> DIRECT_CODEC = ResourceLocation.CODEC.dispatch("condition", c -> null, id -> id.equals(ResourceLocation.withDefaultNamespace("random_chance"))
            ? Codec.FLOAT.fieldOf("chance").<LootItemCondition>xmap(chance -> ctx -> ctx.getRandom().nextFloat() < chance, c -> 0F)
            : new MapCodec<LootItemCondition>(o -> DataResult.error(() -> "Unknown loot condition type: " + id)));
}

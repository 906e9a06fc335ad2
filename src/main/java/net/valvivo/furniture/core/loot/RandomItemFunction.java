/*
 * Loot function that replaces the incoming stack with one randomly chosen item from the whole item
 * registry. run filters the registry through the air, feature-flag and isAllowed checks, then
 * picks uniformly using the loot context's random source; CODEC reads only the shared condition
 * fields.
 */
package net.valvivo.furniture.core.loot;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemConditionalFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctionType;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.valvivo.furniture.core.registry.LootFunctionRegistry;
import net.valvivo.furniture.core.registry.TagRegistry;

import org.jetbrains.annotations.NotNull;

public class RandomItemFunction extends LootItemConditionalFunction {
    public static final MapCodec<RandomItemFunction> CODEC = RecordCodecBuilder.mapCodec(
            instance -> commonFields(instance).apply(instance, RandomItemFunction::new)
    );

    /**
     * Each entry is matched as a substring of the registry path, so "netherite" removes
     * netherite_ingot and every other path containing it, and "_head" removes any path with that
     * fragment.
     */
    private static final List<String> EXCLUDED_NAMES = List.of(
            "command_block", "creative", "debug", "spawn_egg",
            "spawn_keg", "worldshaper", "_head", "shulker",
            "netherite", "nether_star", "dragon"
    );

    protected RandomItemFunction(List<LootItemCondition> conditions) {
        super(conditions);
    }

    @Override
    protected @NotNull ItemStack run(ItemStack stack, LootContext context) {
        // The candidate list is rebuilt from the full registry on every call, and items disabled
        // by the level's feature flags are dropped.
        var candidates = BuiltInRegistries.ITEM.stream()
                .filter(item -> item != Items.AIR
                        && isAllowed(item)
                        && item.isEnabled(context.getLevel().enabledFeatures()))
                .toList();

        // With no candidates left, the original stack passes through unchanged.
        if (candidates.isEmpty()) return stack;
        // Otherwise the input stack is discarded and a fresh stack of count one is returned.
        return new ItemStack(candidates.get(context.getRandom().nextInt(candidates.size())));
    }

    private static boolean isAllowed(Item item) {
        if (BuiltInRegistries.ITEM.wrapAsHolder(item).is(TagRegistry.TRASH_BAG_BLACKLIST)) return false;
        String name = BuiltInRegistries.ITEM.getKey(item).getPath();
        return EXCLUDED_NAMES.stream().noneMatch(name::contains);
    }

    @Override
    public @NotNull LootItemFunctionType<RandomItemFunction> getType() {
        return LootFunctionRegistry.RANDOM_ITEM.get();
    }
}

/*
 * Builds a `furniture:random_item` loot function from JSON through the loot function codec and
 * applies it to stacks. A rigged random source returns a counter modulo each requested bound, so
 * repeated rolls step through every candidate index exactly once. The test checks that the set of
 * results is complete and distinct and that excluded items never appear. It then checks that a
 * roll yields a single item and that the input stack is returned untouched when a condition fails
 * or the level has no enabled features.
 */
package net.valvivo.furniture;

import static net.valvivo.furniture.Play.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctions;
import net.valvivo.furniture.core.registry.ObjectRegistry;
import org.junit.jupiter.api.Test;

/** The loot function furniture:random_item. */
class LootTest {
    private static ItemStack roll(String json, ItemStack stack, ServerLevel level, RandomSource random) {
        // `json` is spliced after the function name, so "" yields the bare function and a leading
        // comma adds more fields such as conditions.
        return LootItemFunctions.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString("{\"function\":\"furniture:random_item\"" + json + "}"))
                .getOrThrow().apply(stack, new LootContext(level, random));
    }

    @Test
    void givesAllowedItemsOrKeepsTheStack() {
        Item head = Registry.register(BuiltInRegistries.ITEM, ResourceLocation.fromNamespaceAndPath("loot_test", "zombie_head"), new Item(new Item.Properties()));
        // `n[0]` counts calls and `n[1]` holds the last bound that `nextInt` received.
        int[] n = {0, 1};
        RandomSource each = () -> new Random() {
            public int nextInt(int bound) {
                n[1] = bound;
                // Returns 0, 1, 2 and so on, wrapped by the bound, so successive rolls walk the
                // candidate list in order.
                return n[0]++ % bound;
            }
        };
        Set<Item> items = new HashSet<>();
        do items.add(roll("", ItemStack.EMPTY, server(), each).getItem());
        while (n[0] < n[1]);
        // One distinct item per index shows that no two indexes map to the same item.
        assertEquals(n[1], items.size());
        assertTrue(items.containsAll(List.of(Items.STONE, Items.DIAMOND, ObjectRegistry.MIRRORS.get("oak").get().asItem())));
        // The item registered just above under `loot_test` must never be chosen, and neither must
        // air, barrier, bedrock or the knowledge book.
        for (Item no : List.of(Items.AIR, Items.BARRIER, Items.BEDROCK, Items.KNOWLEDGE_BOOK, head)) assertFalse(items.contains(no));

        var stone = new ItemStack(Items.STONE, 5);
        // A stack of 5 still comes back as a single item.
        assertEquals(1, roll("", stone, server(), each).getCount());
        // A `random_chance` condition of 0 never passes, so the very same stack instance is
        // returned.
        assertSame(stone, roll(",\"conditions\":[{\"condition\":\"minecraft:random_chance\",\"chance\":0}]", stone, server(), each));
        // A level whose `enabledFeatures` is an empty flag set also leaves the stack untouched.
        assertSame(stone, roll("", stone, new ServerLevel(client()) {
            public FeatureFlagSet enabledFeatures() {
                return new FeatureFlagSet(0);
            }
        }, each));
    }
}

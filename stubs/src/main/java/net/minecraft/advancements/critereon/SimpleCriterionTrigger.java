// Stand-in for Minecraft's SimpleCriterionTrigger: counts per player.
package net.minecraft.advancements.critereon;
import com.google.gson.*;
import com.mojang.serialization.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;
import net.minecraft.advancements.*;
import net.minecraft.server.level.*;
public abstract class SimpleCriterionTrigger<T extends SimpleCriterionTrigger.SimpleInstance> implements CriterionTrigger<T> {
    private final Map<UUID, Integer> met = new ConcurrentHashMap<>();
    /**
     * Tests one instance decoded from empty JSON; Minecraft tests each listening advancement's
     * instance.
     */
    protected void trigger(ServerPlayer player, Predicate<T> test) { if (test.test(codec().parse(JsonOps.INSTANCE, new JsonObject()).getOrThrow())) met.merge(player.getUUID(), 1, Integer::sum); }
    // Stand-in accessor.
    public int timesTriggered(ServerPlayer player) { return met.getOrDefault(player.getUUID(), 0); }
    public interface SimpleInstance { Optional<ContextAwarePredicate> player(); }
}

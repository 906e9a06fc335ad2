// Stand-in for Minecraft's SimpleCriterionTrigger: counts, per player, triggers whose predicate accepts the instance its codec reads from {}.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.server.level.ServerPlayer;

public abstract class SimpleCriterionTrigger<T extends SimpleCriterionTrigger.SimpleInstance> implements CriterionTrigger<T> {
	private final Map<UUID, Integer> met = new ConcurrentHashMap<>();
	protected void trigger(ServerPlayer player, Predicate<T> test) { if (test.test(codec().parse(JsonOps.INSTANCE, new JsonObject()).getOrThrow())) met.merge(player.getUUID(), 1, Integer::sum); }
	// Stand-in accessor: how often the criterion was met for this player.
	public int timesTriggered(ServerPlayer player) { return met.getOrDefault(player.getUUID(), 0); }
	public interface SimpleInstance { Optional<ContextAwarePredicate> player(); }
}

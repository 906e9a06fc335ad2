/*
 * An advancement criterion with no conditions: triggering it for a player satisfies each of that
 * player's listening instances, because the test always passes.
 */
package net.valvivo.foundation.advancement;

import com.mojang.serialization.Codec;

import java.util.Optional;

import net.minecraft.advancements.critereon.ContextAwarePredicate;
import net.minecraft.advancements.critereon.SimpleCriterionTrigger;
import net.minecraft.server.level.ServerPlayer;

// Met whenever trigger is called for a player.
public class SimplePlayerTrigger extends SimpleCriterionTrigger<SimplePlayerTrigger.TriggerInstance> {
    @Override
    public Codec<TriggerInstance> codec() {
        // Codec.unit writes nothing and always decodes to the same condition-free instance, so
        // criterion data carries no fields.
        return Codec.unit(new TriggerInstance(Optional.empty()));
    }

    public void trigger(ServerPlayer player) {
        this.trigger(player, instance -> true);
    }

    public record TriggerInstance(Optional<ContextAwarePredicate> player) implements SimpleCriterionTrigger.SimpleInstance {
    }
}

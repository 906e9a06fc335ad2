// Stand-in for NeoForge's CommonHooks: the mod entity attributes that DefaultAttributes falls back to.
package net.neoforged.neoforge.common;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;

import java.util.*;
import java.util.function.Supplier;

public final class CommonHooks {
    private static final Deque<Runnable> PENDING = new ArrayDeque<>();
    private static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> ATTRIBUTES = new LinkedHashMap<>();

    // What EntityAttributeCreationEvent.put does; resolved on first look, once the entity types are registered.
    public static void putAttributes(Supplier<? extends EntityType<? extends LivingEntity>> type, Supplier<AttributeSupplier.Builder> attributes) {
        // Duplicates throw when viewed here; NeoForge throws at put.
        PENDING.add(() -> {
            if (ATTRIBUTES.putIfAbsent(type.get(), attributes.get().build()) != null)
                throw new IllegalStateException("Duplicate attributes for " + type.get());
        });
    }

    public static Map<EntityType<? extends LivingEntity>, AttributeSupplier> getAttributesView() {
        while (!PENDING.isEmpty()) {
            PENDING.peek().run();
            PENDING.poll();
        }
        return Collections.unmodifiableMap(ATTRIBUTES);
    }
}

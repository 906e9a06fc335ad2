// Stand-in for Minecraft's Brain: a mob's memories (behaviours and sensors are not modelled).
package net.minecraft.world.entity.ai;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class Brain<E extends LivingEntity> {
    private final Map<MemoryModuleType<?>, Object> memories = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <U> Optional<U> getMemory(MemoryModuleType<U> type) { return Optional.ofNullable((U) memories.get(type)); }

    public <U> void setMemory(MemoryModuleType<U> type, U value) {
        if (value == null) memories.remove(type); else memories.put(type, value);
    }

    public <U> void eraseMemory(MemoryModuleType<U> type) { memories.remove(type); }

    public boolean hasMemoryValue(MemoryModuleType<?> type) { return memories.containsKey(type); }
}

// Stand-in for Minecraft's Brain: memories only.
package net.minecraft.world.entity.ai;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.memory.*;
import java.util.*;

public class Brain<E extends LivingEntity> {
    private Map<MemoryModuleType<?>, Object> memories = new HashMap<>();
    /**
     * Unregistered types give empty; Minecraft's Brain throws.
     */
    public <U> Optional<U> getMemory(MemoryModuleType<U> type) { return Optional.ofNullable((U) memories.get(type)); }
    public <U> void setMemory(MemoryModuleType<U> type, U value) { if (value == null) memories.remove(type); else memories.put(type, value); }
}

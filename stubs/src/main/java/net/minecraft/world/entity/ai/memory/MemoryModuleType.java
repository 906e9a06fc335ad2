// Stand-in for Minecraft's MemoryModuleType: memory kinds.
package net.minecraft.world.entity.ai.memory;

import net.minecraft.core.*;

public class MemoryModuleType<U> {
    public static final MemoryModuleType<GlobalPos> JOB_SITE = new MemoryModuleType<>();
}

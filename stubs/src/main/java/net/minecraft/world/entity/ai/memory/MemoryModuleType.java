// Stand-in for Minecraft's MemoryModuleType: a kind of brain memory and the type of its value.
package net.minecraft.world.entity.ai.memory;

import net.minecraft.core.GlobalPos;

public class MemoryModuleType<U> {
    public static final MemoryModuleType<GlobalPos> JOB_SITE = new MemoryModuleType<>("job_site");
    private final String name;

    private MemoryModuleType(String name) { this.name = name; }

    @Override
    public String toString() { return "minecraft:" + name; }
}

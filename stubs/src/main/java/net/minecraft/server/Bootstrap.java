// Stand-in for Minecraft's Bootstrap: loads vanilla content.
package net.minecraft.server;

import com.google.common.reflect.*;

public class Bootstrap {
    private static boolean isBootstrapped;
    public static synchronized void bootStrap() {
        if (isBootstrapped) return;
        isBootstrapped = true;
        // This only forces these classes to initialise; Minecraft's bootStrap also freezes the
        // built-in registries.
        Reflection.initialize(net.minecraft.world.level.material.Fluids.class, net.minecraft.world.level.block.Blocks.class, net.minecraft.world.item.Items.class,
                net.minecraft.world.entity.EntityType.class, net.minecraft.world.entity.ai.village.poi.PoiTypes.class,
                net.minecraft.sounds.SoundEvents.class, net.minecraft.core.particles.ParticleTypes.class);
    }
}

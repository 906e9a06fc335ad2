// Stand-in for Minecraft's Bootstrap: loads the vanilla content into the registries, once, before anything else.
package net.minecraft.server;

import com.google.common.reflect.Reflection;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;

public class Bootstrap {
    private static volatile boolean isBootstrapped;

    public static synchronized void bootStrap() {
        if (isBootstrapped) return;
        isBootstrapped = true;
        Reflection.initialize(Fluids.class, Blocks.class, Items.class, EntityType.class, PoiTypes.class, SoundEvents.class, ParticleTypes.class);
    }
}

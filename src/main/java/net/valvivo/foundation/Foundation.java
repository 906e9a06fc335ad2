/*
 * Common start-up: init runs once behind a static flag, loads the particle registry class and
 * registers the block-info and notice packet receivers; identifier builds locations in this mod's
 * namespace.
 */
package net.valvivo.foundation;

import com.google.common.reflect.Reflection;

import net.minecraft.resources.ResourceLocation;
import net.valvivo.foundation.overlay.BlockInfoSync;
import net.valvivo.foundation.overlay.BlockNotice;
import net.valvivo.foundation.registry.FoundationParticles;

public final class Foundation {
    public static final String MOD_ID = "foundation";
    private static boolean initialized;

    public static ResourceLocation identifier(String path) {
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
    }

    public static void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        // Loading the class runs its static block, which submits the deferred particle types.
        Reflection.initialize(FoundationParticles.class);
        BlockInfoSync.init();
        BlockNotice.init();
    }
}

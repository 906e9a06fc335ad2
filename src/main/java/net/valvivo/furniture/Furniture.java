/*
 * Entry point for the mod's shared setup. It builds resource locations in the mod's namespace and
 * forces the registry classes' static initializers to run. init loads the main registries in the
 * listed order and then sets up telescope networking. commonSetup loads the flammable-block
 * registry on its own.
 */
package net.valvivo.furniture;

import com.google.common.reflect.Reflection;

import net.minecraft.resources.ResourceLocation;
import net.valvivo.furniture.core.network.TelescopeNetworking;
import net.valvivo.furniture.core.registry.EntityTypeRegistry;
import net.valvivo.furniture.core.registry.FlammableBlockRegistry;
import net.valvivo.furniture.core.registry.JukeboxSongRegistry;
import net.valvivo.furniture.core.registry.LootFunctionRegistry;
import net.valvivo.furniture.core.registry.ObjectRegistry;
import net.valvivo.furniture.core.registry.ParticleRegistry;
import net.valvivo.furniture.core.registry.SoundRegistry;
import net.valvivo.furniture.core.registry.TabRegistry;
import net.valvivo.furniture.core.registry.TagRegistry;
import net.valvivo.furniture.core.registry.TriggerRegistry;

public class Furniture {
    public static final String MOD_ID = "furniture";

    /**
     * Every ID built here uses the "furniture" namespace, so identifier("telescope") gives
     * furniture:telescope.
     */
    public static ResourceLocation identifier(String path) {
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
    }

    public static void init() {
        // Guava's Reflection.initialize only forces each class to load and run its static
        // initializer, so each registry registers its entries as a side effect of loading.
        Reflection.initialize(
                TagRegistry.class,
                ObjectRegistry.class,
                EntityTypeRegistry.class,
                TabRegistry.class,
                SoundRegistry.class,
                JukeboxSongRegistry.class,
                TriggerRegistry.class,
                LootFunctionRegistry.class,
                ParticleRegistry.class
        );
        // Runs after the registries have loaded, so the telescope packets are set up last.
        TelescopeNetworking.init();
    }

    public static void commonSetup() {
        Reflection.initialize(FlammableBlockRegistry.class);
    }
}

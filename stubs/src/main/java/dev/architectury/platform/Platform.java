// Stand-in for Architectury's Platform: asks the stand-in mod list which mods are loaded.
package dev.architectury.platform;

import net.neoforged.fml.loading.StandInLauncher;

import java.util.Arrays;

/**
 * Ids in standin.mods count as loaded; Architectury asks only the mod loader.
 */
public final class Platform {
    // Loaded: the host's own ids, every @Mod the launcher constructed, and the ids in system property standin.mods (a,b).
    public static boolean isModLoaded(String id) {
        return StandInLauncher.MODS.contains(id)
                || Arrays.stream(System.getProperty("standin.mods", "").split(",")).map(String::trim).anyMatch(id::equals);
    }
}

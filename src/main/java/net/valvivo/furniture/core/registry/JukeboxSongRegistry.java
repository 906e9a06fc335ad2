/*
 * Creates this mod's deferred register for jukebox songs and calls its register() when the class
 * first initializes; no song entries are ever queued on it.
 */
package net.valvivo.furniture.core.registry;

import dev.architectury.registry.registries.DeferredRegister;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.JukeboxSong;
import net.valvivo.furniture.Furniture;

/**
 * No songs yet.
 */
public class JukeboxSongRegistry {
    private static final DeferredRegister<JukeboxSong> SONGS = DeferredRegister.create(Furniture.MOD_ID, Registries.JUKEBOX_SONG);

    static {
        SONGS.register();
    }
}

// Stand-in for Minecraft's SoundType: block sounds.
package net.minecraft.world.level.block;

import net.minecraft.resources.*;
import net.minecraft.sounds.*;

public class SoundType {
    public static final SoundType STONE = of("stone"), WOOD = of("wood"), GRASS = of("grass"), METAL = of("metal");
    private float volume, pitch;
    private SoundEvent placeSound;
    /**
     * Only a place sound is held, whereas Minecraft's SoundType also has break, step, hit and fall
     * sounds.
     */
    public SoundType(float volume, float pitch, SoundEvent placeSound) { this.volume = volume; this.pitch = pitch; this.placeSound = placeSound; }
    private static SoundType of(String name) { return new SoundType(1F, 1F, SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace("block." + name + ".place"))); }
    public float getVolume() { return volume; }
    public float getPitch() { return pitch; }
    public SoundEvent getPlaceSound() { return placeSound; }
}

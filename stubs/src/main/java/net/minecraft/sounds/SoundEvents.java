// Stand-in for Minecraft's SoundEvents (those used here).
package net.minecraft.sounds;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
public class SoundEvents {
    public static final SoundEvent BELL_BLOCK = register("block.bell.use"), CHAIN_PLACE = register("block.chain.place"), CHISELED_BOOKSHELF_INSERT = register("block.chiseled_bookshelf.insert"),
            DECORATED_POT_INSERT = register("block.decorated_pot.insert"), FIRE_EXTINGUISH = register("block.fire.extinguish"), GRASS_BREAK = register("block.grass.break"),
            GRASS_PLACE = register("block.grass.place"), LAVA_EXTINGUISH = register("block.lava.extinguish"), LIGHTNING_BOLT_THUNDER = register("entity.lightning_bolt.thunder"),
            SPYGLASS_USE = register("item.spyglass.use"), SPYGLASS_STOP_USING = register("item.spyglass.stop_using");
    private static SoundEvent register(String name) { return Registry.register(BuiltInRegistries.SOUND_EVENT, ResourceLocation.withDefaultNamespace(name), new SoundEvent(ResourceLocation.withDefaultNamespace(name))); }
}

// Stand-in for Minecraft's SoundEvents: the vanilla ones used here.
package net.minecraft.sounds;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
	public static final SoundEvent CHAIN_PLACE = register("block.chain.place");
	public static final SoundEvent CHISELED_BOOKSHELF_INSERT = register("block.chiseled_bookshelf.insert");
	public static final SoundEvent DECORATED_POT_INSERT = register("block.decorated_pot.insert");
	public static final SoundEvent FIRE_EXTINGUISH = register("block.fire.extinguish");
	public static final SoundEvent GRASS_BREAK = register("block.grass.break");
	public static final SoundEvent GRASS_PLACE = register("block.grass.place");
	public static final SoundEvent LAVA_EXTINGUISH = register("block.lava.extinguish");
	public static final SoundEvent LIGHTNING_BOLT_THUNDER = register("entity.lightning_bolt.thunder");
	public static final SoundEvent SPYGLASS_USE = register("item.spyglass.use");
	public static final SoundEvent SPYGLASS_STOP_USING = register("item.spyglass.stop_using");
	private static SoundEvent register(String name) {
		ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
		return Registry.register(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(id));
	}
}

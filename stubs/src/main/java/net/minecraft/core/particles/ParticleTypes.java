// Stand-in for Minecraft's ParticleTypes: the vanilla ones used here.
package net.minecraft.core.particles;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class ParticleTypes {
	public static final SimpleParticleType CAMPFIRE_COSY_SMOKE = register("campfire_cosy_smoke", true);
	public static final SimpleParticleType ELECTRIC_SPARK = register("electric_spark", true);
	public static final SimpleParticleType END_ROD = register("end_rod", false);
	public static final SimpleParticleType FALLING_WATER = register("falling_water", false);
	public static final SimpleParticleType FIREWORK = register("firework", false);
	public static final SimpleParticleType NOTE = register("note", false);
	public static final SimpleParticleType SPLASH = register("splash", false);
	private static SimpleParticleType register(String name, boolean overrideLimiter) {
		return Registry.register(BuiltInRegistries.PARTICLE_TYPE, ResourceLocation.withDefaultNamespace(name), new SimpleParticleType(overrideLimiter));
	}
}

// Stand-in for Minecraft's ParticleTypes (those used here).
package net.minecraft.core.particles;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
public class ParticleTypes {
    public static final SimpleParticleType CAMPFIRE_COSY_SMOKE = register("campfire_cosy_smoke"), ELECTRIC_SPARK = register("electric_spark"), END_ROD = register("end_rod"),
            FALLING_WATER = register("falling_water"), FIREWORK = register("firework"), NOTE = register("note"), SPLASH = register("splash");
    private static SimpleParticleType register(String name) { return Registry.register(BuiltInRegistries.PARTICLE_TYPE, ResourceLocation.withDefaultNamespace(name), new SimpleParticleType(false)); }
}

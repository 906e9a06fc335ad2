// Stand-in for Minecraft's SimpleParticleType.
package net.minecraft.core.particles;
import com.mojang.serialization.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    protected SimpleParticleType(boolean overrideLimiter) { super(overrideLimiter); }
    public SimpleParticleType getType() { return this; }
    public MapCodec<SimpleParticleType> codec() { return MapCodec.unit(this); }
    public StreamCodec<RegistryFriendlyByteBuf, SimpleParticleType> streamCodec() { return StreamCodec.unit(this); }
}

// Stand-in for Minecraft's ParticleType.
package net.minecraft.core.particles;
import com.mojang.serialization.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
public abstract class ParticleType<T extends ParticleOptions> {
    /**
     * overrideLimiter is dropped here; Minecraft keeps it for the particle limit.
     */
    protected ParticleType(boolean overrideLimiter) {}
    public abstract MapCodec<T> codec();
    public abstract StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec();
}

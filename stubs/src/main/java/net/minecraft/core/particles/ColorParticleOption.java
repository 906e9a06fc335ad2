// Stand-in for Minecraft's ColorParticleOption.
package net.minecraft.core.particles;
import com.mojang.serialization.*;
import io.netty.buffer.*;
import net.minecraft.network.codec.*;
public record ColorParticleOption(ParticleType<ColorParticleOption> getType, int color) implements ParticleOptions {
    public static MapCodec<ColorParticleOption> codec(ParticleType<ColorParticleOption> type) { return Codec.INT.xmap(c -> create(type, c), ColorParticleOption::color).fieldOf("color"); }
    public static StreamCodec<? super ByteBuf, ColorParticleOption> streamCodec(ParticleType<ColorParticleOption> type) { return ByteBufCodecs.INT.map(c -> create(type, c), ColorParticleOption::color); }
    public static ColorParticleOption create(ParticleType<ColorParticleOption> type, int argb) { return new ColorParticleOption(type, argb); }
    public float getRed() { return (color >> 16 & 255) / 255F; }
    public float getGreen() { return (color >> 8 & 255) / 255F; }
    public float getBlue() { return (color & 255) / 255F; }
    public float getAlpha() { return (color >>> 24) / 255F; }
}

// Stand-in for Minecraft's ColorParticleOption: an ARGB colour.
package net.minecraft.core.particles;

import com.mojang.serialization.*;
import io.netty.buffer.ByteBuf;
import net.minecraft.network.codec.*;

public class ColorParticleOption implements ParticleOptions {
	private final ParticleType<ColorParticleOption> type;
	private final int color;
	private ColorParticleOption(ParticleType<ColorParticleOption> type, int color) { this.type = type; this.color = color; }
	public static MapCodec<ColorParticleOption> codec(ParticleType<ColorParticleOption> type) { return Codec.INT.xmap(c -> create(type, c), o -> o.color).fieldOf("color"); }
	public static StreamCodec<? super ByteBuf, ColorParticleOption> streamCodec(ParticleType<ColorParticleOption> type) { return ByteBufCodecs.INT.map(c -> create(type, c), o -> o.color); }
	public static ColorParticleOption create(ParticleType<ColorParticleOption> type, int argb) { return new ColorParticleOption(type, argb); }
	public ParticleType<ColorParticleOption> getType() { return type; }
	public float getRed() { return (color >> 16 & 255) / 255.0F; }
	public float getGreen() { return (color >> 8 & 255) / 255.0F; }
	public float getBlue() { return (color & 255) / 255.0F; }
	public float getAlpha() { return (color >>> 24) / 255.0F; }
}

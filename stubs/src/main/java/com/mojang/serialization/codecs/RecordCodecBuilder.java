// Stand-in for Mojang's RecordCodecBuilder (decoding).
package com.mojang.serialization.codecs;

import com.mojang.datafixers.Products;
import com.mojang.serialization.*;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
	public static final class Mu<O> {}
	private final MapCodec<F> decoder;
	private RecordCodecBuilder(MapCodec<F> decoder) { this.decoder = decoder; }
	public MapCodec<F> decoder() { return decoder; }
	public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) { return new RecordCodecBuilder<>(codec); }
	public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) { return builder.apply(new Instance<>()).decoder; }
	public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) { return mapCodec(builder).codec(); }
	public static final class Instance<O> { public <T1> Products.P1<Mu<O>, T1> group(RecordCodecBuilder<O, T1> t1) { return new Products.P1<>(t1); } }
}

// Stand-in for Mojang's MapCodec: decodes JSON objects.
package com.mojang.serialization;
import com.google.gson.*;
import com.mojang.serialization.codecs.*;
import java.util.function.*;
public class MapCodec<A> {
    private final Function<JsonObject, DataResult<A>> decoder;
    // Stand-in constructor.
    public MapCodec(Function<JsonObject, DataResult<A>> decoder) { this.decoder = decoder; }
    public DataResult<A> decode(JsonObject input) { return decoder.apply(input); }
    public static <A> MapCodec<A> unit(A value) { return new MapCodec<>(o -> DataResult.success(value)); }
    public Codec<A> codec() { return j -> j != null && j.isJsonObject() ? decode(j.getAsJsonObject()) : DataResult.error(() -> "Not a JSON object: " + j); }
    /**
     * The getter goes unused, so nothing can encode; Mojang's MapCodec keeps it for encoding.
     */
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return RecordCodecBuilder.of(getter, this); }
    public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) { return new MapCodec<>(o -> decode(o).map(to)); }
}

// Stand-in for Mojang's Codec: decodes Gson trees.
package com.mojang.serialization;
import com.google.gson.*;
import java.util.*;
import java.util.function.*;
public interface Codec<A> {
    Codec<String> STRING = j -> prim(j, JsonPrimitive::isString, JsonElement::getAsString);
    Codec<Integer> INT = j -> prim(j, JsonPrimitive::isNumber, JsonElement::getAsInt);
    Codec<Float> FLOAT = j -> prim(j, JsonPrimitive::isNumber, JsonElement::getAsFloat);
    // Stand-in hook.
    DataResult<A> read(JsonElement json);
    /**
     * ops is ignored and input must be a JsonElement, while Mojang's Codec works over any
     * DynamicOps.
     */
    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return read((JsonElement) input); }
    private static <A> DataResult<A> prim(JsonElement j, Predicate<JsonPrimitive> is, Function<JsonElement, A> get) {
        return j != null && j.isJsonPrimitive() && is.test(j.getAsJsonPrimitive()) ? DataResult.success(get.apply(j)) : DataResult.error(() -> "Bad value: " + j);
    }
    static <A> Codec<A> unit(A value) { return j -> DataResult.success(value); }
    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) { return j -> read(j).flatMap(a -> (DataResult<S>) to.apply(a)); }
    /**
     * The from function is dropped, so these codecs only decode; Mojang's also encode.
     */
    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) { return j -> read(j).map(to); }
    default Codec<List<A>> listOf() {
        return j -> {
            if (j == null || !j.isJsonArray()) return DataResult.error(() -> "Not a list: " + j);
            DataResult<List<A>> out = DataResult.success(new ArrayList<>());
            for (JsonElement e : j.getAsJsonArray()) out = out.flatMap(l -> read(e).map(a -> { l.add(a); return l; }));
            return out;
        };
    }
    default MapCodec<A> fieldOf(String name) { return new MapCodec<>(o -> o.has(name) ? read(o.get(name)) : DataResult.error(() -> "No key " + name + " in " + o)); }
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) { return new MapCodec<>(o -> o.has(name) ? read(o.get(name)) : DataResult.success(defaultValue)); }
    default <E> Codec<E> dispatch(String typeKey, Function<? super E, ? extends A> type, Function<? super A, ? extends MapCodec<? extends E>> codec) {
        return j -> j == null || !j.isJsonObject() ? DataResult.error(() -> "Not a JSON object: " + j)
                : fieldOf(typeKey).decode(j.getAsJsonObject()).flatMap(a -> codec.apply(a).decode(j.getAsJsonObject()).map(e -> (E) e));
    }
}

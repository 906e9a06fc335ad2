// Stand-in for Minecraft's Registry: ids to values.
package net.minecraft.core;

import com.mojang.serialization.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.resources.*;

public interface Registry<T> extends Iterable<T> {
	ResourceKey<? extends Registry<T>> key();
	T get(ResourceLocation id);
	ResourceLocation getKey(T value);
	Holder<T> wrapAsHolder(T value);
	Stream<T> stream();
	Set<ResourceLocation> keySet();
	boolean containsKey(ResourceLocation id);
	default Iterator<T> iterator() { return stream().iterator(); }
	default Codec<T> byNameCodec() { return ResourceLocation.CODEC.comapFlatMap(id -> containsKey(id) ? DataResult.success(get(id)) : DataResult.error(() -> "Unknown registry key in " + key() + ": " + id), this::getKey); }
	static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) { return register(registry, ResourceKey.create(registry.key(), id), value); }
	static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) { ((MappedRegistry<V>) registry).register(key, value); return value; }
}

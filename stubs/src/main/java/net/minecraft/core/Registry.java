// Stand-in for Minecraft's Registry.
package net.minecraft.core;
import com.mojang.serialization.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.resources.*;
public interface Registry<T> {
    ResourceKey<? extends Registry<T>> key();
    T get(ResourceLocation id);
    ResourceLocation getKey(T value);
    Holder<T> wrapAsHolder(T value);
    Stream<T> stream();
    Set<ResourceLocation> keySet();
    boolean containsKey(ResourceLocation id);
    default Codec<T> byNameCodec() { return ResourceLocation.CODEC.comapFlatMap(id -> containsKey(id) ? DataResult.success(get(id)) : DataResult.error(() -> "Unknown registry key in " + key() + ": " + id), this::getKey); }
    static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) { ((MappedRegistry<V>) registry).register(ResourceKey.create(registry.key(), id), value); return value; }
}

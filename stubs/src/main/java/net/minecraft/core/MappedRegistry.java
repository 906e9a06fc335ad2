// Stand-in for Minecraft's MappedRegistry.
package net.minecraft.core;
import java.util.*;
import java.util.stream.*;
import net.minecraft.resources.*;
public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    public MappedRegistry(ResourceKey<? extends Registry<T>> key) { this.key = key; }
    /**
     * Never frozen, so registration works at any time; Minecraft's registry throws once it is
     * frozen.
     */
    public synchronized Holder.Reference<T> register(ResourceKey<T> id, T value) {
        if (byId.containsKey(id.location()) || byValue.containsKey(value)) throw new IllegalStateException("Adding duplicate " + id + " to registry");
        Holder.Reference<T> holder = new Holder.Reference<>(id, value);
        byId.put(id.location(), holder);
        byValue.put(value, holder);
        return holder;
    }
    public ResourceKey<? extends Registry<T>> key() { return key; }
    public T get(ResourceLocation id) { return byId.containsKey(id) ? byId.get(id).value() : null; }
    public ResourceLocation getKey(T value) { return byValue.containsKey(value) ? byValue.get(value).key().location() : null; }
    public Holder<T> wrapAsHolder(T value) { return byValue.containsKey(value) ? byValue.get(value) : Holder.direct(value); }
    public Stream<T> stream() { return List.copyOf(byId.values()).stream().map(Holder::value); }
    public Set<ResourceLocation> keySet() { return Collections.unmodifiableSet(byId.keySet()); }
    public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }
}

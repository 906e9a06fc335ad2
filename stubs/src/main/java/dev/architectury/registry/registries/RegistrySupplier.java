// Stand-in for Architectury's RegistrySupplier: a queued registry entry, present once its DeferredRegister registered it.
package dev.architectury.registry.registries;

import net.minecraft.resources.ResourceLocation;

import java.util.function.Supplier;

public final class RegistrySupplier<T> implements DeferredSupplier<T> {
    private final ResourceLocation id;
    final Supplier<? extends T> factory;
    T value;

    RegistrySupplier(ResourceLocation id, Supplier<? extends T> factory) {
        this.id = id;
        this.factory = factory;
    }

    public ResourceLocation getId() { return id; }

    public boolean isPresent() { return value != null; }

    public T get() {
        if (value == null) throw new NullPointerException("Registry object not present: " + id);
        return value;
    }

    public String toString() { return "RegistrySupplier[" + id + "]"; }
}

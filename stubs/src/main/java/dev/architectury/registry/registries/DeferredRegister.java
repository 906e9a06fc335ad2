// Stand-in for Architectury's DeferredRegister: queues entries, then register() puts them, in order, into the
// BuiltInRegistries registry named by the key; entries added afterwards are registered at once.
package dev.architectury.registry.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class DeferredRegister<T> {
    private final String modId;
    private final ResourceKey<Registry<T>> key;
    private final List<RegistrySupplier<? extends T>> entries = new ArrayList<>();
    private Registry<T> registry;

    private DeferredRegister(String modId, ResourceKey<Registry<T>> key) {
        this.modId = modId;
        this.key = key;
    }

    public static <T> DeferredRegister<T> create(String modId, ResourceKey<Registry<T>> key) { return new DeferredRegister<>(modId, key); }

    public <R extends T> RegistrySupplier<R> register(String id, Supplier<? extends R> supplier) {
        RegistrySupplier<R> entry = new RegistrySupplier<>(ResourceLocation.fromNamespaceAndPath(modId, id), supplier);
        entries.add(entry);
        if (registry != null) put(entry);
        return entry;
    }

    @SuppressWarnings("unchecked")
    public void register() {
        if (registry != null) throw new IllegalStateException("Cannot register a deferred register twice!");
        // Entries go straight into the built-in registry here, whereas Architectury on NeoForge
        // hands them to the registry events, which apply them later.
        registry = (Registry<T>) BuiltInRegistries.REGISTRY.get(key.location());
        if (registry == null) throw new IllegalStateException("No registry " + key.location());
        entries.forEach(this::put);
    }

    private <R extends T> void put(RegistrySupplier<R> entry) { entry.value = Registry.register(registry, entry.getId(), entry.factory.get()); }
}

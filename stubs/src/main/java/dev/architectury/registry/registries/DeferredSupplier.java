// Stand-in for Architectury's DeferredSupplier: a supplier of a registry entry known by its id.
package dev.architectury.registry.registries;

import net.minecraft.resources.ResourceLocation;

import java.util.function.Supplier;

public interface DeferredSupplier<T> extends Supplier<T> {
    ResourceLocation getId();
}

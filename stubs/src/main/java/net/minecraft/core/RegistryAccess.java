// Stand-in for Minecraft's RegistryAccess.
package net.minecraft.core;
public interface RegistryAccess extends HolderLookup.Provider {
    Frozen EMPTY = new Frozen() {};
    interface Frozen extends RegistryAccess {}
}

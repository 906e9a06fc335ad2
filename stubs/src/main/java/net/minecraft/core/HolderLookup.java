// Stand-in for Minecraft's HolderLookup (Provider only).
package net.minecraft.core;
public interface HolderLookup<T> { interface Provider {} }

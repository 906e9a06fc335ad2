// Stand-in for Minecraft's DataComponentType (key only).
package net.minecraft.core.component;
public interface DataComponentType<T> {}

// Stand-in for Minecraft's Packet (marker).
package net.minecraft.network.protocol;
public interface Packet<T> {}

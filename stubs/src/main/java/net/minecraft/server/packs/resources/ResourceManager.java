// Stand-in for Minecraft's ResourceManager: no client resources ship.
package net.minecraft.server.packs.resources;

public interface ResourceManager {}

// Stand-in for Minecraft's ClientPacketListener: the game connection.
package net.minecraft.client.multiplayer;

/**
 * Empty here; Minecraft's handles every packet from the server.
 */
public class ClientPacketListener {}

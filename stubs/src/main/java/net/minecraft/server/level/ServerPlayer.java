// Stand-in for Minecraft's ServerPlayer: the server's copy of the player.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

import java.util.UUID;

public class ServerPlayer extends Player {
    public final MinecraftServer server;

    public ServerPlayer(MinecraftServer server, ServerLevel level, UUID uuid) {
        super(level, uuid, null);
        this.server = server;
    }

    public ServerLevel serverLevel() { return (ServerLevel) level(); }
}

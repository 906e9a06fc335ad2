// Stand-in for Minecraft's ServerPlayer: the server's player.
package net.minecraft.server.level;

import net.minecraft.server.*;
import net.minecraft.world.entity.player.*;
import java.util.*;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    public ServerPlayer(MinecraftServer server, ServerLevel level, UUID uuid) { super(level, uuid, null); this.server = server; }
}

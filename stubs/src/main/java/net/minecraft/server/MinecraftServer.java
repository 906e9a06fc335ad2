// Stand-in for Minecraft's MinecraftServer: integrated game: levels, players, ticks.
package net.minecraft.server;

import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;
import java.util.*;
import java.util.function.*;

public class MinecraftServer {
    private ClientLevel clientLevel = new ClientLevel(Level.OVERWORLD);
    private ServerLevel overworld = new ServerLevel(clientLevel);
    private LocalPlayer localPlayer;
    public MinecraftServer() {
        UUID uuid = UUID.nameUUIDFromBytes("OfflinePlayer:Player".getBytes());
        ServerPlayer player = new ServerPlayer(this, overworld, uuid);
        localPlayer = new LocalPlayer(clientLevel, uuid, player.getInventory());
        overworld.addNewPlayer(player);
        clientLevel.addEntity(localPlayer);
    }
    public ServerLevel overworld() { return overworld; }
    public ClientLevel clientLevel() { return clientLevel; }
    public List<ServerPlayer> getPlayers() { return overworld.players(); }
    public LocalPlayer localPlayer() { return localPlayer; }
    /**
     * This always returns the empty access; Minecraft's server returns its loaded registries.
     */
    public RegistryAccess.Frozen registryAccess() { return RegistryAccess.EMPTY; }
    public void tickServer(BooleanSupplier hasTimeLeft) { overworld.tick(hasTimeLeft); }
}

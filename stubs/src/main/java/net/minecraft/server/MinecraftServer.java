// Stand-in for Minecraft's MinecraftServer in an integrated game: one overworld (an empty air world) with its
// client copy, one server player and its local-player twin sharing an inventory; ticks the server side.
package net.minecraft.server;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

public class MinecraftServer {
    private final ClientLevel clientLevel = new ClientLevel(Level.OVERWORLD);
    private final ServerLevel overworld = new ServerLevel(this, clientLevel);
    private final ServerPlayer player;
    private final LocalPlayer localPlayer;
    private int tickCount;

    public MinecraftServer() {
        UUID uuid = UUID.nameUUIDFromBytes("OfflinePlayer:Player".getBytes());
        player = new ServerPlayer(this, overworld, uuid);
        localPlayer = new LocalPlayer(clientLevel, uuid, player.getInventory());
        overworld.addNewPlayer(player);
        clientLevel.addEntity(localPlayer);
    }

    public ServerLevel overworld() { return overworld; }

    public ClientLevel clientLevel() { return clientLevel; }

    public List<ServerPlayer> getPlayers() { return overworld.players(); }

    public LocalPlayer localPlayer() { return localPlayer; }

    public RegistryAccess.Frozen registryAccess() { return RegistryAccess.EMPTY; }

    public int getTickCount() { return tickCount; }

    public void tickServer(BooleanSupplier hasTimeLeft) {
        tickCount++;
        overworld.tick(hasTimeLeft);
    }
}

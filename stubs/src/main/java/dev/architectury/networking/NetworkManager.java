// Stand-in for Architectury's NetworkManager: both sides in one process; every payload goes through its
// StreamCodec into a Netty-backed RegistryFriendlyByteBuf and is decoded again before its receiver runs.
package dev.architectury.networking;

import dev.architectury.utils.Env;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.fml.loading.StandInLauncher;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public final class NetworkManager {
    private static final Map<Side, Map<ResourceLocation, Receiver<?>>> RECEIVERS = new EnumMap<>(Side.class);

    public static Side s2c() { return Side.S2C; }

    public static Side c2s() { return Side.C2S; }

    public static <T extends CustomPacketPayload> void registerReceiver(Side side, CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec, NetworkReceiver<T> receiver) {
        if (RECEIVERS.computeIfAbsent(side, s -> new HashMap<>()).putIfAbsent(type.id(), new Receiver<>(codec, receiver)) != null)
            throw new IllegalStateException("Duplicate " + side + " receiver for " + type.id());
        StandInLauncher.note("packet " + side, type.id());
    }

    // Reaches the integrated server as the server twin of the local player.
    public static void sendToServer(CustomPacketPayload payload) {
        // Reaches only an integrated server in this process, while Architectury's sends over the
        // client's connection to any server.
        Minecraft mc = Minecraft.getInstance();
        MinecraftServer server = mc.getSingleplayerServer();
        for (ServerPlayer p : server.getPlayers())
            if (p.getUUID().equals(mc.player.getUUID())) deliver(Side.C2S, payload, p, Env.SERVER, server);
    }

    // Reaches the one client only when the player is the local player's server twin.
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        // Players other than the local one get nothing, where Architectury sends to each player's
        // own connection.
        Minecraft mc = Minecraft.getInstance();
        if (mc.player != null && mc.player.getUUID().equals(player.getUUID()))
            deliver(Side.S2C, payload, mc.player, Env.CLIENT, mc.getSingleplayerServer());
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void deliver(Side side, CustomPacketPayload payload, Player player, Env env, MinecraftServer server) {
        Receiver<T> r = (Receiver<T>) RECEIVERS.getOrDefault(side, Map.of()).get(payload.type().id());
        if (r == null) throw new IllegalStateException("No " + side + " receiver for " + payload.type().id());
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), server.registryAccess());
        r.codec.encode(buf, (T) payload);
        T decoded = r.codec.decode(buf);
        if (buf.readableBytes() > 0)
            throw new IllegalStateException(payload.type().id() + " left " + buf.readableBytes() + " bytes unread");
        r.receiver.receive(decoded, new Context(player, env));
    }

    public enum Side {
        S2C, C2S
    }

    @FunctionalInterface
    public interface NetworkReceiver<T> {
        void receive(T value, PacketContext context);
    }

    public interface PacketContext {
        Player getPlayer();

        // The receiver already runs on the game thread, where the real game runs queued work at once too.
        void queue(Runnable runnable);

        Env getEnvironment();
    }

    private record Receiver<T>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, NetworkReceiver<T> receiver) {}

    private record Context(Player getPlayer, Env getEnvironment) implements PacketContext {
        public void queue(Runnable runnable) { runnable.run(); }
    }
}

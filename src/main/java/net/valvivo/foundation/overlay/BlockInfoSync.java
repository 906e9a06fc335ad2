/*
 * Client-server round trip for block data the client does not have. poll sends a request on each
 * call and returns the last reply cached for that position, so new data appears one round trip
 * later. The server checks the requester is within 64 blocks, lets every handler write into one
 * new tag, and replies; the client stores the tag by position. init registers both receivers.
 */
package net.valvivo.foundation.overlay;

import dev.architectury.networking.NetworkManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.valvivo.foundation.Foundation;

// The client asks about a block; the server fills a fresh tag with every handler and replies.
public final class BlockInfoSync {
    private static final List<Handler> HANDLERS = new ArrayList<>();
    /**
     * Keyed by position alone; a newer reply for the same position replaces the older tag.
     */
    private static final Map<BlockPos, CompoundTag> RECEIVED = new HashMap<>();

    public interface Handler {
        void write(ServerLevel level, BlockPos pos, ServerPlayer player, CompoundTag tag);
    }

    public static void registerHandler(Handler handler) {
        HANDLERS.add(handler);
    }

    // The latest tag sent for pos (empty before any); asks again.
    public static CompoundTag poll(Level level, BlockPos pos) {
        // Sends on every call, so polling each frame sends a request each frame.
        NetworkManager.sendToServer(new Request(pos.immutable()));
        // A position with no reply yet gets a new empty tag, which is not stored in the map.
        return RECEIVED.getOrDefault(pos, new CompoundTag());
    }

    public static void init() {
        // queue moves the work onto the game thread before the level and handlers are touched.
        NetworkManager.registerReceiver(NetworkManager.c2s(), Request.TYPE, Request.CODEC, (packet, ctx) -> ctx.queue(() -> {
            if (ctx.getPlayer() instanceof ServerPlayer player && player.level() instanceof ServerLevel level
                    && player.blockPosition().distSqr(packet.pos()) <= 4096) {
                CompoundTag tag = new CompoundTag();
                // Handlers share one tag in registration order, so a later handler overwrites any
                // key an earlier one wrote.
                HANDLERS.forEach(handler -> handler.write(level, packet.pos(), player, tag));
                NetworkManager.sendToPlayer(player, new Reply(packet.pos(), tag));
            }
        }));
        // Queued onto the client thread, then stored under the reply's position.
        NetworkManager.registerReceiver(NetworkManager.s2c(), Reply.TYPE, Reply.CODEC, (packet, ctx) -> ctx.queue(() -> RECEIVED.put(packet.pos(), packet.tag())));
    }

    public record Request(BlockPos pos) implements CustomPacketPayload {
        public static final Type<Request> TYPE = new Type<>(Foundation.identifier("block_info_request"));
        public static final StreamCodec<RegistryFriendlyByteBuf, Request> CODEC = StreamCodec.composite(
                BlockPos.STREAM_CODEC, Request::pos, Request::new);

        @Override
        public Type<Request> type() {
            return TYPE;
        }
    }

    public record Reply(BlockPos pos, CompoundTag tag) implements CustomPacketPayload {
        public static final Type<Reply> TYPE = new Type<>(Foundation.identifier("block_info"));
        public static final StreamCodec<RegistryFriendlyByteBuf, Reply> CODEC = StreamCodec.composite(
                BlockPos.STREAM_CODEC, Reply::pos, ByteBufCodecs.COMPOUND_TAG, Reply::tag, Reply::new);

        @Override
        public Type<Reply> type() {
            return TYPE;
        }
    }
}

/*
 * Server-to-client packet that puts a notice in one player's block-info overlay. send reduces the
 * component to one string, the translation key when the text is translatable and its plain text
 * otherwise. The receiver rebuilds it with Component.translatable, so translation arguments and
 * style are not carried, and plain text shows as written unless it matches a key.
 */
package net.valvivo.foundation.overlay;

import dev.architectury.networking.NetworkManager;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.valvivo.foundation.Foundation;

// An overlay notice about a block for one player; only its translation key (or text) travels.
public record BlockNotice(BlockPos pos, String key) implements CustomPacketPayload {
    public static final Type<BlockNotice> TYPE = new Type<>(Foundation.identifier("block_notice"));
    public static final StreamCodec<RegistryFriendlyByteBuf, BlockNotice> CODEC = StreamCodec.composite(
            BlockPos.STREAM_CODEC, BlockNotice::pos, ByteBufCodecs.STRING_UTF8, BlockNotice::key, BlockNotice::new);

    public static void send(ServerPlayer player, BlockPos pos, Component text) {
        NetworkManager.sendToPlayer(player, new BlockNotice(pos, text.getContents() instanceof TranslatableContents translatable
                ? translatable.getKey() : text.getString()));
    }

    public static void init() {
        // Queued onto the client thread before the overlay's static notice fields are set.
        NetworkManager.registerReceiver(NetworkManager.s2c(), TYPE, CODEC, (packet, ctx) -> ctx.queue(() ->
                BlockInfoOverlay.showNotice(packet.pos(), Component.translatable(packet.key()))));
    }

    @Override
    public Type<BlockNotice> type() {
        return TYPE;
    }
}

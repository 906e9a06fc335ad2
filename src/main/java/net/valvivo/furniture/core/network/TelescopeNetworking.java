/*
 * Server-side networking for telescopes: init registers two client-to-server receivers and a
 * block-info sync handler, and packets are only handled once it has run. Each receiver queues its
 * work, ignores senders that aren't server players or that are farther than maxDistanceSqr from
 * the packet position, then acts. UsePacket claims or releases the telescope's user and may fire
 * the stargazer trigger, while ShootingStarPacket only fires its own trigger. writeWeather adds
 * the level's weather timers to a synced tag for telescope positions.
 */
package net.valvivo.furniture.core.network;

import dev.architectury.networking.NetworkManager;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.level.storage.ServerLevelData;
import net.valvivo.foundation.advancement.SimplePlayerTrigger;
import net.valvivo.foundation.overlay.BlockInfoSync;
import net.valvivo.furniture.Furniture;
import net.valvivo.furniture.core.block.TelescopeBlock;
import net.valvivo.furniture.core.block.entity.TelescopeBlockEntity;
import net.valvivo.furniture.core.registry.TriggerRegistry;
import net.valvivo.furniture.platform.PlatformHelper;

import org.jetbrains.annotations.NotNull;

public final class TelescopeNetworking {
    /**
     * Tag keys written by writeWeather; code reading the synced tag has to use these same strings.
     */
    public static final String CLEAR_TIME = "furniture_clear_time";
    public static final String RAIN_TIME = "furniture_rain_time";
    public static final String THUNDER_TIME = "furniture_thunder_time";

    private TelescopeNetworking() {
    }

    public static void init() {
        NetworkManager.registerReceiver(
                NetworkManager.c2s(),
                UsePacket.TYPE,
                UsePacket.CODEC,
                (packet, ctx) -> ctx.queue(() -> {
                    if (!(ctx.getPlayer() instanceof ServerPlayer player)) {
                        return;
                    }

                    // The position comes from the client, so it is checked against the sender's
                    // own position; both sides of the comparison are squared, which avoids a
                    // square root.
                    if (player.blockPosition().distSqr(packet.pos()) > maxDistanceSqr()) {
                        return;
                    }

                    // A null result means no telescope block entity could be obtained, and the
                    // packet is dropped.
                    TelescopeBlockEntity be = TelescopeBlock.getOrCreateBlockEntity(player.level(), packet.pos());
                    if (be == null) {
                        return;
                    }

                    // Starting use overwrites any existing user. Stopping clears the user only
                    // when this player holds it, so one player's stop packet can't release another
                    // player's claim.
                    if (packet.using()) {
                        be.setUser(player.getUUID());

                        if (player.level().isNight()) {
                            TriggerRegistry.STARGAZER.get().trigger(player);
                        }
                    } else if (player.getUUID().equals(be.getUser())) {
                        be.setUser(null);
                    }
                })
        );

        NetworkManager.registerReceiver(
                NetworkManager.c2s(),
                ShootingStarPacket.TYPE,
                ShootingStarPacket.CODEC,
                (packet, ctx) -> ctx.queue(() -> {
                    if (!(ctx.getPlayer() instanceof ServerPlayer player)) {
                        return;
                    }

                    if (player.blockPosition().distSqr(packet.pos()) > maxDistanceSqr()) {
                        return;
                    }

                    // Unlike UsePacket, this checks only the block type and not the telescope's
                    // current user.
                    if (!(player.level().getBlockState(packet.pos()).getBlock() instanceof TelescopeBlock)) {
                        return;
                    }

                    if (player.level().isNight()) {
                        TriggerRegistry.SHOOTING_STAR.get().trigger(player);
                    }
                })
        );

        // BlockInfoSync calls writeWeather with the level, position, player and tag to fill.
        BlockInfoSync.registerHandler(TelescopeNetworking::writeWeather);
    }

    /**
     * Leaves the tag untouched unless the position holds a telescope and the level data is
     * ServerLevelData, the type that exposes the weather timers.
     */
    private static void writeWeather(ServerLevel level, BlockPos pos, ServerPlayer player, CompoundTag tag) {
        if (!(level.getBlockState(pos).getBlock() instanceof TelescopeBlock)) {
            return;
        }

        if (!(level.getLevelData() instanceof ServerLevelData data)) {
            return;
        }

        tag.putInt(CLEAR_TIME, data.getClearWeatherTime());
        tag.putInt(RAIN_TIME, data.getRainTime());
        tag.putInt(THUNDER_TIME, data.getThunderTime());
    }

    // Configured telescope range plus a small margin, squared for distance checks.
    private static double maxDistanceSqr() {
        // For example, a configured range of 64 gives 69 blocks and a squared limit of 4761.
        double blocks = PlatformHelper.getTelescopeMaxDistance() + 5.0;
        return Mth.square(blocks);
    }

    /**
     * pos names the telescope, and using is true when the player starts looking and false when
     * they stop. The composite codec writes pos before the boolean, which fixes the wire order.
     */
    public record UsePacket(BlockPos pos, boolean using) implements CustomPacketPayload {
        public static final Type<UsePacket> TYPE = new Type<>(Furniture.identifier("telescope_use"));
        public static final StreamCodec<RegistryFriendlyByteBuf, UsePacket> CODEC = StreamCodec.composite(
                BlockPos.STREAM_CODEC,
                UsePacket::pos,
                ByteBufCodecs.BOOL,
                UsePacket::using,
                UsePacket::new
        );

        @Override
        public @NotNull Type<? extends CustomPacketPayload> type() {
            return TYPE;
        }
    }

    public record ShootingStarPacket(BlockPos pos) implements CustomPacketPayload {
        public static final Type<ShootingStarPacket> TYPE = new Type<>(Furniture.identifier("shooting_star"));

        public static final StreamCodec<RegistryFriendlyByteBuf, ShootingStarPacket> CODEC = StreamCodec.composite(
                BlockPos.STREAM_CODEC,
                ShootingStarPacket::pos,
                ShootingStarPacket::new
        );

        @Override
        public @NotNull Type<? extends CustomPacketPayload> type() {
            return TYPE;
        }
    }
}

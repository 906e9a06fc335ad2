// Stand-in for Minecraft's MultiPlayerGameMode: client, then server use.
package net.minecraft.client.multiplayer;

import net.minecraft.client.*;
import net.minecraft.client.player.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.phys.*;

public class MultiPlayerGameMode {
    private final Minecraft minecraft;
    public MultiPlayerGameMode(Minecraft minecraft) { this.minecraft = minecraft; }

    public InteractionResult useItemOn(LocalPlayer player, InteractionHand hand, BlockHitResult hit) {
        // The click runs locally and then runs again directly on the integrated server's first
        // player, instead of being sent as packets as in the real class.
        InteractionResult result = ServerPlayerGameMode.useItemOn(player, minecraft.level, player.getItemInHand(hand), hand, hit);
        MinecraftServer server = minecraft.getSingleplayerServer();
        ServerPlayer serverPlayer = server.getPlayers().get(0);
        serverPlayer.setShiftKeyDown(player.isShiftKeyDown()); // look and sneak packets go before the click
        serverPlayer.setYRot(player.getYRot());
        serverPlayer.setXRot(player.getXRot());
        ServerPlayerGameMode.useItemOn(serverPlayer, server.overworld(), serverPlayer.getItemInHand(hand), hand, hit);
        return result;
    }
}

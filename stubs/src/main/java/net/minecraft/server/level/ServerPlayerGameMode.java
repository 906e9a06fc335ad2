// Stand-in for Minecraft's ServerPlayerGameMode: how a player's use of a block, and breaking one, play out
// (static here, and run for both the client and the server copy of the player).
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class ServerPlayerGameMode {
    // The block's item interaction, then (main hand) its empty-hand interaction, unless the player sneaks holding
    // something; if nothing took the click, a block item is placed. The client predicts on a copy of the stack,
    // as its inventory would be corrected from the server's.
    public static InteractionResult useItemOn(Player player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        if (level.isClientSide) stack = stack.copy();
        BlockState state = level.getBlockState(hit.getBlockPos());
        boolean bypass = player.isSecondaryUseActive() && (!player.getMainHandItem().isEmpty() || !player.getOffhandItem().isEmpty());
        if (!bypass) {
            ItemInteractionResult result = state.useItemOn(stack, level, player, hand, hit);
            if (result.consumesAction()) return result.result();
            if (result == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION && hand == InteractionHand.MAIN_HAND) {
                InteractionResult plain = state.useWithoutItem(level, player, hit);
                if (plain.consumesAction()) return plain;
            }
        }
        if (!stack.isEmpty() && stack.getItem() instanceof BlockItem item) return item.useOn(new BlockPlaceContext(player, hand, stack, hit));
        return InteractionResult.PASS;
    }

    public static boolean destroyBlock(Player player, Level level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        if (state.isAir()) return false;
        BlockState destroyed = state.getBlock().playerWillDestroy(level, pos, state, player);
        boolean removed = level.removeBlock(pos, false);
        if (removed) state.getBlock().destroy(level, pos, destroyed);
        return removed;
    }
}

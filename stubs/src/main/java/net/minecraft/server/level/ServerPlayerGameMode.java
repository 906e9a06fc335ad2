// Stand-in for Minecraft's ServerPlayerGameMode: block use flow (static).
package net.minecraft.server.level;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public class ServerPlayerGameMode {
    // Unless sneaking with something in hand: the block's item use, then (main hand) its empty-hand use; if neither
    // took the click, a block item is placed. The client predicts on a copy, as the server corrects its inventory.
    public static InteractionResult useItemOn(Player player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        if (level.isClientSide) stack = stack.copy();
        BlockState state = level.getBlockState(hit.getBlockPos());
        if (!player.isSecondaryUseActive() || player.getMainHandItem().isEmpty() && player.getOffhandItem().isEmpty()) {
            ItemInteractionResult result = state.useItemOn(stack, level, player, hand, hit);
            if (result.consumesAction()) return result.result();
            if (result == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION && hand == InteractionHand.MAIN_HAND) {
                InteractionResult plain = state.useWithoutItem(level, player, hit);
                if (plain.consumesAction()) return plain;
            }
        }
        // Only block items; the game calls useOn for any non-empty item not on cooldown.
        return stack.getItem() instanceof BlockItem item && !stack.isEmpty() ? item.useOn(new BlockPlaceContext(player, hand, stack, hit)) : InteractionResult.PASS;
    }
}

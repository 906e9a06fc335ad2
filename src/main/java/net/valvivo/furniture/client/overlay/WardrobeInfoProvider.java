/*
 * Lists the non-empty stacks stored in a two-block wardrobe as item rows with their display names,
 * followed by a hint. It finds the block entity on the lower half, so the same list appears
 * whichever half is looked at.
 */
package net.valvivo.furniture.client.overlay;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.BlockHitResult;
import net.valvivo.foundation.block.WardrobeBlock;
import net.valvivo.foundation.block.WardrobeBlockEntity;
import net.valvivo.foundation.overlay.BlockInfoProvider;
import net.valvivo.foundation.overlay.InfoSection;
import net.valvivo.furniture.platform.PlatformHelper;

import org.jetbrains.annotations.Nullable;

public class WardrobeInfoProvider implements BlockInfoProvider {

    @Override
    public List<InfoSection> describe(final Level level, final BlockPos pos, final BlockState state, @Nullable final BlockHitResult hit) {
        if (!PlatformHelper.showWardrobeInfo()) {
            return List.of();
        }
        if (!(state.getBlock() instanceof WardrobeBlock)) {
            return List.of();
        }

        // The block entity lives on the lower half, so looking at the upper half reads the block
        // below. Without a WardrobeBlockEntity there, nothing is shown, not even the hint.
        final BlockPos basePos = state.getValue(WardrobeBlock.HALF) == DoubleBlockHalf.UPPER ? pos.below() : pos;
        if (!(level.getBlockEntity(basePos) instanceof WardrobeBlockEntity wardrobe)) {
            return List.of();
        }

        final List<InfoSection.Row> rows = new ArrayList<>();
        // Empty slots are skipped. A wardrobe with no stored items therefore shows only the hint,
        // because the rows section is added only when at least one row exists.
        for (final ItemStack stored : wardrobe.getInventory()) {
            if (!stored.isEmpty()) {
                rows.add(InfoSection.Row.item(stored, stored.getHoverName()));
            }
        }

        final List<InfoSection> sections = new ArrayList<>();
        if (!rows.isEmpty()) {
            sections.add(InfoSection.rows(Component.translatable("hud.furniture.wardrobe.in_wardrobe"), rows));
        }
        sections.add(InfoSection.title(Component.translatable("hud.furniture.wardrobe.hint").withStyle(ChatFormatting.GRAY)));
        return sections;
    }
}

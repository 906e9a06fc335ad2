/*
 * Builds the overlay lines for a bin from its block state alone, without reading any block entity.
 * A decorative bin shows only the hint for switching decoration. A working bin shows its fill
 * level against a cap of 11, then a hint that depends on whether it is full, then the decoration
 * hint.
 */
package net.valvivo.furniture.client.overlay;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.valvivo.foundation.overlay.BlockInfoProvider;
import net.valvivo.foundation.overlay.InfoSection;
import net.valvivo.furniture.core.block.BinBlock;
import net.valvivo.furniture.platform.PlatformHelper;

import org.jetbrains.annotations.Nullable;

public class BinInfoProvider implements BlockInfoProvider {

    @Override
    public List<InfoSection> describe(final Level level, final BlockPos pos, final BlockState state, @Nullable final BlockHitResult hit) {
        if (!PlatformHelper.showBinInfo()) {
            return List.of();
        }
        if (!(state.getBlock() instanceof BinBlock)) {
            return List.of();
        }

        // The key is the opposite of the current flag: a decorative bin gets the "off" hint and a
        // working bin the "on" hint, so the line names the change the player can make.
        final Component decorativeLine = Component.translatable(state.getValue(BinBlock.DECORATIVE)
                ? "hud.furniture.bin.decorative_hint_off"
                : "hud.furniture.bin.decorative_hint_on").withStyle(ChatFormatting.GRAY);

        if (state.getValue(BinBlock.DECORATIVE)) {
            return List.of(InfoSection.title(decorativeLine));
        }

        // Fill is passed with a fixed cap of 11. For example, fill 11 passes the arguments 11 and
        // 11, which picks the gold style and the "full" action key, while fill 4 stays gray and
        // uses the normal hint.
        final int fill = state.getValue(BinBlock.FILL_STAGE);
        final Component fillLine = Component.translatable("hud.furniture.bin.fill",
                        fill, 11)
                .withStyle(fill >= 11 ? ChatFormatting.GOLD : ChatFormatting.GRAY);

        final Component actionLine = Component.translatable(fill >= 11
                ? "hud.furniture.bin.full"
                : "hud.furniture.bin.hint").withStyle(ChatFormatting.GRAY);

        return List.of(
                InfoSection.title(fillLine),
                InfoSection.title(actionLine),
                InfoSection.title(decorativeLine));
    }
}

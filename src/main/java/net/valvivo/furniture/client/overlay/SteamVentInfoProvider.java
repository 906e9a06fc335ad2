/*
 * Shows a steam vent's status and whether a chimney is attached, followed by a hint. The status is
 * extracting when SteamVentBlock finds a steam source, forced when particles are switched on, and
 * idle otherwise. A chimney found by findChimney adds a note under the status.
 */
package net.valvivo.furniture.client.overlay;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.valvivo.foundation.overlay.BlockInfoProvider;
import net.valvivo.foundation.overlay.InfoSection;
import net.valvivo.furniture.core.block.SteamVentBlock;
import net.valvivo.furniture.platform.PlatformHelper;

import org.jetbrains.annotations.Nullable;

public class SteamVentInfoProvider implements BlockInfoProvider {

    @Override
    public List<InfoSection> describe(final Level level, final BlockPos pos, final BlockState state, @Nullable final BlockHitResult hit) {
        if (!PlatformHelper.showSteamVentInfo()) {
            return List.of();
        }
        if (!(state.getBlock() instanceof SteamVentBlock)) {
            return List.of();
        }

        final boolean forced = state.getValue(SteamVentBlock.PARTICLES_ENABLED);
        // Extracting takes priority over forced, so a vent with a steam source reads as extracting
        // even when its particles are enabled.
        final boolean extracting = SteamVentBlock.findSteamSource(level, pos) != null;

        final Component status;
        if (extracting) {
            status = Component.translatable("hud.furniture.steam_vent.extracting").withStyle(ChatFormatting.GOLD);
        } else if (forced) {
            status = Component.translatable("hud.furniture.steam_vent.forced").withStyle(ChatFormatting.GOLD);
        } else {
            status = Component.translatable("hud.furniture.steam_vent.idle").withStyle(ChatFormatting.GRAY);
        }

        final List<InfoSection> sections = new ArrayList<>();
        // When a chimney is found, the status becomes the heading of a lines section with the
        // chimney note beneath it; otherwise the status stands alone as a title.
        if (SteamVentBlock.findChimney(level, pos) != null) {
            sections.add(InfoSection.lines(status,
                    List.of(Component.translatable("hud.furniture.steam_vent.chimney").withStyle(ChatFormatting.GRAY))));
        } else {
            sections.add(InfoSection.title(status));
        }
        sections.add(InfoSection.title(Component.translatable("hud.furniture.steam_vent.hint").withStyle(ChatFormatting.GRAY)));
        return sections;
    }
}

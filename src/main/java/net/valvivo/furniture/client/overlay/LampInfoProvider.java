/*
 * Shows on/off status and the matching toggle hint for lamps that can be switched: any wall lamp,
 * and standing lamps whose connecting type is NONE or TOP. Other lamp segments and all other
 * blocks get an empty list.
 */
package net.valvivo.furniture.client.overlay;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractCandleBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.valvivo.foundation.block.VerticalConnectingType;
import net.valvivo.foundation.overlay.BlockInfoProvider;
import net.valvivo.foundation.overlay.InfoSection;
import net.valvivo.furniture.core.block.LampBlock;
import net.valvivo.furniture.core.block.LampWallBlock;
import net.valvivo.furniture.platform.PlatformHelper;

import org.jetbrains.annotations.Nullable;

public class LampInfoProvider implements BlockInfoProvider {

    @Override
    public List<InfoSection> describe(final Level level, final BlockPos pos, final BlockState state, @Nullable final BlockHitResult hit) {
        if (!PlatformHelper.showLampInfo()) {
            return List.of();
        }

        // && binds tighter than ||, so the TYPE check applies only to LampBlock and a
        // LampWallBlock always qualifies. A standing lamp with any type other than NONE or TOP
        // shows nothing.
        final boolean switchable = state.getBlock() instanceof LampWallBlock
                || state.getBlock() instanceof LampBlock
                && (state.getValue(LampBlock.TYPE) == VerticalConnectingType.NONE
                || state.getValue(LampBlock.TYPE) == VerticalConnectingType.TOP);
        if (!switchable) {
            return List.of();
        }

        // Both lamp blocks are read through the LIT property declared on AbstractCandleBlock, and
        // getValue throws if a state lacks it. A lit lamp gets the gold "on" status and the hint
        // to turn it off.
        final boolean lit = state.getValue(AbstractCandleBlock.LIT);
        return List.of(
                InfoSection.title(lit
                        ? Component.translatable("hud.furniture.lamp.status_on").withStyle(ChatFormatting.GOLD)
                        : Component.translatable("hud.furniture.lamp.status_off").withStyle(ChatFormatting.GRAY)),
                InfoSection.title(Component.translatable(lit ? "hud.furniture.lamp.hint_off" : "hud.furniture.lamp.hint_on")
                        .withStyle(ChatFormatting.GRAY)));
    }
}

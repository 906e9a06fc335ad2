/*
 * Shows the current moon phase and, once weather timers are available, a weather forecast,
 * followed by a hint. The phase comes from the level's moon phase index. The forecast comes from
 * the CompoundTag that BlockInfoSync.poll returns for this position, read under keys defined in
 * TelescopeNetworking; a tag without those timers leaves out the forecast line.
 */
package net.valvivo.furniture.client.overlay;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.valvivo.foundation.overlay.BlockInfoProvider;
import net.valvivo.foundation.overlay.BlockInfoSync;
import net.valvivo.foundation.overlay.InfoSection;
import net.valvivo.furniture.core.block.TelescopeBlock;
import net.valvivo.furniture.core.network.TelescopeNetworking;
import net.valvivo.furniture.platform.PlatformHelper;

import org.jetbrains.annotations.Nullable;

public class TelescopeInfoProvider implements BlockInfoProvider {
    /**
     * Indexed directly by level.getMoonPhase(), which returns 0 to 7, with index 0 as full.
     */
    private static final String[] MOON_PHASES = {
            "full", "waning_gibbous", "last_quarter", "waning_crescent",
            "new", "waxing_crescent", "first_quarter", "waxing_gibbous"
    };

    @Override
    public List<InfoSection> describe(final Level level, final BlockPos pos, final BlockState state, @Nullable final BlockHitResult hit) {
        if (!PlatformHelper.showTelescopeInfo()) {
            return List.of();
        }
        if (!(state.getBlock() instanceof TelescopeBlock)) {
            return List.of();
        }

        final Component moon = Component.translatable("hud.furniture.telescope.moon",
                Component.translatable("hud.furniture.telescope.moon." + MOON_PHASES[level.getMoonPhase()]));

        // Without timer data, forecast returns null and the moon line is shown alone as a title
        // instead of as the heading of a lines section.
        final Component forecast = forecast(level, BlockInfoSync.poll(level, pos));

        return List.of(
                forecast != null ? InfoSection.lines(moon, List.of(forecast)) : InfoSection.title(moon),
                InfoSection.title(Component.translatable("hud.furniture.telescope.hint").withStyle(ChatFormatting.GRAY)));
    }

    @Nullable
    private static Component forecast(final Level level, final CompoundTag data) {
        // RAIN_TIME is the only key checked. CLEAR_TIME and THUNDER_TIME read as 0 if absent,
        // because CompoundTag.getInt returns 0 for a missing key.
        if (!data.contains(TelescopeNetworking.RAIN_TIME)) {
            return null;
        }
        final int clear = data.getInt(TelescopeNetworking.CLEAR_TIME);
        final int rain = data.getInt(TelescopeNetworking.RAIN_TIME);
        final int thunder = data.getInt(TelescopeNetworking.THUNDER_TIME);

        // A positive clear timer wins first. Thunder then reports the sooner of the two timers,
        // and rain reports the rain timer. With clear weather and no clear timer, a thunder timer
        // at or below the rain timer predicts a storm. For example, rain 6000 and thunder 3000
        // give storm_in with 5 minutes.
        if (clear > 0) {
            return Component.translatable("hud.furniture.telescope.clear_for", duration(clear)).withStyle(ChatFormatting.GRAY);
        }
        if (level.isThundering()) {
            return Component.translatable("hud.furniture.telescope.storm_ends", duration(Math.min(rain, thunder))).withStyle(ChatFormatting.GOLD);
        }
        if (level.isRaining()) {
            return Component.translatable("hud.furniture.telescope.rain_ends", duration(rain)).withStyle(ChatFormatting.GRAY);
        }
        if (thunder <= rain) {
            return Component.translatable("hud.furniture.telescope.storm_in", duration(rain)).withStyle(ChatFormatting.GOLD);
        }
        return Component.translatable("hud.furniture.telescope.rain_in", duration(rain)).withStyle(ChatFormatting.GRAY);
    }

    private static Component duration(final int ticks) {
        // 1200 ticks make one minute at 20 ticks per second, and integer division floors. For
        // example, 2399 ticks shows 1 minute, and anything under 1200 shows "soon".
        final int minutes = ticks / 1200;
        if (minutes < 1) {
            return Component.translatable("hud.furniture.telescope.soon");
        }
        return Component.translatable("hud.furniture.telescope.minutes", minutes);
    }
}

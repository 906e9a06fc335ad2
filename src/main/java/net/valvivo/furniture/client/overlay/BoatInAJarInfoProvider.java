/*
 * Describes a boat-in-a-jar in the overlay and picks a matching border for the overlay. A broken
 * jar shows a red warning, a repair section with a stick icon and a repair hint. An intact jar
 * whose block entity energy has reached the warning level shows a gold caution line before the
 * usual hint; any other jar shows only the hint. beforeBackground applies the same order (broken
 * first, then rough), and both methods share isRough, so the text and the border always agree.
 */
package net.valvivo.furniture.client.overlay;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.valvivo.foundation.overlay.BlockInfoProvider;
import net.valvivo.foundation.overlay.InfoSection;
import net.valvivo.foundation.tooltip.TooltipBorder;
import net.valvivo.furniture.core.block.BoatInAJarBlock;
import net.valvivo.furniture.core.block.entity.BoatInAJarBlockEntity;
import net.valvivo.furniture.platform.PlatformHelper;

import org.jetbrains.annotations.Nullable;

public class BoatInAJarInfoProvider implements BlockInfoProvider {

    @Override
    public List<InfoSection> describe(final Level level, final BlockPos pos, final BlockState state, @Nullable final BlockHitResult hit) {
        if (!PlatformHelper.showBoatInAJarInfo()) {
            return List.of();
        }
        if (!(state.getBlock() instanceof BoatInAJarBlock)) {
            return List.of();
        }
        // Broken is tested before energy, so a broken jar never shows the caution line, however
        // much energy it holds.
        if (state.getValue(BoatInAJarBlock.BROKEN)) {
            return List.of(
                    InfoSection.title(Component.translatable("hud.furniture.boat_in_a_jar.broken").withStyle(ChatFormatting.RED)),
                    InfoSection.icons(Component.translatable("hud.furniture.boat_in_a_jar.repair_title"), List.of(new ItemStack(Items.STICK)), 3),
                    InfoSection.title(Component.translatable("hud.furniture.boat_in_a_jar.repair").withStyle(ChatFormatting.GRAY)));
        }
        final InfoSection hint = InfoSection.title(Component.translatable("hud.furniture.boat_in_a_jar.hint").withStyle(ChatFormatting.GRAY));
        if (isRough(level, pos)) {
            return List.of(
                    InfoSection.title(Component.translatable("hud.furniture.boat_in_a_jar.careful").withStyle(ChatFormatting.GOLD)),
                    hint);
        }
        return List.of(hint);
    }

    @Override
    public void beforeBackground(final Level level, final BlockPos pos, final BlockState state) {
        if (!(state.getBlock() instanceof BoatInAJarBlock)) {
            return;
        }
        if (state.getValue(BoatInAJarBlock.BROKEN)) {
            TooltipBorder.mark(0xF08C2414, 0xF0401008);
        } else if (isRough(level, pos)) {
            TooltipBorder.mark(0xF0FFD700, 0xF0B8860B);
        }
    }

    /**
     * True only when the block entity at pos is a BoatInAJarBlockEntity whose energy is at or
     * above warnEnergy(). A missing or different block entity counts as not rough.
     */
    private static boolean isRough(final Level level, final BlockPos pos) {
        return level.getBlockEntity(pos) instanceof BoatInAJarBlockEntity be
                && be.getEnergy() >= BoatInAJarBlockEntity.warnEnergy();
    }
}

/*
 * Shows which fish buckets a fish tank still lacks, read from its three boolean state properties.
 * The missing buckets appear as an icon section, followed by a hint.
 */
package net.valvivo.furniture.client.overlay;

import java.util.ArrayList;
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
import net.valvivo.furniture.core.block.FishTankBlock;
import net.valvivo.furniture.platform.PlatformHelper;

import org.jetbrains.annotations.Nullable;

public class FishTankInfoProvider implements BlockInfoProvider {

    @Override
    public List<InfoSection> describe(final Level level, final BlockPos pos, final BlockState state, @Nullable final BlockHitResult hit) {
        if (!PlatformHelper.showFishTankInfo()) {
            return List.of();
        }
        if (!(state.getBlock() instanceof FishTankBlock)) {
            return List.of();
        }
        // Each absent fish adds its bucket in the fixed order cod, salmon, pufferfish. For
        // example, a tank holding only salmon lists the cod and pufferfish buckets.
        final List<ItemStack> missing = new ArrayList<>();
        if (!state.getValue(FishTankBlock.HAS_COD)) {
            missing.add(new ItemStack(Items.COD_BUCKET));
        }
        if (!state.getValue(FishTankBlock.HAS_SALMON)) {
            missing.add(new ItemStack(Items.SALMON_BUCKET));
        }
        if (!state.getValue(FishTankBlock.HAS_PUFFERFISH)) {
            missing.add(new ItemStack(Items.PUFFERFISH_BUCKET));
        }
        // A tank holding all three fish shows nothing at all, not even the hint.
        if (missing.isEmpty()) {
            return List.of();
        }
        return List.of(
                InfoSection.icons(Component.translatable("hud.furniture.fish_tank.add_title"), missing, 3),
                InfoSection.title(Component.translatable("hud.furniture.fish_tank.hint").withStyle(ChatFormatting.GRAY)));
    }
}

/*
 * Shows the coins held in a cash register together with hints that fit the state of its drawer. It
 * reads the register's block entity and merges slots holding the same item with the same
 * components into summed copies. It shows those copies as one icon section with decorations, then
 * adds three hints when the drawer is open or two when it is closed.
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
import net.minecraft.world.phys.BlockHitResult;
import net.valvivo.foundation.overlay.BlockInfoProvider;
import net.valvivo.foundation.overlay.InfoSection;
import net.valvivo.furniture.core.block.CashRegisterBlock;
import net.valvivo.furniture.core.block.entity.CashRegisterBlockEntity;
import net.valvivo.furniture.platform.PlatformHelper;

import org.jetbrains.annotations.Nullable;

public class CashRegisterInfoProvider implements BlockInfoProvider {

    @Override
    public List<InfoSection> describe(final Level level, final BlockPos pos, final BlockState state, @Nullable final BlockHitResult hit) {
        if (!PlatformHelper.showCashRegisterInfo()) {
            return List.of();
        }
        if (!(state.getBlock() instanceof CashRegisterBlock)) {
            return List.of();
        }

        // Without a CashRegisterBlockEntity at pos, coins stays empty and open stays false, so
        // only the closed-drawer hints appear.
        final List<ItemStack> coins = new ArrayList<>();
        boolean open = false;
        if (level.getBlockEntity(pos) instanceof CashRegisterBlockEntity register) {
            open = register.isOpen();
            for (final ItemStack slotItem : register.getItems()) {
                if (slotItem.isEmpty()) {
                    continue;
                }
                // A linear search merges each slot into the first matching stack already
                // collected. For example, slots holding 10 and 5 of the same coin become one entry
                // of 15. Copies are stored, so growing them leaves the register's own stacks
                // unchanged.
                coins.stream()
                        .filter(existing -> ItemStack.isSameItemSameComponents(existing, slotItem))
                        .findFirst()
                        .ifPresentOrElse(
                                existing -> existing.grow(slotItem.getCount()),
                                () -> coins.add(slotItem.copy()));
            }
        }

        final List<InfoSection> sections = new ArrayList<>();
        if (!coins.isEmpty()) {
            sections.add(InfoSection.icons(Component.translatable("hud.furniture.cash_register.in_drawer"), coins, 6).withDecorations());
        }
        // These are suffixes joined to the shared cash_register key prefix, and they are added in
        // this order as separate title sections.
        final List<String> hints = open
                ? List.of("hint_open", "hint_take", "hint_close")
                : List.of("hint", "hint_drawer");
        for (final String hint : hints) {
            sections.add(InfoSection.title(Component.translatable("hud.furniture.cash_register." + hint).withStyle(ChatFormatting.GRAY)));
        }
        return sections;
    }
}

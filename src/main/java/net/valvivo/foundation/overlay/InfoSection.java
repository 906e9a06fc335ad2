/*
 * Immutable description of one overlay section; each factory fills one kind of content and leaves
 * the rest empty, and the overlay lays out title, lines, icons, then rows in that order.
 */
package net.valvivo.foundation.overlay;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

// A titled part of the overlay: lines, item icons perRow to a row, or item rows.
public record InfoSection(Component title, List<Component> lines, List<ItemStack> icons, int perRow,
                          List<Row> rows, boolean decorations) {

    public static InfoSection title(Component title) {
        return new InfoSection(title, List.of(), List.of(), 1, List.of(), false);
    }

    public static InfoSection lines(Component title, List<Component> lines) {
        return new InfoSection(title, lines, List.of(), 1, List.of(), false);
    }

    public static InfoSection icons(Component title, List<ItemStack> icons, int perRow) {
        // Clamped to at least 1 because the overlay divides by perRow and takes the remainder; 0
        // or a negative value becomes one icon per row.
        return new InfoSection(title, List.of(), icons, Math.max(1, perRow), List.of(), false);
    }

    public static InfoSection rows(Component title, List<Row> rows) {
        return new InfoSection(title, List.of(), List.of(), 1, rows, false);
    }

    // Icons also show stack counts.
    public InfoSection withDecorations() {
        // Returns a copy with the flag set; the original section is unchanged.
        return new InfoSection(title, lines, icons, perRow, rows, true);
    }

    public record Row(ItemStack stack, Component text) {
        public static Row item(ItemStack stack, Component text) {
            return new Row(stack, text);
        }
    }
}

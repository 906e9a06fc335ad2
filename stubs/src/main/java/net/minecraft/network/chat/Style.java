// Stand-in for Minecraft's Style (colour only).
package net.minecraft.network.chat;
import net.minecraft.*;
public record Style(TextColor getColor) {
    public static final Style EMPTY = new Style(null);
    /**
     * Keeps only the format's colour and drops everything else the style held; Minecraft merges
     * each format into the existing style.
     */
    public Style applyFormat(ChatFormatting f) { return new Style(TextColor.fromRgb(f.getColor())); }
    public Style applyTo(Style parent) { return getColor != null ? this : parent; }
}

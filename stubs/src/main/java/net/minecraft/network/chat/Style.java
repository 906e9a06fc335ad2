// Stand-in for Minecraft's Style: text colour only.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(TextColor getColor) {
	public static final Style EMPTY = new Style(null);
	public Style applyFormat(ChatFormatting f) { return f == ChatFormatting.RESET ? EMPTY : f.isColor() ? new Style(TextColor.fromRgb(f.getColor())) : this; }
	public Style applyTo(Style parent) { return getColor != null ? this : parent; }
}

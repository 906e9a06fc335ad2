// Stand-in for Minecraft's Font: monospaced text widths.
package net.minecraft.client.gui;

import net.minecraft.util.*;

public class Font {
    /**
     * Six per code point; Minecraft adds up each glyph's own advance.
     */
    public int width(String text) { return text.codePointCount(0, text.length()) * 6; }

    static String plain(FormattedCharSequence text) {
        StringBuilder b = new StringBuilder();
        text.accept((index, style, codePoint) -> { b.appendCodePoint(codePoint); return true; });
        return b.toString();
    }
}

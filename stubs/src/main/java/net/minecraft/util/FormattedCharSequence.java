// Stand-in for Minecraft's FormattedCharSequence.
package net.minecraft.util;
import java.util.*;
import net.minecraft.network.chat.*;
public interface FormattedCharSequence {
    boolean accept(FormattedCharSink sink);
    static FormattedCharSequence forward(String text, Style style) {
        return sink -> {
            // Unpaired surrogates reach the sink as they are; Minecraft substitutes the
            // replacement character.
            for (int i = 0; i < text.length(); i += Character.charCount(text.codePointAt(i))) if (!sink.accept(i, style, text.codePointAt(i))) return false;
            return true;
        };
    }
    static FormattedCharSequence composite(List<FormattedCharSequence> parts) { return sink -> parts.stream().allMatch(p -> p.accept(sink)); }
}

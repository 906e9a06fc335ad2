// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;
import java.util.*;
import net.minecraft.network.chat.contents.*;
import net.minecraft.util.*;
public interface Component {
    ComponentContents getContents();
    Style getStyle();
    List<Component> getSiblings();
    static MutableComponent empty() { return literal(""); }
    static MutableComponent literal(String text) { return new MutableComponent(() -> text); }
    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(new TranslatableContents(key, null, args)); }
    default String getString() { StringBuilder s = new StringBuilder(getContents().resolve()); getSiblings().forEach(c -> s.append(c.getString())); return s.toString(); }
    /**
     * Always builds runs left to right, with colour as the only style; Minecraft hands this to the
     * current Language, which can reorder right-to-left text.
     */
    default FormattedCharSequence getVisualOrderText() { List<FormattedCharSequence> runs = new ArrayList<>(); runs(this, Style.EMPTY, runs); return FormattedCharSequence.composite(runs); }
    private static void runs(Component c, Style parent, List<FormattedCharSequence> out) {
        Style style = c.getStyle().applyTo(parent);
        out.add(FormattedCharSequence.forward(c.getContents().resolve(), style));
        c.getSiblings().forEach(s -> runs(s, style, out));
    }
}

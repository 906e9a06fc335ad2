// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;
import java.util.*;
import net.minecraft.*;
public class MutableComponent implements Component {
    private final ComponentContents contents;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;
    MutableComponent(ComponentContents contents) { this.contents = contents; }
    public ComponentContents getContents() { return contents; }
    public Style getStyle() { return style; }
    public List<Component> getSiblings() { return siblings; }
    public MutableComponent withStyle(ChatFormatting... formats) { for (ChatFormatting f : formats) style = style.applyFormat(f); return this; }
    public MutableComponent append(Component sibling) { siblings.add(sibling); return this; }
}

// Stand-in for Minecraft's TranslatableContents: fills %s, %d, %n$s.
package net.minecraft.network.chat.contents;
import java.util.regex.*;
import net.minecraft.locale.*;
import net.minecraft.network.chat.*;
public class TranslatableContents implements ComponentContents {
    private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([sd%])");
    private final String key;
    private final Object[] args;
    /**
     * The fallback is ignored, so a missing key prints the key itself; Minecraft prints the
     * fallback when one is given.
     */
    public TranslatableContents(String key, String fallback, Object[] args) { this.key = key; this.args = args; }
    public String getKey() { return key; }
    public String resolve() {
        Matcher m = FORMAT.matcher(Language.getInstance().getOrDefault(key));
        StringBuilder out = new StringBuilder();
        for (int next = 0; m.find(); ) {
            int i = m.group(2).equals("%") ? -1 : m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
            Object arg = i >= 0 && i < args.length ? args[i] : m.group();
            m.appendReplacement(out, Matcher.quoteReplacement(i < 0 ? "%" : arg instanceof Component c ? c.getString() : String.valueOf(arg)));
        }
        return m.appendTail(out).toString();
    }
}

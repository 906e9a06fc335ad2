// Stand-in for Minecraft's ComponentContents.
package net.minecraft.network.chat;
public interface ComponentContents {
    // Stand-in hook: the text in the current language.
    String resolve();
}

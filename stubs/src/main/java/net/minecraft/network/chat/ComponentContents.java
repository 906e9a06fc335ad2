// Stand-in for Minecraft's ComponentContents.
package net.minecraft.network.chat;

@FunctionalInterface public interface ComponentContents {
	// Stand-in hook: the contents as plain text in the current language.
	String resolve();
}

// Stand-in for Minecraft's FriendlyByteBuf: a view of the source buffer.
package net.minecraft.network;
import io.netty.buffer.*;
/**
 * Keeps its own indices; the game's shares the source's.
 */
public class FriendlyByteBuf extends DuplicatedByteBuf { public FriendlyByteBuf(ByteBuf source) { super(source); } }

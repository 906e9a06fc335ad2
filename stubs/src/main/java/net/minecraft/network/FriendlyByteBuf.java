// Stand-in for Minecraft's FriendlyByteBuf: a view of the source buffer; use it for both writing and reading.
package net.minecraft.network;

import io.netty.buffer.*;

@SuppressWarnings("deprecation") public class FriendlyByteBuf extends DuplicatedByteBuf { public FriendlyByteBuf(ByteBuf source) { super(source); } }

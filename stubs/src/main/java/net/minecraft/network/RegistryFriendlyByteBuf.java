// Stand-in for Minecraft's RegistryFriendlyByteBuf.
package net.minecraft.network;
import io.netty.buffer.*;
import net.minecraft.core.*;
public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
    private final RegistryAccess registryAccess;
    public RegistryFriendlyByteBuf(ByteBuf source, RegistryAccess registryAccess) { super(source); this.registryAccess = registryAccess; }
    public RegistryAccess registryAccess() { return registryAccess; }
}

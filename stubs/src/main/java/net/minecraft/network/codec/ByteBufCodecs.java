// Stand-in for Minecraft's ByteBufCodecs.
package net.minecraft.network.codec;
import io.netty.buffer.*;
import java.io.*;
import java.nio.charset.*;
import net.minecraft.nbt.*;
public interface ByteBufCodecs {
    StreamCodec<ByteBuf, Boolean> BOOL = StreamCodec.of(ByteBuf::writeBoolean, ByteBuf::readBoolean);
    StreamCodec<ByteBuf, Integer> INT = StreamCodec.of(ByteBuf::writeInt, ByteBuf::readInt);
    /**
     * The length goes as a fixed four-byte int with no cap; Minecraft writes a VarInt and caps
     * string length.
     */
    StreamCodec<ByteBuf, String> STRING_UTF8 = StreamCodec.of((buf, s) -> ByteBufUtil.writeUtf8(buf.writeInt(ByteBufUtil.utf8Bytes(s)), s), buf -> buf.readCharSequence(buf.readInt(), StandardCharsets.UTF_8).toString());
    // Compound tags travel as a length and the Java-serialized tag.
    StreamCodec<ByteBuf, CompoundTag> COMPOUND_TAG = StreamCodec.of((buf, tag) -> {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) { out.writeObject(tag); } catch (IOException e) { throw new UncheckedIOException(e); }
        buf.writeInt(bytes.size()).writeBytes(bytes.toByteArray());
    }, buf -> {
        try (ObjectInputStream in = new ObjectInputStream(new ByteBufInputStream(buf.readSlice(buf.readInt())))) { return (CompoundTag) in.readObject(); } catch (Exception e) { throw new IllegalStateException(e); }
    });
}

// Stand-in for Minecraft's Tag (serializable for packets).
package net.minecraft.nbt;
public interface Tag extends java.io.Serializable {
    /**
     * Short, byte-array and long-array ids are omitted.
     */
    byte TAG_END = 0, TAG_BYTE = 1, TAG_INT = 3, TAG_LONG = 4, TAG_FLOAT = 5, TAG_DOUBLE = 6, TAG_STRING = 8, TAG_LIST = 9, TAG_COMPOUND = 10, TAG_INT_ARRAY = 11;
    int TAG_ANY_NUMERIC = 99;
    byte getId();
    Tag copy();
    default String getAsString() { return toString(); }
}

// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;
import java.util.*;
public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new HashMap<>();
    public byte getId() { return TAG_COMPOUND; }
    public boolean isEmpty() { return tags.isEmpty(); }
    public Tag put(String k, Tag v) { return tags.put(k, v); }
    public Tag get(String k) { return tags.get(k); }
    private void put(String k, byte id, Object v) { put(k, new ValueTag(id, v)); }
    public void putByte(String k, byte v) { put(k, TAG_BYTE, v); }
    public void putInt(String k, int v) { put(k, TAG_INT, v); }
    public void putLong(String k, long v) { put(k, TAG_LONG, v); }
    public void putFloat(String k, float v) { put(k, TAG_FLOAT, v); }
    public void putDouble(String k, double v) { put(k, TAG_DOUBLE, v); }
    public void putBoolean(String k, boolean v) { putByte(k, (byte) (v ? 1 : 0)); }
    public void putString(String k, String v) { put(k, TAG_STRING, v); }
    public void putIntArray(String k, int[] v) { put(k, TAG_INT_ARRAY, v); }
    public void putUUID(String k, UUID id) { long m = id.getMostSignificantBits(), l = id.getLeastSignificantBits(); putIntArray(k, new int[]{(int) (m >> 32), (int) m, (int) (l >> 32), (int) l}); }
    public boolean contains(String k) { return tags.containsKey(k); }
    public boolean contains(String k, int type) { int id = contains(k) ? get(k).getId() : 0; return id == type || type == TAG_ANY_NUMERIC && id >= TAG_BYTE && id <= TAG_DOUBLE; }
    /**
     * Here a whole number read from a float or double tag truncates toward zero, so -1.5 gives -1;
     * Minecraft's floating tags floor it, giving -2.
     */
    private Number number(String k) { return contains(k, TAG_ANY_NUMERIC) ? (Number) ((ValueTag) get(k)).value() : 0; }
    public byte getByte(String k) { return number(k).byteValue(); }
    public int getInt(String k) { return number(k).intValue(); }
    public long getLong(String k) { return number(k).longValue(); }
    public float getFloat(String k) { return number(k).floatValue(); }
    public double getDouble(String k) { return number(k).doubleValue(); }
    public boolean getBoolean(String k) { return getByte(k) != 0; }
    public String getString(String k) { return contains(k, TAG_STRING) ? get(k).getAsString() : ""; }
    public int[] getIntArray(String k) { return contains(k, TAG_INT_ARRAY) ? (int[]) ((ValueTag) get(k)).value() : new int[0]; }
    public boolean hasUUID(String k) { return getIntArray(k).length == 4; }
    public UUID getUUID(String k) { int[] a = getIntArray(k); return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL); }
    public CompoundTag getCompound(String k) { return contains(k, TAG_COMPOUND) ? (CompoundTag) get(k) : new CompoundTag(); }
    public ListTag getList(String k, int type) { return get(k) instanceof ListTag l && (l.isEmpty() || l.getElementType() == type) ? l : new ListTag(); }
    public CompoundTag copy() { CompoundTag c = new CompoundTag(); tags.forEach((k, v) -> c.put(k, v.copy())); return c; }
    public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
    public int hashCode() { return tags.hashCode(); }
    /**
     * Prints HashMap's {key=value} form, and getAsString does the same; Minecraft prints SNBT such
     * as {key:value}.
     */
    public String toString() { return tags.toString(); }
}

// Stand-in for Minecraft's CompoundTag: named NBT values (0, "" or empty when missing).
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
	private final Map<String, Tag> tags = new HashMap<>();
	public byte getId() { return TAG_COMPOUND; }
	public boolean isEmpty() { return tags.isEmpty(); }
	public Tag put(String key, Tag value) { return tags.put(key, value); }
	public Tag get(String key) { return tags.get(key); }
	public void putByte(String key, byte v) { put(key, new ValueTag(TAG_BYTE, v)); }
	public void putInt(String key, int v) { put(key, new ValueTag(TAG_INT, v)); }
	public void putLong(String key, long v) { put(key, new ValueTag(TAG_LONG, v)); }
	public void putFloat(String key, float v) { put(key, new ValueTag(TAG_FLOAT, v)); }
	public void putDouble(String key, double v) { put(key, new ValueTag(TAG_DOUBLE, v)); }
	public void putBoolean(String key, boolean v) { putByte(key, (byte) (v ? 1 : 0)); }
	public void putString(String key, String v) { put(key, new ValueTag(TAG_STRING, v)); }
	public void putUUID(String key, UUID id) {
		long m = id.getMostSignificantBits(), l = id.getLeastSignificantBits();
		put(key, new ValueTag(TAG_INT_ARRAY, new int[]{(int) (m >> 32), (int) m, (int) (l >> 32), (int) l}));
	}
	public boolean contains(String key) { return tags.containsKey(key); }
	public boolean contains(String key, int type) { int id = contains(key) ? get(key).getId() : 0; return id == type || type == TAG_ANY_NUMERIC && id >= TAG_BYTE && id <= TAG_DOUBLE; }
	private Number number(String key) { return contains(key, TAG_ANY_NUMERIC) ? ((ValueTag) get(key)).number() : 0; }
	public byte getByte(String key) { return number(key).byteValue(); }
	public int getInt(String key) { return number(key).intValue(); }
	public long getLong(String key) { return number(key).longValue(); }
	public float getFloat(String key) { return number(key).floatValue(); }
	public double getDouble(String key) { return number(key).doubleValue(); }
	public boolean getBoolean(String key) { return getByte(key) != 0; }
	public String getString(String key) { return contains(key, TAG_STRING) ? get(key).getAsString() : ""; }
	public boolean hasUUID(String key) { return contains(key, TAG_INT_ARRAY) && ((int[]) ((ValueTag) get(key)).value()).length == 4; }
	public UUID getUUID(String key) {
		if (!hasUUID(key)) throw new IllegalArgumentException("No UUID at " + key);
		int[] a = (int[]) ((ValueTag) get(key)).value();
		return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
	}
	public CompoundTag getCompound(String key) { return contains(key, TAG_COMPOUND) ? (CompoundTag) get(key) : new CompoundTag(); }
	public ListTag getList(String key, int type) { return contains(key, TAG_LIST) && get(key) instanceof ListTag l && (l.isEmpty() || l.getElementType() == type) ? l : new ListTag(); }
	public CompoundTag copy() { CompoundTag copy = new CompoundTag(); tags.forEach((k, v) -> copy.put(k, v.copy())); return copy; }
	public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
	public int hashCode() { return tags.hashCode(); }
	public String toString() { return tags.toString(); }
}

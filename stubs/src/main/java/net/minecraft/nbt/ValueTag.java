// Stand-in for Minecraft's number, string and int-array tags.
package net.minecraft.nbt;

import java.util.*;

record ValueTag(byte getId, Object value) implements Tag {
	public Tag copy() { return value instanceof int[] a ? new ValueTag(getId, a.clone()) : this; }
	Number number() { return value instanceof Number n ? n : 0; }
	public String getAsString() { return value instanceof int[] a ? Arrays.toString(a) : value.toString(); }
	public boolean equals(Object o) { return o instanceof ValueTag t && t.getId == getId && Objects.deepEquals(t.value, value); }
	public int hashCode() { return Arrays.deepHashCode(new Object[]{value}) + getId; }
	public String toString() { return value instanceof String s ? '"' + s + '"' : value instanceof int[] ? "[I;" + getAsString().replaceAll("[\\[\\] ]", "") + "]" : value + " b  Lfd".substring(getId, getId + 1).trim(); }
}

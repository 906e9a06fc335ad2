// Stand-in for Minecraft's number, string, int-array tags.
package net.minecraft.nbt;
import java.util.*;
record ValueTag(byte getId, Object value) implements Tag {
    public Tag copy() { return value instanceof int[] a ? new ValueTag(getId, a.clone()) : this; }
    public String getAsString() { return value instanceof int[] a ? Arrays.toString(a) : value.toString(); }
    public boolean equals(Object o) { return o instanceof ValueTag t && t.getId == getId && Objects.deepEquals(t.value, value); }
    public int hashCode() { return Arrays.deepHashCode(new Object[]{value}) + getId; }
    public String toString() { return getAsString(); }
}

// Stand-in for Minecraft's ListTag.
package net.minecraft.nbt;
import java.util.*;
/**
 * Set and remove fall through to AbstractList and throw here; Minecraft's ListTag supports both.
 */
public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();
    public byte getId() { return TAG_LIST; }
    public int getElementType() { return list.isEmpty() ? TAG_END : list.get(0).getId(); }
    public Tag get(int i) { return list.get(i); }
    public int size() { return list.size(); }
    public void add(int i, Tag t) { check(t); list.add(i, t); }
    private void check(Tag t) { if (!list.isEmpty() && getElementType() != t.getId()) throw new UnsupportedOperationException("Mixed list " + t); }
    public CompoundTag getCompound(int i) { return i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag(); }
    public ListTag copy() { ListTag copy = new ListTag(); forEach(t -> copy.add(t.copy())); return copy; }
}

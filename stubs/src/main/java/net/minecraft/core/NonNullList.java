// Stand-in for Minecraft's NonNullList.
package net.minecraft.core;
import java.util.*;
public class NonNullList<E> extends AbstractList<E> {
    private final List<E> list;
    private final E defaultValue;
    protected NonNullList(List<E> list, E defaultValue) { this.list = list; this.defaultValue = defaultValue; }
    public static <E> NonNullList<E> withSize(int size, E defaultValue) { return new NonNullList<>(new ArrayList<>(Collections.nCopies(size, Objects.requireNonNull(defaultValue))), defaultValue); }
    public E get(int i) { return list.get(i); }
    public E set(int i, E value) { return list.set(i, Objects.requireNonNull(value)); }
    public int size() { return list.size(); }
    public void clear() { Collections.fill(list, defaultValue); }
}

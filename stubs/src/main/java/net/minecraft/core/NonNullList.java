// Stand-in for Minecraft's NonNullList: fixed size, no nulls.
package net.minecraft.core;

import java.util.*;

public class NonNullList<E> extends AbstractList<E> {
	private final List<E> list;
	private final E defaultValue;
	protected NonNullList(List<E> list, E defaultValue) { this.list = list; this.defaultValue = defaultValue; }
	@SuppressWarnings("unchecked") public static <E> NonNullList<E> withSize(int size, E defaultValue) {
		Object[] values = new Object[size];
		Arrays.fill(values, Objects.requireNonNull(defaultValue));
		return new NonNullList<>(Arrays.asList((E[]) values), defaultValue);
	}
	public E get(int index) { return list.get(index); }
	public E set(int index, E value) { return list.set(index, Objects.requireNonNull(value)); }
	public int size() { return list.size(); }
	public void clear() { Collections.fill(list, defaultValue); }
}

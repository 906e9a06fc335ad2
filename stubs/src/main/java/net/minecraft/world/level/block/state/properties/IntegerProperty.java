// Stand-in for Minecraft's IntegerProperty: an integer block-state property over min..max.
package net.minecraft.world.level.block.state.properties;

import java.util.stream.IntStream;

public class IntegerProperty extends Property<Integer> {
	protected IntegerProperty(String name, int min, int max) {
		super(name, Integer.class, IntStream.rangeClosed(min, max).boxed().toList());
		if (min < 0 || max <= min) throw new IllegalArgumentException("Bad range for " + name + ": " + min + ".." + max);
	}
	public static IntegerProperty create(String name, int min, int max) { return new IntegerProperty(name, min, max); }
	public String getName(Integer value) { return value.toString(); }
}

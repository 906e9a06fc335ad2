// Stand-in for Minecraft's RandomSource over java.util.Random.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
	static RandomSource create() { return create(new Random().nextLong()); }
	static RandomSource create(long seed) {
		Random r = new Random(seed);
		return new RandomSource() {
			public int nextInt() { return r.nextInt(); }
			public int nextInt(int bound) { return r.nextInt(bound); }
			public long nextLong() { return r.nextLong(); }
			public boolean nextBoolean() { return r.nextBoolean(); }
			public float nextFloat() { return r.nextFloat(); }
			public double nextDouble() { return r.nextDouble(); }
		};
	}
	int nextInt();
	int nextInt(int bound);
	long nextLong();
	boolean nextBoolean();
	float nextFloat();
	double nextDouble();
}

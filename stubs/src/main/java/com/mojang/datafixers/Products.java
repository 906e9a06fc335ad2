// Stand-in for DFU's Products (group of one field).
package com.mojang.datafixers;

import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

public interface Products {
	final class P1<F, T1> {
		private final RecordCodecBuilder<?, T1> t1;
		public P1(RecordCodecBuilder<?, T1> t1) { this.t1 = t1; }
		public <O, R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function<T1, R> f) { return RecordCodecBuilder.of(null, t1.decoder().xmap(f, null)); }
	}
}

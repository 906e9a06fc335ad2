// Stand-in for DFU's Products.
package com.mojang.datafixers;
import com.mojang.serialization.codecs.*;
import java.util.function.*;
public interface Products {
    record P1<F, T1>(RecordCodecBuilder<?, T1> t1) {
        public <O, R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function<T1, R> f) { return new RecordCodecBuilder<>(t1.decoder().xmap(f, null)); }
    }
}

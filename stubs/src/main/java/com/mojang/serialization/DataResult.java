// Stand-in for Mojang's DataResult.
package com.mojang.serialization;
import java.util.*;
import java.util.function.*;
public sealed interface DataResult<R> permits DataResult.Success, DataResult.Error {
    static <R> DataResult<R> success(R result) { return new Success<>(result); }
    static <R> DataResult<R> error(Supplier<String> message) { return new Error<>(message); }
    default Optional<R> result() { return this instanceof Success<R> s ? Optional.of(s.value) : Optional.empty(); }
    default Optional<Error<R>> error() { return this instanceof Error<R> e ? Optional.of(e) : Optional.empty(); }
    default <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<T>> f) { return this instanceof Success<R> s ? f.apply(s.value) : (DataResult<T>) this; }
    default <T> DataResult<T> map(Function<? super R, ? extends T> f) { return flatMap(r -> success(f.apply(r))); }
    default R getOrThrow() { return result().orElseThrow(() -> new IllegalStateException(error().get().message())); }
    record Success<R>(R value) implements DataResult<R> {}
    /**
     * Unlike Mojang's DataResult, an error here carries no partial result.
     */
    record Error<R>(Supplier<String> messageSupplier) implements DataResult<R> { public String message() { return messageSupplier.get(); } }
}

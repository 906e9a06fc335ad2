// Stand-in for Mojang's DataResult: value or error.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.*;

public sealed interface DataResult<R> permits DataResult.Success, DataResult.Error {
	static <R> DataResult<R> success(R result) { return new Success<>(result); }
	static <R> DataResult<R> error(Supplier<String> message) { return new Error<>(message); }
	Optional<R> result();
	Optional<Error<R>> error();
	default boolean isError() { return this instanceof Error; }
	@SuppressWarnings("unchecked") default <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<T>> f) { return this instanceof Success<R> s ? f.apply(s.value) : (DataResult<T>) this; }
	default <T> DataResult<T> map(Function<? super R, ? extends T> f) { return flatMap(r -> success(f.apply(r))); }
	default R getOrThrow() { return result().orElseThrow(() -> new IllegalStateException(error().get().message())); }
	record Success<R>(R value) implements DataResult<R> {
		public Optional<R> result() { return Optional.of(value); }
		public Optional<Error<R>> error() { return Optional.empty(); }
	}
	record Error<R>(Supplier<String> messageSupplier) implements DataResult<R> {
		public String message() { return messageSupplier.get(); }
		public Optional<R> result() { return Optional.empty(); }
		public Optional<Error<R>> error() { return Optional.of(this); }
	}
}

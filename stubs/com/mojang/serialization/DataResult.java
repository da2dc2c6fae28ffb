// Stand-in for DataFixerUpper.
package com.mojang.serialization;

import java.util.function.Supplier;

public final class DataResult<R> {
    private final R value;
    private final String message;

    private DataResult(R value, String message) {
        this.value = value;
        this.message = message;
    }

    public static <R> DataResult<R> success(R value) { return new DataResult<>(value, null); }
    /**
     * Builds the message at once, unlike DataFixerUpper, which holds the supplier until the
     * message is asked for.
     */
    public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(null, message.get()); }

    static <R> DataResult<R> of(Supplier<R> work) {
        try {
            return success(work.get());
        } catch (RuntimeException e) {
            return error(e::toString);
        }
    }

    public boolean isError() { return message != null; }

    public R getOrThrow() {
        if (message != null) throw new IllegalStateException(message);
        return value;
    }
}

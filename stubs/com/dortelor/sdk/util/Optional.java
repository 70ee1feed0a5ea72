// Stand-in for the driving-detection SDK's Optional: a value that may be absent.
package com.dortelor.sdk.util;

import java.util.NoSuchElementException;

public final class Optional<T> {
    private static final Optional<?> EMPTY = new Optional<>(null);

    private final T value;

    private Optional(T value) {
        this.value = value;
    }

    // empty()
    @SuppressWarnings("unchecked")
    public static <T> Optional<T> a() {
        return (Optional<T>) EMPTY;
    }

    // ofNullable(value)
    public static <T> Optional<T> b(T value) {
        return value == null ? a() : new Optional<>(value);
    }

    // of(value)
    public static <T> Optional<T> c(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return new Optional<>(value);
    }

    // get()
    public T d() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    // isEmpty()
    public boolean e() {
        return value == null;
    }

    // isPresent()
    public boolean f() {
        return value != null;
    }

    // orNull()
    public T g() {
        return value;
    }
}

/*
 * Wraps one value fixed at construction; the reference cannot be reassigned afterwards.
 */
package app.common.utils;

public class ValueHolder<T> {
    private final T value;

    public ValueHolder(T value) {
        this.value = value;
    }

    public final T getValue() {
        return this.value;
    }
}

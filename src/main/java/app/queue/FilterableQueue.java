package app.queue;

/**
 * Adds a per-value accepts test to the h_2 contract.
 */
public interface FilterableQueue<T> extends io.reactivex.h_2<T> {
    boolean accepts(T value);
}

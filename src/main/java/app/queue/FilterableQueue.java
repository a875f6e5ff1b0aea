package app.queue;

/**
 * Adds a per-value accepts test to the FlowableSubscriber contract.
 */
public interface FilterableQueue<T> extends io.reactivex.FlowableSubscriber<T> {
    boolean accepts(T value);
}

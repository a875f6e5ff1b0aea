package app.queue;

/**
 * A {@link Queue} whose {@code poll} declares no checked exception.
 *
 * @param <T> the resulting item type
 */
public interface PollableQueue<T> extends Queue<T> {
    /**
     * Narrows Queue.poll so callers don't have to catch Exception.
     */
    @Override
    T poll();
}

package app.queue;

/**
 * A {@link Queue} with an additional integer query.
 *
 * @param <T> the item type
 */
public interface SizedQueue<T> extends Queue<T> {
    /**
     * Returns an int for a requested amount; this interface fixes no range.
     */
    int capacityFor(int request);
}

package app.queue;

/**
 * A simple queue interface.
 *
 * @param <T> the item type
 */
public interface Queue<T> {

    /**
     * Determines if the queue is empty.
     * @return true if empty
     */
    boolean isEmpty();

    /**
     * Offers the specified value to the queue.
     * @param value the value to offer
     * @return true if added to the queue
     */
    boolean offer(T value);

    /**
     * Removes the next value within the queue.
     * @return the value removed from the queue
     */
    T poll() throws Exception;

    /**
     * Clears any values within the queue.
     */
    void clear();
}

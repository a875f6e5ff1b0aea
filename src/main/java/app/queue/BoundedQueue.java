package app.queue;

import y7.c_2;

/**
 * A {@link SizedQueue} that also implements {@link c_2}.
 *
 * @param <T> the item type
 */
public interface BoundedQueue<T> extends SizedQueue<T>, c_2 {
}

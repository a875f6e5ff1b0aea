package app.queue;

import f9.c_2;

/**
 * A {@link SizedQueue} that also implements {@link c_2}.
 *
 * @param <T> the item type
 */
public interface MutableQueue<T> extends SizedQueue<T>, c_2 {
}

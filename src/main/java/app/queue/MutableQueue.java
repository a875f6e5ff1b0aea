package app.queue;

import org.reactivestreams.Subscription;

/**
 * A {@link SizedQueue} that also implements {@link Subscription}.
 *
 * @param <T> the item type
 */
public interface MutableQueue<T> extends SizedQueue<T>, Subscription {
}

package app.queue;

import io.reactivex.disposables.Disposable;

/**
 * A {@link SizedQueue} that also implements {@link Disposable}.
 *
 * @param <T> the item type
 */
public interface BoundedQueue<T> extends SizedQueue<T>, Disposable {
}

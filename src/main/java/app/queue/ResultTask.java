package app.queue;

import java.util.concurrent.Callable;

/**
 * A {@link Callable} whose {@code call} declares no checked exception.
 *
 * @param <T> the resulting item type
 */
public interface ResultTask<T> extends Callable<T> {
    /**
     * Narrows Callable.call so callers don't have to handle checked exceptions.
     */
    @Override
    T call();
}

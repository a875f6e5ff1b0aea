package app.queue;

import io.reactivex.Observable;

/**
 * Supplies an {@link Observable} of values.
 *
 * @param <T> the value type
 */
public interface ValueSupplier <T> {
    /**
     * Each call hands back an Observable of T values.
     */
    Observable<T> supply();
}

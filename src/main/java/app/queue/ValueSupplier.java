package app.queue;

import io.reactivex.m_2;

/**
 * Supplies an {@link m_2} of values.
 *
 * @param <T> the value type
 */
public interface ValueSupplier <T> {
    /**
     * Each call hands back an m_2 of T values.
     */
    m_2<T> supply();
}

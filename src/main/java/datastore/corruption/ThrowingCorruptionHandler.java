/*
 * Handles DataStore corruption by rethrowing the CorruptionException unchanged, so no replacement
 * data is produced.
 */
package datastore.corruption;

import androidx.datastore.core.CorruptionException;

import androidx.datastore.core.CorruptionHandler;

import kotlin.coroutines.Continuation;

public final class ThrowingCorruptionHandler<T> implements CorruptionHandler<T> {


    @Override
    public Object handleCorruption(CorruptionException corruptionException, Continuation<? super T> continuation) {
        throw ThrowingCorruptionHandler.<RuntimeException>rethrow(corruptionException);
    }

    /**
     * The unchecked cast to E lets any Throwable, checked or not, be thrown without being
     * declared; the method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable throwable) throws E {
        throw (E) throwable;
    }
}

/*
 * Recovers from corrupted DataStore data by handing the CorruptionException to a caller-supplied
 * function and using its return value as the replacement data.
 */
package datastore.corruption;

import androidx.datastore.core.CorruptionException;

import androidx.datastore.core.CorruptionHandler;

import java.io.IOException;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ProducingCorruptionHandler<T> implements CorruptionHandler<T> {

    @NotNull
    private final Function1<CorruptionException, T> producer;

    @Override
    public Object handleCorruption(CorruptionException corruptionException, Continuation<? super T> continuation) {
        // The function runs synchronously and its result is returned directly, so the continuation
        // is never used.
        return producer.invoke(corruptionException);
    }

    public ProducingCorruptionHandler(@NotNull Function1<? super CorruptionException, ? extends T> produceNewData) {
        super();
        Intrinsics.checkNotNullParameter(produceNewData, "produceNewData");
        this.producer = (Function1<CorruptionException, T>) produceNewData;
    }
}

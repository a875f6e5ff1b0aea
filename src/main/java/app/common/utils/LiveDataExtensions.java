/*
 * Adds a one-shot observe to LiveData: a wrapper observer, bound to the owner's lifecycle, passes
 * the first delivered value to the given observer and then unregisters itself.
 */
package app.common.utils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class LiveDataExtensions {
    public static final <T> void observeOnce(final LiveData<T> liveData, LifecycleOwner lifecycleOwner, final Observer<T> observer) {
        Intrinsics.checkNotNullParameter(liveData, "<this>");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // If the LiveData already holds a value, that value is delivered once the owner is at
        // least started, so the observer may fire with an existing value rather than a new one.
        liveData.observe(lifecycleOwner, new Observer<T>() {
            @Override
            public void onChanged(T value) {
                // The observer runs before the wrapper passes itself to removeObserver.
                observer.onChanged(value);
                // If the observer throws, this removal is skipped and the wrapper stays
                // registered.
                liveData.removeObserver(this);
            }
        });
    }
}

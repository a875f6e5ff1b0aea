package app.common.utils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import j8.m_2;

public final class LiveDataExtensions {
    public static final <T> void observeOnce(final LiveData<T> liveData, LifecycleOwner lifecycleOwner, final Observer<T> observer) {
        m_2.g(liveData, "<this>");
        m_2.g(lifecycleOwner, "lifecycleOwner");
        m_2.g(observer, "observer");
        // If the LiveData already holds a value, it is delivered once the owner is active.
        liveData.observe(lifecycleOwner, new Observer<T>() {
            @Override
            public void onChanged(T value) {
                // The observer runs before the wrapper passes itself to n.
                observer.onChanged(value);
                liveData.n(this);
            }
        });
    }
}

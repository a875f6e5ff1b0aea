/*
 * Caches lists of classes keyed by a data, resource and transcode class triple. Map access is
 * synchronized on the map. Lookups reuse one pooled key instead of building a new one per call.
 */
package app.registry;

import com.bumptech.glide.util.MultiClassKey;

import androidx.collection.ArrayMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ClassListCache {
    private final AtomicReference<MultiClassKey> keyHolder = new AtomicReference<>();
    private final ArrayMap<MultiClassKey, List<Class<?>>> cache = new ArrayMap<>();

    public List<Class<?>> getClasses(Class<?> dataClass, Class<?> resourceClass,
                                     Class<?> transcodeClass) {
        // getAndSet(null) takes the pooled key out so two threads never mutate the same instance.
        // A thread that finds it taken builds its own key. The key goes back after the lookup, and
        // a triple never stored returns null.
        MultiClassKey key = keyHolder.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey(dataClass, resourceClass, transcodeClass);
        } else {
            key.set(dataClass, resourceClass, transcodeClass);
        }

        List<Class<?>> classes;
        synchronized (cache) {
            classes = cache.get(key);
        }
        keyHolder.set(key);
        return classes;
    }

    public void putClasses(
            Class<?> dataClass,
            Class<?> resourceClass,
            Class<?> transcodeClass,
            List<Class<?>> classes) {
        synchronized (cache) {
            // A fresh key is built because the map keeps it; storing the pooled key would let
            // later lookups change a stored key.
            cache.put(new MultiClassKey(dataClass, resourceClass, transcodeClass), classes);
        }
    }
}

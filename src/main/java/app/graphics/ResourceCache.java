/*
 * Process-wide LRU cache of Lottie compositions keyed by string, holding up to 20 entries through
 * the single INSTANCE.
 */
package app.graphics;

import androidx.collection.LruCache;
import com.airbnb.lottie.LottieComposition;

public class ResourceCache {
    private final static ResourceCache INSTANCE = new ResourceCache();

    private final LruCache<String, LottieComposition> cache = new LruCache<>(20);

    ResourceCache() {
    }

    public static ResourceCache getInstance() {
        return INSTANCE;
    }

    /**
     * A null key never touches the cache: get returns null and put does nothing.
     */
    public LottieComposition get(String key){
        if(key == null){
            return null;
        }
        return cache.get(key);
    }
    public void put(String key, LottieComposition value){
        if(key == null){
            return;
        }
        cache.put(key, value);
    }
}

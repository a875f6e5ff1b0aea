package app.graphics;

import app.cache.MemoryCache;
import app.model.LayerModel;

/**
 * One shared cache of LayerModel by key, sized 20 for MemoryCache.
 */
public class ResourceCache {
    private final static ResourceCache INSTANCE = new ResourceCache();

    private final MemoryCache<String, LayerModel> cache = new MemoryCache<>(20);

    ResourceCache() {
    }

    public static ResourceCache getInstance() {
        return INSTANCE;
    }

    /**
     * A null key returns null without touching the cache.
     */
    public LayerModel get(String key){
        if(key == null){
            return null;
        }
        return cache.get(key);
    }
    /**
     * A null key is dropped without storing anything.
     */
    public void put(String key, LayerModel value){
        if(key == null){
            return;
        }
        cache.put(key, value);
    }
}

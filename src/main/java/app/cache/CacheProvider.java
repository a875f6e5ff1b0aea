/*
 * Shared singleton supplier whose get() builds a new, empty WeakValueMap on every call, so no two
 * callers share a map.
 */
package app.cache;

public final class CacheProvider implements androidx.core.util.Supplier<WeakValueMap> {
    private static final CacheProvider instance = new CacheProvider();

    public static CacheProvider getInstance() {
        return instance;
    }

    @Override
    public WeakValueMap get() {
        return new WeakValueMap();
    }
}

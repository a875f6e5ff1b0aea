/*
 * Read-only Map.Entry that WeakValueMap.entrySet builds, pairing a key with a weakly held
 * CachedItem. getValue returns null once the item has been collected, and setValue always throws.
 */
package app.cache;

import java.util.Map;

import app.model.CachedItem;

class CacheEntry implements Map.Entry<String, CachedItem> {
    private final String key;
    private final WeakValue valueRef;

    CacheEntry(String key, WeakValue valueRef) {
        this.key = key;
        this.valueRef = valueRef;
    }

    @Override // java.util.Map.Entry
    public String getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public CachedItem getValue() {
        return this.valueRef.get();
    }

    @Override // java.util.Map.Entry
    public CachedItem setValue(CachedItem value) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override // java.util.Map.Entry
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CacheEntry)) {
            return false;
        }
        CacheEntry that = (CacheEntry) o;
        // Values are compared through WeakValue.equals, by item id, so an entry whose item was
        // collected equals only itself.
        return this.key.equals(that.getKey()) && this.valueRef.equals(that.valueRef);
    }

    @Override // java.util.Map.Entry
    public int hashCode() {
        int result = this.key.hashCode();
        // The value part is the item's hashCode, or 0 once the item is collected, so the hash can
        // change while the entry sits in a set.
        return (result * 31) + this.valueRef.hashCode();
    }
}

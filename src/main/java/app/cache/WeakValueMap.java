/*
 * String-keyed map that holds its CachedItems only through WeakValue references, so an item stays
 * cached only while something else keeps it alive. Entries whose item was collected stay in the
 * inner HashMap until removeCleared prunes them, which put, remove, size and isEmpty do. get and
 * containsKey treat such entries as absent. entrySet and values return copies, while keySet is the
 * live inner key set, and nothing is synchronized.
 */
package app.cache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.model.CachedItem;

public class WeakValueMap implements Map<String, CachedItem> {
    private final HashMap<String, WeakValue> entries;
    private final WeakValue.WeakValueFactory factory;

    public WeakValueMap() {
        this(new WeakValue.WeakValueFactory() {
            @Override // app.cache.WeakValue.WeakValueFactory
            public WeakValue create(CachedItem value) {
                return new WeakValue(value);
            }
        });
    }

    WeakValueMap(WeakValue.WeakValueFactory factory) {
        this.entries = new HashMap<>();
        this.factory = factory;
    }

    /**
     * Walks every entry and removes cleared ones through the iterator, which avoids
     * ConcurrentModificationException. Each call costs time in proportion to the map's size.
     */
    private void removeCleared() {
        Iterator<Map.Entry<String, WeakValue>> iter = this.entries.entrySet().iterator();
        while (iter.hasNext()) {
            if (iter.next().getValue().isCleared()) {
                iter.remove();
            }
        }
    }

    @Override // java.util.Map
    public CachedItem get(Object o) {
        CachedItem retVal;
        // No pruning happens here: a key whose item was collected yields null, just like a missing
        // key.
        WeakValue weakVal = this.entries.get(o);
        if (weakVal != null) {
            retVal = weakVal.get();
        } else {
            retVal = null;
        }
        return retVal;
    }

    @Override // java.util.Map
    public CachedItem put(String string, CachedItem image) {
        // Putting null stores an already-cleared reference, which removeCleared drops at once, so
        // put("a", null) leaves no "a" entry behind.
        this.entries.put(string, this.factory.create(image));
        removeCleared();
        // Returns the item just stored, not any value it replaced.
        return image;
    }

    @Override // java.util.Map
    public void clear() {
        this.entries.clear();
    }

    @Override // java.util.Map
    public boolean containsKey(Object o) {
        // A key counts only while its item is still reachable.
        return this.entries.containsKey(o) && get(o) != null;
    }

    @Override // java.util.Map
    public boolean containsValue(Object o) {
        // Matches by item id through WeakValue.matches, so a different object with the same id
        // counts as present.
        for (WeakValue value : this.entries.values()) {
            if (value.matches(o)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.util.Map
    public CachedItem remove(Object o) {
        CachedItem retVal;
        WeakValue weakVal = this.entries.remove(o);
        // The removed reference is already out of the map, so pruning cannot change the returned
        // value; that value is null if the item had been collected.
        removeCleared();
        if (weakVal != null) {
            retVal = weakVal.get();
        } else {
            retVal = null;
        }
        return retVal;
    }

    @Override // java.util.Map
    public Set<Map.Entry<String, CachedItem>> entrySet() {
        HashSet<Map.Entry<String, CachedItem>> retVal = new HashSet<>();
        for (Map.Entry<String, WeakValue> entry : this.entries.entrySet()) {
            WeakValue weakVal = entry.getValue();
            if (!weakVal.isCleared()) {
                // Each entry gets a fresh WeakValue, so the returned set is a snapshot and
                // changing it leaves the map untouched.
                retVal.add(new CacheEntry(entry.getKey(), this.factory.create(weakVal.get())));
            }
        }
        return retVal;
    }

    @Override // java.util.Map
    public boolean isEmpty() {
        removeCleared();
        return this.entries.isEmpty();
    }

    @Override // java.util.Map
    public Set<String> keySet() {
        // Returns a live view of the inner keys, including keys whose item was collected but not
        // yet pruned; removing a key here removes it from the map.
        return this.entries.keySet();
    }

    @Override // java.util.Map
    public void putAll(Map<? extends String, ? extends CachedItem> map) {
        for (Map.Entry<? extends String, ? extends CachedItem> next : map.entrySet()) {
            // Goes through put, so the map is pruned once per copied entry.
            put(next.getKey(), next.getValue());
        }
    }

    @Override // java.util.Map
    public int size() {
        // Pruning first makes the count cover only the items alive at that moment.
        removeCleared();
        return this.entries.size();
    }

    @Override // java.util.Map
    public Collection<CachedItem> values() {
        // Copies the live items into a new list, so changes to the list do not reach the map.
        ArrayList<CachedItem> retVal = new ArrayList<>();
        for (WeakValue weakVal : this.entries.values()) {
            if (!weakVal.isCleared()) {
                retVal.add(weakVal.get());
            }
        }
        return retVal;
    }
}

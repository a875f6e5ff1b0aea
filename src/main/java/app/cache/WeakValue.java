/*
 * Weak reference to a CachedItem whose equality follows the item's id. This lets WeakValueMap
 * match values and compare entries without keeping the items alive.
 */
package app.cache;

import java.lang.ref.WeakReference;

import app.model.CachedItem;

class WeakValue extends WeakReference<CachedItem> {

    public interface WeakValueFactory {
        /**
         * Lets WeakValueMap's package-private constructor choose how items get wrapped.
         */
        WeakValue create(CachedItem v);
    }

    WeakValue(CachedItem item) {
        super(item);
    }

    boolean matches(Object value) {
        CachedItem item = get();
        // Returns false when the reference is cleared or the argument is not a CachedItem. Ids are
        // compared with Objects.equals, so two null ids match.
        return (value instanceof CachedItem) && item != null && java.util.Objects.equals(item.getId(), ((CachedItem) value).getId());
    }

    public boolean isCleared() {
        return get() == null;
    }

    @Override // java.lang.ref.WeakReference, java.lang.ref.Reference
    public boolean equals(Object obj) {
        if (!(obj instanceof WeakReference)) {
            return false;
        }
        CachedItem item = get();
        Object other = ((WeakReference) obj).get();
        // Accepts any WeakReference holding a CachedItem. A cleared reference is unequal to
        // everything, itself included.
        return (item == null || !(other instanceof CachedItem)) ? false : item.getId().equals(((CachedItem) other).getId());
    }

    @Override // java.lang.ref.WeakReference, java.lang.ref.Reference
    public int hashCode() {
        if (get() != null) {
            return get().hashCode();
        }
        return 0;
    }
}

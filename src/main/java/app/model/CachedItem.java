package app.model;

/**
 * An item kept in app.cache.WeakValueMap, matched there by its id.
 */
public interface CachedItem {
    String getId();
}

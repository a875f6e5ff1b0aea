/*
 * Store action bundling MapLayerType filters, an int limit and a since Date, each fixed at
 * construction and returned by its own getter.
 */
package app.action;

import app.map.MapLayerType;

import app.store.AppAction;

import java.util.Date;
import java.util.List;

public final class FilterQuery implements AppAction {

    private final List<MapLayerType> filters;
    private final int limit;
    private final Date since;

    public FilterQuery(List<? extends MapLayerType> filters, int limit, Date since) {
        super();
        // The wildcard list is cast so the getter can return List<MapLayerType>; the caller's list
        // instance is kept as is.
        this.filters = (List<MapLayerType>) filters;
        this.limit = limit;
        this.since = since;
    }

    public final int getLimit() {
        return limit;
    }

    public final List<MapLayerType> getFilters() {
        return filters;
    }

    public final Date getSince() {
        return since;
    }
}

/*
 * Store action bundling a since Date, a FilterData range and a list of MapLayerType filters, each
 * stored by the constructor and returned by its own getter.
 */
package app.action;

import app.map.MapLayerType;
import app.middleware.FilterData;

import app.store.AppAction;

import java.util.Date;
import java.util.List;

public final class DateFilterQuery implements AppAction {

    private final Date since;
    private final FilterData range;
    private final List<MapLayerType> filters;

    public DateFilterQuery(Date since, FilterData range, List<? extends MapLayerType> filters) {
        super();
        this.since = since;
        this.range = range;
        // The wildcard list is cast so getFilters can return List<MapLayerType>; the caller's list
        // instance is kept, not copied.
        this.filters = (List<MapLayerType>) filters;
    }

    public final FilterData getRange() {
        return range;
    }

    public final List<MapLayerType> getFilters() {
        return filters;
    }

    public final Date getSince() {
        return since;
    }
}

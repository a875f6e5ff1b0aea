/*
 * Holds immutable state for a location history view. It records which map layers are enabled, two
 * load flags and the date whose route is shown. It also holds the route points, the dealers and
 * geofences to draw, and an integer range. containsFilter answers layer checks against the enabled
 * list. New states come from copy, or from copy$default, where a bitmask keeps chosen current
 * fields and replaces only the rest. Every reference field is required non-null, and equals and
 * hashCode cover all eight fields.
 */
package app.state;

import app.map.MapLayerType;

import com.privalio.drarorio.sdk.data.Dealer;
import com.privalio.drarorio.sdk.data.Geofence;
import com.privalio.drarorio.sdk.data.Location;

import java.util.Date;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import org.rekotlin.StateType;

public final class LocationHistoryFilterState implements StateType {
    private final List<MapLayerType> enabledFilters;
    private final boolean loading;
    private final boolean loaded;
    private final Date routeDate;
    private final List<Location> route;
    private final List<Dealer> dealers;
    private final List<Geofence> geofence;
    /**
     * range is a plain integer with no unit or bounds enforced here; the factory starts it at 0.
     */
    private final int range;

    public LocationHistoryFilterState(List<? extends MapLayerType> enabledFilters, boolean loading, boolean loaded, Date routeDate, List<Location> route, List<Dealer> dealers, List<Geofence> geofence, int range) {
        Intrinsics.checkNotNullParameter(enabledFilters, "enabledFilters");
        Intrinsics.checkNotNullParameter(routeDate, "routeDate");
        Intrinsics.checkNotNullParameter(route, "route");
        Intrinsics.checkNotNullParameter(dealers, "dealers");
        Intrinsics.checkNotNullParameter(geofence, "geofence");
        // This cast only widens the wildcard type, because every element is already a
        // MapLayerType. The caller's list reference is stored as given, and this class only reads
        // it.
        this.enabledFilters = (List<MapLayerType>) enabledFilters;
        this.loading = loading;
        this.loaded = loaded;
        this.routeDate = routeDate;
        this.route = route;
        this.dealers = dealers;
        this.geofence = geofence;
        this.range = range;
    }

    // Each set bit in mask keeps the current value of the matching field instead of the given one.
    public static LocationHistoryFilterState copy$default(LocationHistoryFilterState state, List enabledFilters, boolean loading, boolean loaded, Date routeDate, List route, List dealers, List geofence, int range, int mask, Object marker) {
        // Bits follow parameter order: 1 enabledFilters, 2 loading, 4 loaded, 8 routeDate, 0x10
        // route, 0x20 dealers, 0x40 geofence, 0x80 range. For example, mask 0x18 keeps routeDate
        // and route from state and takes the other six values from the arguments. Mask 0xFF keeps
        // everything and yields a copy whose fields all match.
        return state.copy((mask & 1) != 0 ? state.enabledFilters : enabledFilters, (mask & 2) != 0 ? state.loading : loading, (mask & 4) != 0 ? state.loaded : loaded,
                (mask & 8) != 0 ? state.routeDate : routeDate, (mask & 0x10) != 0 ? state.route : route, (mask & 0x20) != 0 ? state.dealers : dealers,
                (mask & 0x40) != 0 ? state.geofence : geofence, (mask & 0x80) != 0 ? state.range : range);
    }

    public final List<Dealer> getDealers() {
        return this.dealers;
    }

    public final List<Geofence> getGeofence() {
        return this.geofence;
    }

    public final boolean getLoaded() {
        return this.loaded;
    }

    public final boolean getLoading() {
        return this.loading;
    }

    public final List<Location> getRoute() {
        return this.route;
    }

    public final int getRange() {
        return this.range;
    }

    public final Date getRouteDate() {
        return this.routeDate;
    }

    public final boolean containsFilter(MapLayerType type) {
        // Runs a linear membership test over the enabled list using MapLayerType's equals;
        // duplicates in the list do not change the answer.
        return CollectionsKt.contains((Iterable) this.enabledFilters, type);
    }

    /**
     * Repeats the constructor's null checks on all five reference parameters before building a new
     * instance.
     */
    public final LocationHistoryFilterState copy(List<? extends MapLayerType> enabledFilters, boolean loading, boolean loaded, Date routeDate, List<Location> route, List<Dealer> dealers, List<Geofence> geofence, int range) {
        Intrinsics.checkNotNullParameter(enabledFilters, "enabledFilters");
        Intrinsics.checkNotNullParameter(routeDate, "routeDate");
        Intrinsics.checkNotNullParameter(route, "route");
        Intrinsics.checkNotNullParameter(dealers, "dealers");
        Intrinsics.checkNotNullParameter(geofence, "geofence");
        return new LocationHistoryFilterState(enabledFilters, loading, loaded, routeDate, route, dealers, geofence, range);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocationHistoryFilterState)) {
            return false;
        }
        LocationHistoryFilterState that = (LocationHistoryFilterState) other;
        if (!Intrinsics.areEqual(this.enabledFilters, that.enabledFilters)) {
            return false;
        }
        if (this.loading != that.loading) {
            return false;
        }
        if (this.loaded != that.loaded) {
            return false;
        }
        // Date equality compares millisecond values, so routeDates that differ by one millisecond
        // make the states unequal.
        if (!Intrinsics.areEqual(this.routeDate, that.routeDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.route, that.route)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dealers, that.dealers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.geofence, that.geofence)) {
            return false;
        }
        // range is compared last, as a primitive int.
        return this.range == that.range;
    }

    public int hashCode() {
        // Folds all eight fields with multiplier 31 in declaration order, with range last. No null
        // guards are needed because the constructor rejects null for every reference field.
        return ((((((((((((this.enabledFilters.hashCode() * 31) + Boolean.hashCode(this.loading)) * 31) + Boolean.hashCode(this.loaded)) * 31) + this.routeDate.hashCode()) * 31) + this.route.hashCode()) * 31) + this.dealers.hashCode()) * 31) + this.geofence.hashCode()) * 31 + Integer.hashCode(this.range);
    }

    public String toString() {
        return "LocationHistoryFilterState(enabledFilters=" + this.enabledFilters + ", loading=" + this.loading + ", loaded=" + this.loaded + ", routeDate=" + this.routeDate + ", route=" + this.route + ", dealers=" + this.dealers + ", geofence=" + this.geofence + ", range=" + this.range + ")";
    }
}

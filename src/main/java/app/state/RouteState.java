/*
 * Holds immutable state for fetching a route as a list of locations, with two load flags and an
 * optional failure. The route list is required non-null in both the constructor and copy, and it
 * starts empty; error may be null. There are no getters, so the values are read only through
 * equals, hashCode and toString.
 */
package app.state;

import com.privalio.drarorio.sdk.data.Location;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import org.rekotlin.StateType;

public final class RouteState implements StateType {
    private final boolean loading;
    private final boolean loaded;
    private final List<Location> route;
    private final Throwable error;

    public RouteState(boolean loading, boolean loaded, List<Location> route, Throwable error) {
        Intrinsics.checkNotNullParameter(route, "route");
        this.loading = loading;
        this.loaded = loaded;
        this.route = route;
        this.error = error;
    }

    public final RouteState copy(boolean loading, boolean loaded, List<Location> route, Throwable error) {
        Intrinsics.checkNotNullParameter(route, "route");
        return new RouteState(loading, loaded, route, error);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RouteState)) {
            return false;
        }
        RouteState that = (RouteState) other;
        if (this.loading != that.loading) {
            return false;
        }
        if (this.loaded != that.loaded) {
            return false;
        }
        // Lists compare element by element using Location's equals.
        if (!Intrinsics.areEqual(this.route, that.route)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, that.error)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = Boolean.hashCode(this.loading) * 31;
        // An empty route hashes to 1. The initial state therefore hashes to 38040255, like an
        // initial GeofenceListState.
        result = ((result + Boolean.hashCode(this.loaded)) * 31) + this.route.hashCode();
        result = (result * 31) + (this.error == null ? 0 : this.error.hashCode());
        return result;
    }

    public String toString() {
        return "RouteState(loading=" + this.loading + ", loaded=" + this.loaded + ", route=" + this.route + ", error=" + this.error + ")";
    }
}

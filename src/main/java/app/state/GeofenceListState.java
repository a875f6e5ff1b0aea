/*
 * Holds one immutable snapshot of a geofence list fetch: whether it is in progress, whether it has
 * finished, the fetched geofences, and the last failure, if any. Changes are made by calling copy,
 * which returns a new instance and leaves the old one as it was. A store comparing the old and new
 * states through equals sees a difference only when one of the four values differs. equals and
 * hashCode both cover all four fields in declaration order, so they agree with each other.
 */
package app.state;

import com.privalio.drarorio.sdk.data.Geofence;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import org.rekotlin.StateType;

public final class GeofenceListState implements StateType {
    private final boolean loading;
    private final boolean loaded;
    private final List<Geofence> geofences;
    private final Throwable error;

    public GeofenceListState(boolean loading, boolean loaded, List<Geofence> geofences, Throwable error) {
        // A null geofences list throws before any field is set; only error may be null.
        Intrinsics.checkNotNullParameter(geofences, "geofences");
        this.loading = loading;
        this.loaded = loaded;
        this.geofences = geofences;
        this.error = error;
    }

    public final Throwable getError() {
        return this.error;
    }

    public final List<Geofence> getGeofences() {
        return this.geofences;
    }

    public final boolean getLoaded() {
        return this.loaded;
    }

    public final boolean getLoading() {
        return this.loading;
    }

    /**
     * Repeats the constructor's null check on geofences and builds a fresh instance from the four
     * values passed in.
     */
    public final GeofenceListState copy(boolean loading, boolean loaded, List<Geofence> geofences, Throwable error) {
        Intrinsics.checkNotNullParameter(geofences, "geofences");
        return new GeofenceListState(loading, loaded, geofences, error);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GeofenceListState)) {
            return false;
        }
        GeofenceListState that = (GeofenceListState) other;
        if (this.loading != that.loading) {
            return false;
        }
        if (this.loaded != that.loaded) {
            return false;
        }
        // areEqual handles null on either side, so the same call also serves for the nullable
        // error below; lists compare element by element.
        if (!Intrinsics.areEqual(this.geofences, that.geofences)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, that.error)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the fields with multiplier 31 in declaration order. For the factory's initial
        // state (false, false, empty list, null): 1237*31 = 38347, then (38347+1237)*31 + 1 =
        // 1227105, then 1227105*31 + 0 = 38040255.
        int result = Boolean.hashCode(this.loading) * 31;
        result = ((result + Boolean.hashCode(this.loaded)) * 31) + this.geofences.hashCode();
        result = (result * 31) + (this.error == null ? 0 : this.error.hashCode());
        return result;
    }

    public String toString() {
        return "GeofenceListState(loading=" + this.loading + ", loaded=" + this.loaded + ", geofences=" + this.geofences + ", error=" + this.error + ")";
    }
}

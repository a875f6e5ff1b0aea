/*
 * Holds one immutable snapshot of a geofence statistics fetch: a progress flag, a completion flag,
 * the fetched stats list and an optional failure. Only the stats list has a getter. New states
 * come from copy, which reruns the constructor's non-null check on stats. equals compares all four
 * fields in order and stops at the first mismatch. hashCode folds the same fields, so equal states
 * hash alike.
 */
package app.state;

import com.privalio.drarorio.sdk.data.GeofenceStats;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import org.rekotlin.StateType;

public final class GeofenceStatsState implements StateType {
    private final boolean loading;
    private final boolean loaded;
    private final List<GeofenceStats> stats;
    private final Throwable error;

    public GeofenceStatsState(boolean loading, boolean loaded, List<GeofenceStats> stats, Throwable error) {
        Intrinsics.checkNotNullParameter(stats, "stats");
        this.loading = loading;
        this.loaded = loaded;
        this.stats = stats;
        this.error = error;
    }

    public final List<GeofenceStats> getStats() {
        return this.stats;
    }

    public final GeofenceStatsState copy(boolean loading, boolean loaded, List<GeofenceStats> stats, Throwable error) {
        Intrinsics.checkNotNullParameter(stats, "stats");
        return new GeofenceStatsState(loading, loaded, stats, error);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GeofenceStatsState)) {
            return false;
        }
        GeofenceStatsState that = (GeofenceStatsState) other;
        if (this.loading != that.loading) {
            return false;
        }
        if (this.loaded != that.loaded) {
            return false;
        }
        // Lists compare by contents, so two states that hold distinct but equal stats lists are
        // equal.
        if (!Intrinsics.areEqual(this.stats, that.stats)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, that.error)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = Boolean.hashCode(this.loading) * 31;
        result = ((result + Boolean.hashCode(this.loaded)) * 31) + this.stats.hashCode();
        // A null error adds 0 here, and the other fields are folded exactly as in the geofence
        // list state.
        result = (result * 31) + (this.error == null ? 0 : this.error.hashCode());
        return result;
    }

    public String toString() {
        return "GeofenceStatsState(loading=" + this.loading + ", loaded=" + this.loaded + ", stats=" + this.stats + ", error=" + this.error + ")";
    }
}

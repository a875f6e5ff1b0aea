/*
 * Immutable holder for a statistics load: loading and loaded flags, the list of Statistic entries
 * and the last Throwable. New states come from copy, which requires a non-null list. equals and
 * hashCode compare field values, so identical successive states can be detected.
 */
package app.state;

import com.privalio.drarorio.sdk.data.Statistic;

import java.util.List;

import app.store.UiState;
import kotlin.jvm.internal.Intrinsics;

public final class BikeStatisticsState implements UiState {
    private final boolean loading;
    private final boolean loaded;
    private final List<Statistic> bikeStatistics;
    private final Throwable error;
    /**
     * The list reference is stored as passed, without copying, and the constructor itself does not
     * reject null.
     */
    public BikeStatisticsState(final boolean loading, final boolean loaded, final List<Statistic> bikeStatistics, final Throwable error) {
        this.loading = loading;
        this.loaded = loaded;
        this.bikeStatistics = bikeStatistics;
        this.error = error;
    }

    public final boolean getLoading() { return this.loading; }
    public final boolean getLoaded() { return this.loaded; }
    public final List<Statistic> getBikeStatistics() { return this.bikeStatistics; }
    public final Throwable getError() { return this.error; }

    public final BikeStatisticsState copy(final boolean loading, final boolean loaded, final List<Statistic> bikeStatistics, final Throwable error) {
        // A null list fails here with an exception naming bikeStatistics; hashCode dereferences
        // the list with no null check.
        Intrinsics.checkNotNullParameter(bikeStatistics, "bikeStatistics");
        return new BikeStatisticsState(loading, loaded, bikeStatistics, error);
    }

    @Override public boolean equals(final Object other) {
        if (this == other) { return true; }
        if (!(other instanceof BikeStatisticsState)) { return false; }
        final BikeStatisticsState state = (BikeStatisticsState) other;
        if (this.loading != state.loading) { return false; } if (this.loaded != state.loaded) { return false; }
        // Lists compare element by element, so two distinct list objects holding equal Statistic
        // entries in the same order count as equal.
        if (!Intrinsics.areEqual(this.bikeStatistics, state.bikeStatistics)) { return false; }
        if (!Intrinsics.areEqual(this.error, state.error)) { return false; }
        return true;
    }

    @Override public int hashCode() {
        int result = Boolean.hashCode(this.loading);
        result = 31 * result + Boolean.hashCode(this.loaded);
        result = 31 * result + this.bikeStatistics.hashCode();
        result = 31 * result + (this.error == null ? 0 : this.error.hashCode());
        return result;
    }

    @Override public String toString() {
        return "BikeStatisticsState(loading=" + this.loading + ", loaded=" + this.loaded + ", bikeStatistics=" + this.bikeStatistics + ", error=" + this.error + ")";
    }
}

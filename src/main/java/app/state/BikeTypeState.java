/*
 * Immutable state for a bike type lookup: loading and loaded flags, the BikeType result and any
 * Throwable, all replaced together through copy. The static mask overload keeps chosen current
 * fields and forwards to the instance copy, which accepts null for both bikeType and error.
 */
package app.state;

import com.privalio.drarorio.sdk.data.BikeType;

import app.store.UiState;
import kotlin.jvm.internal.Intrinsics;

public final class BikeTypeState implements UiState {
    private final boolean loading;
    private final boolean loaded;
    private final BikeType bikeType;
    private final Throwable error;
    public BikeTypeState(final boolean loading, final boolean loaded, final BikeType bikeType, final Throwable error) {
        this.loading = loading;
        this.loaded = loaded;
        this.bikeType = bikeType;
        this.error = error;
    }

    /**
     * Bits 1, 2, 4 and 8 keep loading, loaded, bikeType and error from the current state. Example:
     * mask 12 (4 + 8) keeps bikeType and error, so only the two flags change.
     */
    public static BikeTypeState copy(final BikeTypeState state, final boolean loading, final boolean loaded, final BikeType bikeType, final Throwable error, final int mask, final Object unused) {
        return state.copy((mask & 1) != 0 ? state.loading : loading, (mask & 2) != 0 ? state.loaded : loaded, (mask & 4) != 0 ? state.bikeType : bikeType, (mask & 8) != 0 ? state.error : error);
    }

    public final boolean getLoading() { return this.loading; }
    public final boolean getLoaded() { return this.loaded; }
    public final BikeType getBikeType() { return this.bikeType; }

    /**
     * Performs no checks; a null bikeType and a null error are both allowed, and equals and
     * hashCode handle them.
     */
    public final BikeTypeState copy(final boolean loading, final boolean loaded, final BikeType bikeType, final Throwable error) {
        return new BikeTypeState(loading, loaded, bikeType, error);
    }

    @Override public boolean equals(final Object other) {
        if (this == other) { return true; } if (!(other instanceof BikeTypeState)) { return false; }
        final BikeTypeState state = (BikeTypeState) other;
        if (this.loading != state.loading) { return false; } if (this.loaded != state.loaded) { return false; }
        if (!Intrinsics.areEqual(this.bikeType, state.bikeType)) { return false; }
        if (!Intrinsics.areEqual(this.error, state.error)) { return false; }
        return true;
    }

    @Override public int hashCode() {
        int result = Boolean.hashCode(this.loading);
        result = 31 * result + Boolean.hashCode(this.loaded);
        // A null field contributes 0. Example: the default state hashes to ((1237 * 31 + 1237) *
        // 31) * 31 = 38040224, using Boolean.hashCode(false) = 1237.
        result = 31 * result + (this.bikeType == null ? 0 : this.bikeType.hashCode());
        result = 31 * result + (this.error == null ? 0 : this.error.hashCode());
        return result;
    }

    @Override public String toString() {
        return "BikeTypeState(loading=" + this.loading + ", loaded=" + this.loaded + ", bikeType=" + this.bikeType + ", error=" + this.error + ")";
    }
}

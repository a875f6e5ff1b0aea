/*
 * Immutable snapshot of a bike state request: loading and loaded flags, the fetched
 * CTBikeStateModel and any Throwable. A change produces a new instance through copy, and equals
 * and hashCode compare field values so a new snapshot can be told apart from the previous one.
 */
package app.state;

import com.privalio.drarorio.sdk.data.CTBikeStateModel;

import app.store.UiState;
import kotlin.jvm.internal.Intrinsics;

public final class BikeStateState implements UiState {
    private final boolean loading;
    private final boolean loaded;
    private final CTBikeStateModel stateModel;
    private final Throwable error;
    /**
     * No argument is checked, here or in copy, so both the model and the error may be null.
     */
    public BikeStateState(final boolean loading, final boolean loaded, final CTBikeStateModel ctBikeStateModel, final Throwable error) {
        this.loading = loading;
        this.loaded = loaded;
        this.stateModel = ctBikeStateModel;
        this.error = error;
    }

    public final CTBikeStateModel getStateModel() { return this.stateModel; }

    public final boolean getLoaded() { return this.loaded; }

    public final BikeStateState copy(final boolean loading, final boolean loaded, final CTBikeStateModel stateModel, final Throwable error) {
        return new BikeStateState(loading, loaded, stateModel, error);
    }

    @Override public boolean equals(final Object other) {
        if (this == other) { return true; } if (!(other instanceof BikeStateState)) { return false; }
        final BikeStateState state = (BikeStateState) other;
        if (this.loading != state.loading) { return false; } if (this.loaded != state.loaded) { return false; }
        // areEqual counts two nulls as equal and otherwise calls equals on the left value.
        if (!Intrinsics.areEqual(this.stateModel, state.stateModel)) { return false; }
        // A Throwable that does not override equals matches only itself, so states holding
        // different exception objects compare unequal.
        if (!Intrinsics.areEqual(this.error, state.error)) { return false; }
        return true;
    }

    @Override public int hashCode() {
        int result = Boolean.hashCode(this.loading);
        result = 31 * result + Boolean.hashCode(this.loaded);
        // Null fields hash as 0, consistent with the null-tolerant checks in equals.
        result = 31 * result + (this.stateModel == null ? 0 : this.stateModel.hashCode());
        result = 31 * result + (this.error == null ? 0 : this.error.hashCode());
        return result;
    }

    @Override public String toString() {
        return "BikeStateState(loading=" + this.loading + ", loaded=" + this.loaded + ", stateModel=" + this.stateModel + ", error=" + this.error + ")";
    }
}

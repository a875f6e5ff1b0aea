/*
 * Immutable snapshot of a subscription load: two flags, the CTSubscriptionModel list and any
 * Throwable. Updates go through copy, either with every field given or through the static mask
 * variant, which keeps selected current values. Both paths end in the instance copy and its
 * non-null check on the list.
 */
package app.state;

import com.privalio.drarorio.sdk.data.CTSubscriptionModel;

import java.util.List;

import app.store.UiState;
import kotlin.jvm.internal.Intrinsics;

public final class BikeSubscriptionState implements UiState {
    private final boolean loading;
    private final boolean loaded;
    private final List<CTSubscriptionModel> subscriptions;
    private final Throwable error;
    public BikeSubscriptionState(final boolean loading, final boolean loaded, final List<CTSubscriptionModel> subscriptions, final Throwable error) {
        this.loading = loading;
        this.loaded = loaded;
        this.subscriptions = subscriptions;
        this.error = error;
    }

    /**
     * Each set mask bit keeps the current field and ignores the matching argument: bit 1 loading,
     * 2 loaded, 4 subscriptions, 8 error. Example: mask 10 (2 + 8) keeps loaded and error and
     * takes loading and subscriptions from the arguments.
     */
    public static BikeSubscriptionState copy(final BikeSubscriptionState state, final boolean loading, final boolean loaded, final List subscriptions, final Throwable error, final int mask, final Object unused) {
        return state.copy((mask & 1) != 0 ? state.loading : loading, (mask & 2) != 0 ? state.loaded : loaded, (mask & 4) != 0 ? state.subscriptions : subscriptions, (mask & 8) != 0 ? state.error : error);
    }

    public final boolean getLoading() { return this.loading; }
    public final boolean getLoaded() { return this.loaded; }
    public final List<CTSubscriptionModel> getSubscriptions() { return this.subscriptions; }
    public final Throwable getError() { return this.error; }

    public final BikeSubscriptionState copy(final boolean loading, final boolean loaded, final List<CTSubscriptionModel> subscriptions, final Throwable error) {
        // A null list fails here with an exception naming subscriptions, because hashCode
        // dereferences the list without a null check.
        Intrinsics.checkNotNullParameter(subscriptions, "subscriptions");
        return new BikeSubscriptionState(loading, loaded, subscriptions, error);
    }

    @Override public boolean equals(final Object other) {
        if (this == other) { return true; }
        if (!(other instanceof BikeSubscriptionState)) { return false; }
        final BikeSubscriptionState state = (BikeSubscriptionState) other;
        if (this.loading != state.loading) { return false; } if (this.loaded != state.loaded) { return false; }
        // Lists match on equal elements in the same order; errors match only through their own
        // equals, which is identity for a plain Throwable.
        if (!Intrinsics.areEqual(this.subscriptions, state.subscriptions)) { return false; }
        if (!Intrinsics.areEqual(this.error, state.error)) { return false; }
        return true;
    }

    @Override public int hashCode() {
        int result = Boolean.hashCode(this.loading);
        result = 31 * result + Boolean.hashCode(this.loaded);
        result = 31 * result + this.subscriptions.hashCode();
        result = 31 * result + (this.error == null ? 0 : this.error.hashCode());
        return result;
    }

    @Override public String toString() {
        return "BikeSubscriptionState(loading=" + this.loading + ", loaded=" + this.loaded + ", subscriptions=" + this.subscriptions + ", error=" + this.error + ")";
    }
}

/*
 * Holds immutable state for fetching subscription models: two load flags, the fetched list and an
 * optional failure. New states come from copy, or from copy$default, whose bitmask keeps chosen
 * current fields so that callers can replace only a subset. The list is required non-null in both
 * the constructor and copy, while error may be null. equals and hashCode cover all four fields.
 */
package app.state;

import com.privalio.drarorio.sdk.data.CTNewSubscriptionModel;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import org.rekotlin.StateType;

public final class NewBikeSubscriptionState implements StateType {
    private final boolean loading;
    private final boolean loaded;
    private final List<CTNewSubscriptionModel> subscriptions;
    private final Throwable error;

    public NewBikeSubscriptionState(boolean loading, boolean loaded, List<CTNewSubscriptionModel> subscriptions, Throwable error) {
        // Throws on a null list before any field is assigned.
        Intrinsics.checkNotNullParameter(subscriptions, "subscriptions");
        this.loading = loading;
        this.loaded = loaded;
        this.subscriptions = subscriptions;
        this.error = error;
    }

    // Each set bit in mask keeps the current value of the matching field instead of the given one.
    public static NewBikeSubscriptionState copy$default(NewBikeSubscriptionState state, boolean loading, boolean loaded, List subscriptions, Throwable error, int mask, Object marker) {
        // Bits follow parameter order: 1 loading, 2 loaded, 4 subscriptions, 8 error. For example,
        // mask 4 | 8 = 12 keeps the current list and error and applies the passed flags, such as
        // loading true and loaded false.
        return state.copy((mask & 1) != 0 ? state.loading : loading, (mask & 2) != 0 ? state.loaded : loaded, (mask & 4) != 0 ? state.subscriptions : subscriptions,
                (mask & 8) != 0 ? state.error : error);
    }

    public final Throwable getError() {
        return this.error;
    }

    public final boolean getLoaded() {
        return this.loaded;
    }

    public final List<CTNewSubscriptionModel> getSubscriptions() {
        return this.subscriptions;
    }

    public final NewBikeSubscriptionState copy(boolean loading, boolean loaded, List<CTNewSubscriptionModel> subscriptions, Throwable error) {
        Intrinsics.checkNotNullParameter(subscriptions, "subscriptions");
        return new NewBikeSubscriptionState(loading, loaded, subscriptions, error);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NewBikeSubscriptionState)) {
            return false;
        }
        NewBikeSubscriptionState that = (NewBikeSubscriptionState) other;
        if (this.loading != that.loading) {
            return false;
        }
        if (this.loaded != that.loaded) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subscriptions, that.subscriptions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, that.error)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = Boolean.hashCode(this.loading) * 31;
        // Folds the fields with multiplier 31. The initial state (false, false, empty list, null)
        // reaches 38040255, the same as the other states with an initial empty list.
        result = ((result + Boolean.hashCode(this.loaded)) * 31) + this.subscriptions.hashCode();
        result = (result * 31) + (this.error == null ? 0 : this.error.hashCode());
        return result;
    }

    public String toString() {
        return "NewBikeSubscriptionState(loading=" + this.loading + ", loaded=" + this.loaded + ", subscriptions=" + this.subscriptions + ", error=" + this.error + ")";
    }
}

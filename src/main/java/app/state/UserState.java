/*
 * Holds one immutable user snapshot for a ReKotlin store: loading and loaded flags, the User, the
 * last error, and two subscription lists of different model types. None of the six values is
 * null-checked, so every reference field may be null, the lists included, and equals and hashCode
 * guard each one. copy builds a new state from six values in constructor order, where error comes
 * before the two lists. copy$default fills in from the existing state each value whose mask bit is
 * set.
 */
package app.state;

import com.privalio.drarorio.sdk.data.CTNewSubscriptionModel;
import com.privalio.drarorio.sdk.data.CTSubscriptionModel;
import com.privalio.drarorio.sdk.data.User;
import org.rekotlin.StateType;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class UserState implements StateType {

    private final boolean loading;

    private final boolean loaded;

    private final User user;

    private final Throwable error;

    /**
     * Null is allowed, and equals treats null as different from an empty list. The initial factory
     * leaves both lists null.
     */
    private final List<CTSubscriptionModel> subscriptions;

    private final List<CTNewSubscriptionModel> newSubscriptions;

    public UserState(boolean loading, boolean loaded, User user, Throwable error, List<CTSubscriptionModel> subscriptions, List<CTNewSubscriptionModel> newSubscriptions) {
        this.loading = loading;
        this.loaded = loaded;
        this.user = user;
        this.error = error;
        this.subscriptions = subscriptions;
        this.newSubscriptions = newSubscriptions;
    }

    public final UserState copy(boolean loading, boolean loaded, User user, Throwable error, List<CTSubscriptionModel> subscriptions, List<CTNewSubscriptionModel> newSubscriptions) {
        return new UserState(loading, loaded, user, error, subscriptions, newSubscriptions);
    }

    public final Throwable getError() {
        return this.error;
    }

    public final List<CTNewSubscriptionModel> getNewSubscriptions() {
        return this.newSubscriptions;
    }

    public final List<CTSubscriptionModel> getSubscriptions() {
        return this.subscriptions;
    }

    public final User getUser() {
        return this.user;
    }

    public final boolean getLoaded() {
        return this.loaded;
    }

    public final boolean getLoading() {
        return this.loading;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserState)) {
            return false;
        }
        UserState userState = (UserState) other;
        if (this.loading != userState.loading) {
            return false;
        }
        if (this.loaded != userState.loaded) {
            return false;
        }
        if (!Intrinsics.areEqual(this.user, userState.user)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, userState.error)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subscriptions, userState.subscriptions)) {
            return false;
        }
        return Intrinsics.areEqual(this.newSubscriptions, userState.newSubscriptions);
    }

    public int hashCode() {
        int hashCode = ((Boolean.hashCode(this.loading) * 31) + Boolean.hashCode(this.loaded)) * 31;
        User user = this.user;
        int hashCode2 = (hashCode + (user == null ? 0 : user.hashCode())) * 31;
        Throwable th = this.error;
        // The fold follows constructor order, with error before the lists. Its field set must stay
        // in step with equals when fields are added.
        int i11 = (hashCode2 + (th == null ? 0 : th.hashCode())) * 31;
        List<CTSubscriptionModel> list = this.subscriptions;
        int i12 = (i11 + (list == null ? 0 : list.hashCode())) * 31;
        List<CTNewSubscriptionModel> list2 = this.newSubscriptions;
        return i12 + (list2 != null ? list2.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "UserState(loading=" + this.loading + ", loaded=" + this.loaded + ", user=" + this.user + ", error=" + this.error + ", subscriptions=" + this.subscriptions + ", newSubscriptions=" + this.newSubscriptions + ')';
    }

    // Each set bit of mask keeps this state's current value for the matching parameter.
    public static UserState copy$default(UserState userState, boolean loading, boolean loaded, User user, Throwable error, List subscriptions, List newSubscriptions, int mask, Object unused) {
        // Example: mask 59 (binary 111011) keeps every value except user, so only the user
        // argument takes effect.
        if ((mask & 1) != 0) {
            loading = userState.loading;
        }
        if ((mask & 2) != 0) {
            loaded = userState.loaded;
        }
        // The resolved locals only hold the chosen values. The result is the same as calling copy
        // with each masked argument replaced by the state's own value.
        boolean resolvedLoaded = loaded;
        if ((mask & 4) != 0) {
            user = userState.user;
        }
        User resolvedUser = user;
        if ((mask & 8) != 0) {
            error = userState.error;
        }
        Throwable resolvedError = error;
        if ((mask & 16) != 0) {
            subscriptions = userState.subscriptions;
        }
        List resolvedSubscriptions = subscriptions;
        if ((mask & 32) != 0) {
            newSubscriptions = userState.newSubscriptions;
        }
        return userState.copy(loading, resolvedLoaded, resolvedUser, resolvedError, resolvedSubscriptions, newSubscriptions);
    }
}

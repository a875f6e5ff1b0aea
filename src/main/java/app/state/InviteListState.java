/*
 * Holds immutable state for two separate invite fetches: pending requests and the main invite
 * list. Each fetch has its own in-progress and finished flags, and both share a single error slot.
 * copy returns a new instance and checks both lists for null again. equals and hashCode cover all
 * seven fields in declaration order.
 */
package app.state;

import com.privalio.drarorio.sdk.data.InviteModel;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import org.rekotlin.StateType;

public final class InviteListState implements StateType {
    /**
     * These are the flags for the pending-request fetch. They are kept apart from loading and
     * loaded below, so each fetch can be marked started or finished on its own.
     */
    private final boolean loadingPendingRequest;
    private final boolean loadedPendingRequest;
    private final List<InviteModel> pendingRequests;
    private final boolean loading;
    private final boolean loaded;
    private final List<InviteModel> invites;
    /**
     * This one error slot is shared by both fetches; a failure stored here is not tied to either
     * one in this class.
     */
    private final Throwable error;

    public InviteListState(boolean loadingPendingRequest, boolean loadedPendingRequest, List<InviteModel> pendingRequests, boolean loading, boolean loaded, List<InviteModel> invites, Throwable error) {
        // Both lists must be non-null and throw otherwise; only error may be null.
        Intrinsics.checkNotNullParameter(pendingRequests, "pendingRequests");
        Intrinsics.checkNotNullParameter(invites, "invites");
        this.loadingPendingRequest = loadingPendingRequest;
        this.loadedPendingRequest = loadedPendingRequest;
        this.pendingRequests = pendingRequests;
        this.loading = loading;
        this.loaded = loaded;
        this.invites = invites;
        this.error = error;
    }

    public final Throwable getError() {
        return this.error;
    }

    public final List<InviteModel> getInvites() {
        return this.invites;
    }

    public final boolean getLoaded() {
        return this.loaded;
    }

    public final boolean getLoadedPendingRequest() {
        return this.loadedPendingRequest;
    }

    public final boolean getLoading() {
        return this.loading;
    }

    public final boolean getLoadingPendingRequest() {
        return this.loadingPendingRequest;
    }

    public final List<InviteModel> getPendingRequests() {
        return this.pendingRequests;
    }

    public final InviteListState copy(boolean loadingPendingRequest, boolean loadedPendingRequest, List<InviteModel> pendingRequests, boolean loading, boolean loaded, List<InviteModel> invites, Throwable error) {
        Intrinsics.checkNotNullParameter(pendingRequests, "pendingRequests");
        Intrinsics.checkNotNullParameter(invites, "invites");
        return new InviteListState(loadingPendingRequest, loadedPendingRequest, pendingRequests, loading, loaded, invites, error);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InviteListState)) {
            return false;
        }
        InviteListState that = (InviteListState) other;
        // Fields are checked in declaration order and the first mismatch returns false. The cheap
        // boolean checks on the pending flags therefore run before the first list comparison.
        if (this.loadingPendingRequest != that.loadingPendingRequest) {
            return false;
        }
        if (this.loadedPendingRequest != that.loadedPendingRequest) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pendingRequests, that.pendingRequests)) {
            return false;
        }
        if (this.loading != that.loading) {
            return false;
        }
        if (this.loaded != that.loaded) {
            return false;
        }
        if (!Intrinsics.areEqual(this.invites, that.invites)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, that.error)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The first line folds the three pending-request fields and multiplies by 31 before
        // loading is added. The two lines together equal a plain 31-fold over all seven fields.
        // Intermediate values overflow int and wrap around, which hashCode allows.
        int result = ((((Boolean.hashCode(this.loadingPendingRequest) * 31) + Boolean.hashCode(this.loadedPendingRequest)) * 31) + this.pendingRequests.hashCode()) * 31;
        result = (((((result + Boolean.hashCode(this.loading)) * 31) + Boolean.hashCode(this.loaded)) * 31) + this.invites.hashCode()) * 31;
        result += this.error == null ? 0 : this.error.hashCode();
        return result;
    }

    public String toString() {
        return "FriendListState(loadingPendingRequest=" + this.loadingPendingRequest + ", loadedPendingRequest=" + this.loadedPendingRequest + ", pendingRequests=" + this.pendingRequests + ", loading=" + this.loading + ", loaded=" + this.loaded + ", invites=" + this.invites + ", error=" + this.error + ")";
    }
}

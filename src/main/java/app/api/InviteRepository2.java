/*
 * Manages the invites linked to a bike: listing accepted or open ones, changing one invite's
 * status, fetching a single invite, and reading, resetting or deleting the bike's invite code.
 * Status changes all use the same patch endpoint with a different status word. Listing and single
 * fetches check ownership first: non-owners get mock data from InviteModel instead of a request.
 */
package app.api;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.InviteModel;
import com.privalio.drarorio.sdk.data.InviteStatus;
import com.privalio.drarorio.sdk.data.pagination.Envelope;

import drarorio.facade.RestKit;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class InviteRepository2 {

    public final Observable<Envelope<List<InviteModel>>> fetchAcceptedInvites(Bike bike) {
        Intrinsics.checkNotNullParameter(bike, "bike");
        // Delegates to fetchInvites, which builds the server filter from the status word.
        return fetchInvites(bike, "accepted");
    }

    public final Observable<Envelope<List<InviteModel>>> fetchOpenInvites(Bike bike) {
        Intrinsics.checkNotNullParameter(bike, "bike");
        return fetchInvites(bike, "open");
    }

    public final Observable<InviteModel> acceptInvite(Bike bike, String inviteId) {
        Intrinsics.checkNotNullParameter(bike, "bike");
        Intrinsics.checkNotNullParameter(inviteId, "inviteId");
        // Accept, deny and revoke differ only in the status string sent, and each patch targets
        // the invite by bike id and invite id.
        return RestKit.accessor.getCalls().patchLinkedUserStatus(bike.getId(), inviteId,
            new InviteStatus("accepted"));
    }

    public final Observable<InviteModel> denyInvite(Bike bike, String inviteId) {
        Intrinsics.checkNotNullParameter(bike, "bike");
        Intrinsics.checkNotNullParameter(inviteId, "inviteId");
        return RestKit.accessor.getCalls().patchLinkedUserStatus(bike.getId(), inviteId,
            new InviteStatus("denied"));
    }

    public final Observable<InviteModel> revokeInvite(Bike bike, String inviteId) {
        Intrinsics.checkNotNullParameter(bike, "bike");
        Intrinsics.checkNotNullParameter(inviteId, "inviteId");
        return RestKit.accessor.getCalls().patchLinkedUserStatus(bike.getId(), inviteId,
            new InviteStatus("revoked"));
    }

    public final Observable<InviteModel> fetchInvite(Bike bike, String inviteId) {
        Intrinsics.checkNotNullParameter(bike, "bike");
        Intrinsics.checkNotNullParameter(inviteId, "inviteId");
        // Non-owners get a mock invite built locally, so no request is made.
        if (!bike.isOwner()) {
            return new InviteModel(null, null, null, null, null, null, false, 0x7F, null).mockInvite();
        }
        return RestKit.accessor.getCalls().fetchSingleUser(bike.getId(), inviteId);
    }

    public final Observable<String> fetchInviteUri(int bikeId) {
        Observable next = RestKit.accessor.getCalls().fetchBikeWithId(bikeId);
        // The bike is fetched only to read its invite code URI.
        final Function1 uriMapper = (Function1<Bike, String>) (it) -> it.getInviteCodeUri();
        Observable next2 = next.map((value) -> uriMapper.invoke(value));
        Intrinsics.checkNotNullExpressionValue(next2, "map(...)");
        return next2;
    }

    public final Observable<String> resetInviteUri(int bikeId) {
        Observable next = RestKit.accessor.getCalls().resetInviteCode(bikeId);
        // The reset endpoint returns the updated bike, so the new URI is read from that response.
        final Function1 uriMapper = (Function1<Bike, String>) (it) -> it.getInviteCodeUri();
        Observable next2 = next.map((value) -> uriMapper.invoke(value));
        Intrinsics.checkNotNullExpressionValue(next2, "map(...)");
        return next2;
    }

    public final Completable deleteInviteCode2(int bikeId) {
        return RestKit.accessor.getCalls().deleteInviteCode(bikeId);
    }

    /**
     * Shared by both list methods, which null-check the bike before it is used here.
     */
    private final Observable<Envelope<List<InviteModel>>> fetchInvites(Bike bike, String status) {
        if (!bike.isOwner()) {
            return new InviteModel(null, null, null, null, null, null, false, 0x7F, null).mockPaginatedInvite();
        }
        // The filter is concatenated from the status, so "open" gives "or;invite_status;eq;open".
        return RestKit.accessor.getCalls().fetchLinkedUsers(bike.getId(), "or;invite_status;eq;" + status);
    }
}

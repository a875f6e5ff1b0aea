/*
 * Reads a bike's subscriptions from the Billing facade and narrows them to active insurance. It
 * also claims a bike through RestKit. fetchSubscriptions feeds fetchActiveInsurance, which
 * getActiveInsurance exposes, while claimBike is independent and only contacts the server for
 * owners.
 */
package app.api;

import drarorio.facade.Billing;
import drarorio.facade.RestKit;
import app.subscription.SubscriptionType;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.CTSubscriptionModel;
import com.privalio.drarorio.sdk.data.ClaimBikeId;

import io.reactivex.Completable;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Repository for insurance and subscription data operations.
 */
public final class InsuranceRepository {

    /**
     * Flattens each emitted list and keeps items of type INSURANCE whose active flag is exactly
     * true; a null active flag counts as inactive. It then regathers them with toList, which emits
     * only once the source completes, so all emitted lists end up merged into one result.
     */
    private Observable<List<CTSubscriptionModel>> fetchActiveInsurance(int bikeId) {
        return fetchSubscriptions(bikeId)
                .flatMapIterable(it -> it)
                .filter(it -> it.getType() == SubscriptionType.INSURANCE && Intrinsics.areEqual(it.getActive(), true))
                .toList()
                .toObservable();
    }

    public Completable claimBike(Bike bike) {
        Intrinsics.checkNotNullParameter(bike, "bike");
        // Non-owners get an already completed Completable and no request is sent, so callers see
        // completion in both branches.
        if (!bike.isOwner()) {
            Completable complete = Completable.complete();
            Intrinsics.checkNotNullExpressionValue(complete, "complete(...)");
            return complete;
        }
        // Only the bike id is set on the claim body before it is sent.
        ClaimBikeId claim = new ClaimBikeId(null, 1, null);
        claim.setBikeId(bike.getId());
        return RestKit.accessor.getCalls().claim(claim);
    }

    public Observable<List<CTSubscriptionModel>> getActiveInsurance(int bikeId) {
        return fetchActiveInsurance(bikeId);
    }

    public Observable<List<CTSubscriptionModel>> fetchSubscriptions(int bikeId) {
        Billing.Accessor accessor = Billing.accessor;
        // Passes the Billing accessor's provider along with the bike id. The identity map leaves
        // each emitted list unchanged.
        return accessor.getCalls().getSubscriptions(accessor.getProvider(), bikeId)
                .map(chain -> chain);
    }
}

/*
 * Loads subscription wrappers for a device by IMEI and unwraps them into a list of subscription
 * statuses. Each status is tagged with the IMEI it was requested for.
 */
package app.api;

import com.privalio.drarorio.sdk.data.CTNewSubscriptionModel;
import com.privalio.drarorio.sdk.data.CTNewSubscriptionWrapperModel;

import drarorio.facade.Subscriptions;

import io.reactivex.Observable;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SubscriptionRepository {
    private final Observable<List<CTNewSubscriptionWrapperModel>> fetchSubscriptionWrappers(String imei) {
        return Subscriptions.accessor.getCalls().getSubscriptionForBike(imei);
    }

    public final Observable<List<CTNewSubscriptionModel>> fetchSubscriptions(String imei) {
        // The result list is created once per fetchSubscriptions call and captured by the mapper.
        // If the stream emits more than once, entries accumulate across emissions.
        List<CTNewSubscriptionModel> subscriptions = CollectionsKt.toMutableList(CollectionsKt.emptyList());
        Observable<List<CTNewSubscriptionWrapperModel>> observable = fetchSubscriptionWrappers(imei);
        return observable.map(it -> {
            for (CTNewSubscriptionWrapperModel wrapper : it) {
                CTNewSubscriptionModel status = wrapper.getStatus();
                // Wrappers without a status are skipped, so the result can be shorter than the
                // response or empty.
                if (status != null) {
                    // Tags the status with the requested IMEI before collecting it.
                    status.setImei(imei);
                    subscriptions.add(status);
                }
            }
            return subscriptions;
        });
    }
}

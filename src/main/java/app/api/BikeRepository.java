/*
 * Wraps the bike-related REST calls from RestKit.accessor.getCalls() in RxJava streams for
 * creating, reading, updating and deleting bikes, sending support requests, looking up bike type
 * features and searching unregistered bikes. Most methods forward one call, sometimes reshaping
 * the response with map. The search method chains several calls, with one extra bike type request
 * per result. Nothing is cached between calls, so each subscription goes back to the server.
 */
package app.api;

import com.privalio.drarorio.sdk.data.ActiveState;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.ZalriVel;
import com.privalio.drarorio.sdk.data.BikeType;
import com.privalio.drarorio.sdk.data.SupportRequest;
import com.privalio.drarorio.sdk.data.UnregisteredBike;

import drarorio.facade.RestKit;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import registration.ActivationMethod;

public final class BikeRepository {

    /**
     * The activation code is wrapped in a SupportRequest body, and the Completable only signals
     * whether the post succeeded.
     */
    public final Completable sendSupportRequest(String activationCode) {
        Intrinsics.checkNotNullParameter(activationCode, "activationCode");
        return RestKit.accessor.getCalls().postSupportRequest(new SupportRequest(activationCode));
    }

    public final Observable<Bike> createBike2(String name, String imei, String activationCode) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(imei, "imei");
        Intrinsics.checkNotNullParameter(activationCode, "activationCode");
        // The Bike constructor is positional with 25 arguments: name is third, activationCode
        // sixth and imei fourteenth, and the rest are zero, false or null, so reordering them
        // would silently send wrong fields.
        return RestKit.accessor.getCalls().createBike(new Bike(0, 0, name, false, null, activationCode,
            0, false, null, null, null, null, null, imei, null, null, null, null,
            null, null, null, null, null, null, null));
    }

    public final Observable<Integer> deleteBike2(int id) {
        Observable next = RestKit.accessor.getCalls().deleteBike(id, new ActiveState(2));
        final Function1 constantMapper = (Function1<Bike, Integer>) (it) -> id;
        // The delete response is discarded and replaced by the id argument, so deleteBike2(7)
        // emits 7 whatever bike the server returns.
        Observable next2 = next.map((value) -> constantMapper.invoke(value));
        Intrinsics.checkNotNullExpressionValue(next2, "map(...)");
        return next2;
    }

    public final Observable<List<Bike>> fetchAllBikes2() {
        return RestKit.accessor.getCalls().fetchAllBikes();
    }

    public final Observable<ZalriVel> fetchZalriVel(String articleNumber) {
        Intrinsics.checkNotNullParameter(articleNumber, "articleNumber");
        // A fresh BikeTypeRepository resolves the article number to a full BikeType in two
        // requests, and only its features are kept below.
        Observable next = (new BikeTypeRepository()).fetchBikeTypeByArticleNumber(articleNumber);
        // RxJava 2 map rejects null results, so a bike type whose getFeatures returns null would
        // end the stream with an error.
        final Function1 featuresMapper = (Function1<BikeType, ZalriVel>) (it) -> it.getFeatures();
        Observable next2 = next.map((value) -> featuresMapper.invoke(value));
        Intrinsics.checkNotNullExpressionValue(next2, "map(...)");
        return next2;
    }

    public final Observable<Bike> fetchBike(int id) {
        return RestKit.accessor.getCalls().fetchBikeWithId(id);
    }

    public final Observable<Bike> updateBike(Bike bike) {
        Intrinsics.checkNotNullParameter(bike, "bike");
        // The path id comes from the bike itself, so the object must already carry its server id.
        return RestKit.accessor.getCalls().patchBike(bike.getId(), bike);
    }

    public final Observable<List<UnregisteredBike>> searchUnregisteredBikes(String activationCode) {
        Intrinsics.checkNotNullParameter(activationCode, "activationCode");
        Observable next = RestKit.accessor.getCalls().searchBike(activationCode);
        final Function1 listMapper = (Function1<List, Iterable>) (it) -> it;
        // Each emitted search result list is flattened so every UnregisteredBike passes through
        // the mapper on its own.
        Observable next2 = next.flatMapIterable((value) -> listMapper.invoke(value));
        final Function1 registrationMapper = (Function1<UnregisteredBike, UnregisteredBike>) (it) -> {
            int typeId = it.getBikeTypeId();
            Observable next3 = RestKit.accessor.getCalls().getBikeType(typeId);
            // Fall back to an IMEI registration flow when the bike type can't be fetched
            final Function1 fallbackMapper = (Function1<Throwable, BikeType>) (error) -> new BikeType(0,
                null, ActivationMethod.IMEI, null, null, null, new java.util.ArrayList<>(), null, new java.util.HashMap<>());
            // blockingFirst waits on the calling thread for each bike's type in turn, so N results
            // cost N sequential requests, and onErrorReturn keeps one failed lookup from failing
            // the whole search.
            BikeType bikeType = (BikeType) next3.onErrorReturn((value) -> fallbackMapper.invoke(value)).blockingFirst();
            it.setRegistrationFlow(bikeType.getRegistrationFlow());
            return it;
        };
        Observable next3 = next2.map((value) -> registrationMapper.invoke(value));
        // toList regathers the mapped bikes into one list emitted on completion, so a search
        // returning [A, B] emits [A, B] with flows set, and an empty search emits an empty list.
        Observable result = next3.toList().toObservable();
        Intrinsics.checkNotNullExpressionValue(result, "toObservable(...)");
        return result;
    }
}

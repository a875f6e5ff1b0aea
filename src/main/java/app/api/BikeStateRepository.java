/*
 * Reads and changes a bike's live state through the RestKit calls, implementing BikeStateApi's
 * fetch. Each setter sends a one-entry map naming a single state field, so one call changes one
 * flag.
 */
package app.api;

import com.privalio.drarorio.sdk.data.CTBikeStateModel;

import app.source.BikeStateApi;

import drarorio.facade.RestKit;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BikeStateRepository implements BikeStateApi {

    @Override
    public Observable<CTBikeStateModel> fetchState(int bikeId) {
        Observable next = RestKit.accessor.getCalls().fetchState(bikeId);
        // The endpoint answers with a list and only its first element is used, so an empty list
        // makes get(0) throw and the stream ends with an error.
        final Function1 stateMapper = (Function1<List, CTBikeStateModel>) (it) -> (CTBikeStateModel) it.get(0);
        Observable next2 = next.map((value) -> stateMapper.invoke(value));
        Intrinsics.checkNotNullExpressionValue(next2, "map(...)");
        return next2;
    }

    public Observable<HashMap<String, Boolean>> setPoweredOn(int bikeId, boolean poweredOn) {
        HashMap<String, Boolean> values = new HashMap<>();
        values.put("powered_on", poweredOn);
        // Both setters share setState, and the server echoes back a map of the same shape.
        return RestKit.accessor.getCalls().setState(bikeId, values);
    }

    public Observable<HashMap<String, Boolean>> setEcuLocked(int bikeId, boolean locked) {
        HashMap<String, Boolean> values = new HashMap<>();
        values.put("ecu_locked", locked);
        return RestKit.accessor.getCalls().setState(bikeId, values);
    }
}

package app.source;

import com.privalio.drarorio.sdk.data.CTBikeStateModel;

import io.reactivex.Observable;

/**
 * Source of a bike's current state.
 */
public interface BikeStateApi {
    Observable<CTBikeStateModel> fetchState(int bikeId);
}

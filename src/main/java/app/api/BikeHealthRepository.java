/*
 * Implements the bike-health contract by passing the bike id straight to the REST client's
 * health-items call.
 */
package app.api;

import com.privalio.drarorio.sdk.data.CTBikeHealthModel;

import drarorio.facade.RestKit;

import io.reactivex.Observable;

import java.util.ArrayList;

public final class BikeHealthRepository implements BikeHealthApi {
    @Override
    public Observable<ArrayList<CTBikeHealthModel>> fetchBikeHealthItems(int bikeId) {
        // No mapping or caching happens here; the client's stream is returned as is.
        return RestKit.accessor.getCalls().fetchBikeHealthItems(bikeId);
    }
}

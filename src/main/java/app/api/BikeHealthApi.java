/*
 * Contract for loading a bike's health items as a stream of lists, keyed by bike id.
 */
package app.api;

import com.privalio.drarorio.sdk.data.CTBikeHealthModel;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface BikeHealthApi {
    Observable<ArrayList<CTBikeHealthModel>> fetchBikeHealthItems(int bikeId);
}

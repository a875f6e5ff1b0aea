package app.api;

import com.privalio.drarorio.sdk.data.CTBikeHealthModel;

import io.reactivex.m_2;

import java.util.ArrayList;

/**
 * This contract is implemented by BikeHealthRepository through the REST client.
 */
public interface BikeHealthApi {
    m_2<ArrayList<CTBikeHealthModel>> fetchBikeHealthItems(int bikeId);
}

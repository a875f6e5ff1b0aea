package app.api;

import com.privalio.drarorio.sdk.data.CTBikeHealthModel;

import drarorio.facade.RestKit;

import io.reactivex.m_2;

import java.util.ArrayList;

public final class BikeHealthRepository implements BikeHealthApi {
    @Override
    public m_2<ArrayList<CTBikeHealthModel>> fetchBikeHealthItems(int bikeId) {
        // The client's result is returned unchanged, with no mapping.
        return RestKit.accessor.getClient().fetchBikeHealthItems(bikeId);
    }
}

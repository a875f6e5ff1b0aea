/*
 * Lists the CTNewSubscriptionWrapperModel entries for a bike addressed by its imei string, placed
 * into the relative path api/bikes/{imei}/features.
 */
package com.privalio.drarorio.sdk.calls;

import com.privalio.drarorio.sdk.data.CTNewSubscriptionWrapperModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface CTSubsCalls {

    @GET("api/bikes/{imei}/features")
    Observable<List<CTNewSubscriptionWrapperModel>> getSubscriptionForBike(@Path("imei") String imei);
}

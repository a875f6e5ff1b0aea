/*
 * Fetches CTSubscriptionModel entries for a bike, with both the provider segment and the numeric
 * bike id substituted into the relative path, so one method serves any provider prefix.
 */
package com.privalio.drarorio.sdk.calls;

import com.privalio.drarorio.sdk.data.CTSubscriptionModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface CntSubscriptionCalls {

    @GET("{provider}/v1/subscription/bike/{id}/product-type")
    Observable<List<CTSubscriptionModel>> getSubscriptions(@Path("provider") String provider, @Path("id") int id);

}

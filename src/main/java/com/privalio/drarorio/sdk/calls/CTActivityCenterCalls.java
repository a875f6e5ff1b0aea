/*
 * Lists, pages through and dismisses CTActivityModel entries under the relative activity/ path,
 * with list results wrapped in an Envelope.
 */
package com.privalio.drarorio.sdk.calls;

import com.privalio.drarorio.sdk.data.CTActivityModel;
import com.privalio.drarorio.sdk.data.pagination.Envelope;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CTActivityCenterCalls {

    @GET("activity/")
    Observable<Envelope<List<CTActivityModel>>> fetchAllActivities();

    @GET("activity/")
    Observable<Envelope<List<CTActivityModel>>> fetchAllActivitiesPaginated(@Query("offset") int offset, @Query("limit") int limit);

    /**
     * A null id makes the request fail with an IllegalArgumentException rather than being sent.
     */
    @DELETE("activity/{id}")
    Completable dismissActivity(@Path("id") String id);
}

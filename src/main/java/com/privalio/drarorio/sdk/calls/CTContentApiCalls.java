/*
 * Fetches one CTContentResponseModel by id; the leading slash resolves "/{id}" against the host
 * root, not the base URL's path.
 */
package com.privalio.drarorio.sdk.calls;

import com.privalio.drarorio.sdk.data.CTContentResponseModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface CTContentApiCalls {

    @GET("/{id}")
    Observable<CTContentResponseModel> fetchContent(@Path("id") String id);

}

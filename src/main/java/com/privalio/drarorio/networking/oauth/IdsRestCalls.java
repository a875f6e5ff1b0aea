/*
 * Declares Retrofit calls on root-relative /oauth paths: a form-encoded refresh-token exchange
 * returning OauthData, a TokenData fetch, and a body-less check whose Completable completes on a
 * 2xx status and errors otherwise.
 */
package com.privalio.drarorio.networking.oauth;

import com.privalio.drarorio.sdk.data.TokenData;

import io.reactivex.Completable;
import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import app.auth2.OauthData;

public interface IdsRestCalls {
    @FormUrlEncoded
    @POST("/oauth")
    Observable<OauthData> getAccessTokenFromRefreshToken(
            @Field("client_id") String client_id,
            @Field("client_secret") String client_secret,
            @Field("refresh_token") String refreshToken,
            @Field("grant_type") String grantType
    );

    @GET("/oauth/idtoken")
    Observable<TokenData> getIdTokenForWebshop();

    @GET("/oauth/assert")
    Completable isUserStillLoggedIn();
}

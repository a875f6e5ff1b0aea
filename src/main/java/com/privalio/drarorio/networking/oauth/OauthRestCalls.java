/*
 * Declares four Retrofit calls that each POST a form-encoded body to the root-relative /oauth path
 * and decode OauthData; they differ only in which credential fields travel alongside client_id,
 * client_secret and grant_type.
 */
package com.privalio.drarorio.networking.oauth;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import app.auth2.OauthData;

public interface OauthRestCalls {

    @FormUrlEncoded
    @POST("/oauth")
    Observable<OauthData> getAccessTokenFromRefreshToken(
            @Field("client_id") String client_id,
            @Field("client_secret") String client_secret,
            @Field("refresh_token") String refreshToken,
            @Field("grant_type") String grantType
    );

    @FormUrlEncoded
    @POST("/oauth")
    Observable<OauthData> getAccessToken(
            @Field("client_id") String client_id,
            @Field("client_secret") String client_secret,
            @Field("username") String username,
            @Field("password") String password,
            @Field("grant_type") String grantType
    );

    @FormUrlEncoded
    @POST("/oauth")
    Observable<OauthData> getAccessTokenFromGoogle(
            @Field("client_id") String client_id,
            @Field("client_secret") String client_secret,
            @Field("google_token") String googleToken,
            @Field("grant_type") String grantType
    );

    /**
     * Overload of getAccessToken without username and password; Java picks it by argument count.
     */
    @FormUrlEncoded
    @POST("/oauth")
    Observable<OauthData> getAccessToken(
            @Field("client_id") String client_id,
            @Field("client_secret") String client_secret,
            @Field("grant_type") String grantType
    );
}

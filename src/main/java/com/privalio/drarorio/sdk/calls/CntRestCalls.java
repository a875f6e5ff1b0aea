/*
 * Declares the main Retrofit REST surface for bikes, rides, users, dealers, geofences, invites and
 * BranoVo records, each method mapping to one HTTP verb and path. Every Observable is cold, so
 * each subscribe sends a fresh request and emits the decoded body once; Completable methods
 * discard the body and fail on a non-2xx status. Paths with a leading slash resolve against the
 * host root, while the others append to the base URL's path, so the two styles agree only when the
 * base URL has no path.
 */
package com.privalio.drarorio.sdk.calls;

import okhttp3.MultipartBody;

import com.privalio.drarorio.sdk.data.ActiveState;
import com.privalio.drarorio.sdk.data.ArticleNumberBikeType;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.BikeType;
import com.privalio.drarorio.sdk.data.CTBatteryStatisticsModel;
import com.privalio.drarorio.sdk.data.CTBikeHealthModel;
import com.privalio.drarorio.sdk.data.CTBikeStateModel;
import com.privalio.drarorio.sdk.data.CTCurrentBatteryStateModel;
import com.privalio.drarorio.sdk.data.CTDrivingBehaviourModel;
import com.privalio.drarorio.sdk.data.CTPhoneRide;
import com.privalio.drarorio.sdk.data.CTPhoneRideMeta;
import com.privalio.drarorio.sdk.data.CaseStatus;
import com.privalio.drarorio.sdk.data.ClaimBikeId;
import com.privalio.drarorio.sdk.data.Dealer;
import com.privalio.drarorio.sdk.data.Device;
import com.privalio.drarorio.sdk.data.Geofence;
import com.privalio.drarorio.sdk.data.GeofenceStats;
import com.privalio.drarorio.sdk.data.InviteModel;
import com.privalio.drarorio.sdk.data.InviteStatus;
import com.privalio.drarorio.sdk.data.LinkDealerBody;
import com.privalio.drarorio.sdk.data.Location;
import com.privalio.drarorio.sdk.data.NotificationSettings;
import com.privalio.drarorio.sdk.data.RecoveryPartner;
import com.privalio.drarorio.sdk.data.Ride;
import com.privalio.drarorio.sdk.data.Statistic;
import com.privalio.drarorio.sdk.data.SupportRequest;
import com.privalio.drarorio.sdk.data.BranoVo;
import com.privalio.drarorio.sdk.data.BranoVoLink;
import com.privalio.drarorio.sdk.data.BranoVoPoliceId;
import com.privalio.drarorio.sdk.data.UnregisteredBike;
import com.privalio.drarorio.sdk.data.UploadedFile;
import com.privalio.drarorio.sdk.data.User;
import com.privalio.drarorio.sdk.data.pagination.Envelope;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CntRestCalls {

    /**
     * Uses a root-relative path, whereas getBikeType uses the relative bike-type/{id}; with a base
     * URL that carries a path segment the two hit different URLs.
     */
    @GET("/bike-type/{id}")
    Observable<BikeType> fetchBikeType(@Path("id") int bikeTypeId);

    @GET("bike/{id}")
    Observable<Bike> fetchBikeWithId(@Path("id") int bikeId);

    @GET("user/me")
    Observable<User> fetchCurrentUser();

    @GET("bike")
    Observable<List<Bike>> fetchAllBikes();

    /**
     * Reads the same bike/{id} resource as fetchBikeWithId but decodes the response into
     * NotificationSettings instead of Bike.
     */
    @GET("bike/{id}")
    Observable<NotificationSettings> fetchNotificationSettingsWithBikeId(@Path("id") int bikeId);

    /**
     * The argument named bikeId fills the dealer id in the path.
     */
    @GET("dealer/{id}")
    Observable<Dealer> fetchDealerWithId(@Path("id") int bikeId);

    /**
     * Offset and limit page through dealers; the list comes wrapped in an Envelope.
     */
    @GET("/dealer")
    Observable<Envelope<List<Dealer>>> fetchAllDealersPaginated(@Query("offset") int offset, @Query("limit") int limit);

    @GET("bike/{id}/stats")
    Observable<List<Statistic>> fetchStatisticsWithBikeId(@Path("id") int bikeId);

    /**
     * Overload with filters: from and till are marked encoded, so they go into the URL verbatim
     * and the caller must percent-encode characters such as '+' in a time-zone offset; type and tz
     * are encoded by Retrofit, and any null query value is left out.
     */
    @GET("bike/{id}/stats")
    Observable<List<Statistic>> fetchStatisticsWithBikeId(
            @Path("id") int bikeId,
            @Query("type") String types,
            @Query(value = "from", encoded = true) String from,
            @Query(value = "till", encoded = true) String till,
            @Query("tz") String tz);

    @GET("bike/geofence/{id}")
    Observable<Geofence> fetchGeofenceWithId(@Path("id") int bikeId);

    /**
     * Unlike most from/till pairs here, these are not marked encoded, so Retrofit percent-encodes
     * them itself.
     */
    @GET("bike/geofence/{id}/stats")
    Observable<GeofenceStats> fetchGeofenceStatsWithId(@Path("id") int id, @Query("from") String from, @Query("till") String till);

    @GET("bike/{id}/geofence")
    Observable<List<Geofence>> fetchAllGeofences(@Path("id") int id);

    /**
     * todayDate and timeNow fill the from and till query keys, both passed unencoded.
     */
    @GET("bike/{id}/location")
    Observable<List<Location>> fetchWithBikeId(
            @Path("id") int bikeId,
            @Query(value = "from", encoded = true) String todayDate,
            @Query(value = "till", encoded = true) String timeNow);

    /**
     * Each element of order becomes its own order= query pair, for example {"a","b"} gives
     * order=a&order=b; a null array adds none.
     */
    @GET("v2/bike/{id}/ride")
    Observable<Envelope<List<Ride>>> fetchAllRidesPaginated(
            @Path("id") int bikeId,
            @Query("offset") int offset,
            @Query("limit") int limit,
            @Query("order") String[] order
            );

    /**
     * Same path without paging parameters; the body is decoded as a bare list rather than an
     * Envelope.
     */
    @GET("v2/bike/{id}/ride")
    Observable<List<Ride>> fetchAllRides(@Path("id") int bikeId);

    @GET("v2/bike/ride/{id}")
    Observable<Ride> fetchRideWithId(@Path("id") int id);

    @POST("v2/bike/{id}/ride")
    Observable<Ride> createRide(@Path("id") int id, @Body Ride ride);

    @PATCH("v2/bike/ride/{id}")
    Observable<Ride> patchRide(@Path("id") int id, @Body Ride ride);

    /**
     * Shares patchRide's PATCH path and differs from it only in its ActiveState body.
     */
    @PATCH("v2/bike/ride/{id}")
    Observable<Ride> deleteRide(@Path("id") int id, @Body ActiveState body);

    @POST("theft-case")
    Observable<BranoVo> createBranoVo(@Body BranoVo branoVo);

    @POST("theft-case/{id}/access-token")
    Observable<BranoVoLink> createBranoVoLink(@Path("id") int branoVoId);

    /**
     * branoVoId and order fill the literal query keys filter[] and order[].
     */
    @GET("theft-case")
    Observable<Envelope<List<BranoVo>>> fetchAllTheftCases(@Query("filter[]") String branoVoId, @Query("order[]") String order);

    @PATCH("theft-case/{id}")
    Observable<BranoVo> patchBranoVo(@Path("id") int branoVoId, @Body BranoVoPoliceId policeId);

    /**
     * Though it addresses one id, the response is decoded as an Envelope holding a list.
     */
    @GET("theft-case/{id}")
    Observable<Envelope<List<BranoVo>>> fetchBranoVoWithId(@Path("id") int branoVoId);

    /**
     * The three phone-ride calls share the v2/bike/{id}/ride/phone prefix, but registermeta alone
     * starts with a slash and so resolves from the host root.
     */
    @POST("v2/bike/{id}/ride/phone/endride")
    Observable<Ride> endRide(@Path("id") int bikeId,  @Body CTPhoneRideMeta bikeMeta);

    @POST("/v2/bike/{id}/ride/phone/registermeta")
    Completable postActiveTimeOrError(@Path("id") int bikeId, @Body CTPhoneRideMeta bikeMeta);

    @POST("v2/bike/{id}/ride/phone/registerloc")
    Completable registerLocation(@Path("id") int bikeId, @Body CTPhoneRide bikeRide);

    @Multipart
    @POST("upload")
    Observable<List<UploadedFile>> uploadContent(@Part MultipartBody.Part file);

    /**
     * Same PATCH path as patchBranoVo; only the body type, CaseStatus, differs.
     */
    @PATCH("theft-case/{id}")
    Observable<BranoVo> cancelBranoVo(@Path("id") int branoVoId, @Body CaseStatus caseStatus);

    @GET("theft-case-partner")
    Observable<List<RecoveryPartner>> fetchPartner(@Query("bike_is_insured") boolean bikeIsInsured);

    /**
     * The map is serialized as the request body by the configured converter; the parameter name
     * email does not restrict its keys.
     */
    @POST("user")
    Observable<User> createUser(@Body HashMap<String, String> email);

    @POST("user/recover")
    Observable<User> recoverUser(@Body HashMap<String, String> email);

    @PATCH("user/me")
    Observable<User> patchUser(@Body User user);

    @PATCH("user/me")
    Observable<User> patchUserSpecificParamsOnly(@Body HashMap<String, String> parameters);

    /**
     * PATCHes user/me like patchUser, with an ActiveState body and no response body read.
     */
    @PATCH("user/me")
    Completable deleteUser(@Body ActiveState emptyBody);

    @GET("user/{id}")
    Observable<User> fetchUserWithId(@Path("id") int id);

    @GET("bike/{id}/invite")
    Observable<Envelope<List<InviteModel>>> fetchLinkedUsers(@Path("id") int id, @Query("filter") String state);

    @GET("bike/{id}/invite/{inviteId}")
    Observable<InviteModel> fetchSingleUser(@Path("id") int bikeId, @Path("inviteId") String inviteId);

    @PATCH("bike/{id}")
    Observable<NotificationSettings> patchNotifications(@Path("id") int bikeId, @Body NotificationSettings settings);

    /**
     * bike/{id}/invite/{inviteId} is PATCHed here with a map of booleans and by
     * patchLinkedUserStatus with an InviteStatus.
     */
    @PATCH("bike/{bikeId}/invite/{inviteId}")
    Observable<InviteModel> setEmergencyContactStatus(@Path("bikeId") int bikeId,
                                                                    @Path("inviteId") String inviteId,
                                                                    @Body HashMap<String, Boolean> body);

    @POST("bike")
    Observable<Bike> createBike(@Body Bike body);

    @PATCH("bike/{id}")
    Observable<Bike> patchBike(@Path("id") int id, @Body Bike body);


    @POST("bike/{id}/geofence")
    Observable<Geofence> createGeofence(@Path("id") int id, @Body Geofence body);

    @PATCH("bike/geofence/{id}")
    Observable<Geofence> patchGeofence(@Path("id") int id, @Body Geofence body);

    @PATCH("bike/{id}/invite/{userId}")
    Observable<InviteModel> patchLinkedUserStatus(
            @Path("id") int bikeId,
            @Path("userId") String userId,
            @Body InviteStatus inviteStatus
    );

    /**
     * POST on invite-code returns the updated Bike, while the DELETE below returns nothing to
     * decode.
     */
    @POST("bike/{id}/invite-code")
    Observable<Bike> resetInviteCode(@Path("id") int id);

    @DELETE("bike/{id}/invite-code")
    Completable deleteInviteCode(@Path("id") int id);

    // Deletes by patching the active state.
    @PATCH("bike/{id}")
    Observable<Bike> deleteBike(@Path("id") int id, @Body ActiveState activeState);

    // Deletes by patching the active state.
    @PATCH("bike/geofence/{id}")
    Observable<Geofence> deleteGeofence(@Path("id") int id, @Body ActiveState activeState);

    @POST("/v2/tools/support-request")
    Completable postSupportRequest(@Body SupportRequest supportRequest);

    /**
     * Both JWT calls decode the body as a string-to-string map; callers pick the entry they need.
     */
    @GET("jwt/activityCenter")
    Observable<Map<String, String>> getJwtForActivityCenter();

    @GET("jwt/contentapi")
    Observable<Map<String, String>> getJwtForContent();

    @GET("/bike-type/article-number/{articleNumber}")
    Observable<ArticleNumberBikeType> fetchBikeTypeArticleNumber(@Path("articleNumber") String articleNumber);

    @POST("device")
    Observable<Device> registerDeviceForCloudMessaging(@Body Device deviceRequestModel);

    /**
     * A null activationCode drops the activation_code key from the query.
     */
    @GET("v2/bike/search")
    Observable<List<UnregisteredBike>> searchBike(@Query("activation_code") String activationCode);

    @POST("v1/tools/start-all-in-period")
    Completable claim(@Body ClaimBikeId hashIdBody);

    /**
     * Parameter order does not matter to Retrofit, so the body may precede the path id; the path
     * is root-relative, unlike patchBike's.
     */
    @PATCH("/bike/{id}")
    Observable<Bike> setDealer(@Body LinkDealerBody hashIdBody, @Path("id") int id);

    @GET("/bike/{id}/state")
    Observable<List<CTBikeStateModel>> fetchState(@Path("id") int bikeId);

    /**
     * Posts a map of boolean flags and decodes the reply as the same shape of map.
     */
    @POST("bike/{id}/state")
    Observable<HashMap<String, Boolean>> setState(@Path("id") int bikeId, @Body HashMap<String, Boolean> body);

    /**
     * to fills the till key; both bounds are sent unencoded.
     */
    @GET("/bike/{id}/battery")
    Observable<List<CTBatteryStatisticsModel>> fetchBatteryStats(@Path("id") int bikeId,
                                                          @Query(value = "from", encoded = true) String from,
                                                          @Query(value = "till", encoded = true) String to);


    @GET("/bike/{id}/battery/current-state")
    Observable<CTCurrentBatteryStateModel> fetchCurrentBatteryState(@Path("id") int id);

    @GET("bike-type/{id}")
    Observable<BikeType> getBikeType(@Path("id") int bikeType);

    /**
     * Declares ArrayList rather than List, so the converter must build that concrete type.
     */
    @GET("bike/{id}/health")
    Observable<ArrayList<CTBikeHealthModel>> fetchBikeHealthItems(@Path("id") int id);

    /**
     * Addresses a ride by bike and ride id together, unlike patchRide's v2/bike/ride/{id}.
     */
    @PATCH("v2/bike/{bikeId}/ride/{id}")
    Observable<Ride> patchPhoneRide(@Path("bikeId") int bikeId, @Path("id") int rideId, @Body Ride ride);

    /**
     * interval fills grouping_type; from and till are sent unencoded.
     */
    @GET("v2/bike/{id}/ride/stats")
    Observable<List<CTDrivingBehaviourModel>> fetchDrivingBehaviour(@Path("id") int id, @Query(value = "from", encoded = true) String from, @Query(value = "till", encoded = true) String till, @Query("grouping_type") String interval);

    /**
     * Same statistics without a bike id in the path.
     */
    @GET("v2/bike/ride/stats")
    Observable<List<CTDrivingBehaviourModel>> fetchGlobalDrivingBehaviour(@Query(value = "from", encoded = true) String from, @Query(value = "till", encoded = true) String till, @Query("grouping_type") String interval);

}

package com.privalio.drarorio.sdk.calls;

import backend.BackendServer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.privalio.drarorio.networking.oauth.OauthRestCalls;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.Dealer;
import com.privalio.drarorio.sdk.data.Geofence;
import com.privalio.drarorio.sdk.data.GeofenceStats;
import com.privalio.drarorio.sdk.data.LatLong;
import com.privalio.drarorio.sdk.data.NotificationSettings;
import com.privalio.drarorio.sdk.data.RecoveryPartner;
import com.privalio.drarorio.sdk.data.UnregisteredBike;
import com.privalio.drarorio.sdk.data.pagination.Envelope;

import java.util.List;

import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The bike API's calls against the stand-in server: the SDK models read its answers.
 */
@RunWith(RobolectricTestRunner.class)
public class CntRestCallsTest {
    private final BackendServer server;

    public CntRestCallsTest() throws Exception {
        server = BackendServer.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void registersBikeAndReadsItsData() {
        // The date format of the app's Gson (DeviceClient).
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();
        OauthRestCalls oauth = retrofit(server.url("ids"), new OkHttpClient(), gson).create(OauthRestCalls.class);
        String token = oauth.getAccessToken("app", "secret", "rider@mail.example", "Pedal-2024", "password").blockingFirst().getAccessToken();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer " + token).build()))
                .build();
        CntRestCalls calls = retrofit(server.url("bike"), client, gson).create(CntRestCalls.class);

        UnregisteredBike found = calls.searchBike("ACT-4F7Q-9K2M").blockingFirst().get(0);
        assertEquals("WCC1000A0001", found.getFramenumber());
        assertEquals(1, found.getBikeTypeId());
        assertEquals("35912001", found.getPartialIMEI());

        Bike request = new Bike();
        request.setActivationCode("ACT-4F7Q-9K2M");
        request.setImei("359120010000011");
        Bike bike = calls.createBike(request).blockingFirst();

        Geofence geofence = calls.createGeofence(bike.getId(), new Geofence(0, bike.getId(), "Home", null, 150, new LatLong(52.3757, 4.8967), null)).blockingFirst();
        assertTrue(geofence.getId() > 0);
        assertEquals(150, geofence.getRadius());
        assertEquals(4.8967, calls.fetchAllGeofences(bike.getId()).blockingFirst().get(0).getCenter().getLon(), 0.0);
        GeofenceStats stats = calls.fetchGeofenceStatsWithId(geofence.getId(), "2024-01-01T00:00:00+0000", "2024-01-02T00:00:00+0000").blockingFirst();
        assertEquals(geofence.getId(), stats.getGeofenceId());

        Envelope<List<Dealer>> dealers = calls.fetchAllDealersPaginated(0, 2).blockingFirst();
        assertEquals(3, dealers.getMeta().getTotalRecords());
        assertEquals(2, dealers.getData().size());
        assertEquals(Boolean.FALSE, dealers.getData().get(0).isFixed());
        assertEquals(52.3757, dealers.getData().get(0).getLocation().getLat(), 0.0);

        RecoveryPartner partner = calls.fetchPartner(true).blockingFirst().get(0);
        assertEquals(Boolean.TRUE, partner.getHasRecovery());

        NotificationSettings settings = calls.fetchNotificationSettingsWithBikeId(bike.getId()).blockingFirst();
        assertEquals(bike.getId(), settings.getBikeId());
        settings.setMovingNotify(true);
        calls.patchNotifications(bike.getId(), settings).blockingFirst();
        assertTrue(calls.fetchNotificationSettingsWithBikeId(bike.getId()).blockingFirst().getMovingNotify());

        assertEquals(0, calls.fetchStatisticsWithBikeId(bike.getId()).blockingFirst().get(0).getDistance());
    }

    private static Retrofit retrofit(String url, OkHttpClient client, Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}

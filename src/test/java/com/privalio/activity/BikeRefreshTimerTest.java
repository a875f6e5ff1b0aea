package com.privalio.activity;

import backend.AppBackend;

import android.os.Looper;

import app.actions.AppStore;
import app.api.BikeRepository;
import app.auth3.PasswordAuthRepository;
import app.dashboard.DashboardStart;

import com.privalio.drarorio.sdk.data.Bike;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 72 (timers): from the app's start, signed in with a bike, the dashboard's refresh timer,
 * started in DashboardActivity.onResume, runs BikeRefreshTask after 30 s; through ActivityCallback and BikeDetailPresenter.refreshBike it reloads
 * the selected bike (GET bike/{id}) from the back-end stand-in, so a rename made there in the meantime
 * reaches the app's store.
 */
@RunWith(RobolectricTestRunner.class)
public class BikeRefreshTimerTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void theTimerReloadsTheSelectedBike() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        Bike bike = new BikeRepository().createBike2("My bike", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        DashboardStart.open();

        long renamed = System.currentTimeMillis();
        Bike renamedBike = new BikeRepository().fetchBike(bike.getId()).blockingFirst();
        renamedBike.setName("Renamed bike");
        new BikeRepository().updateBike(renamedBike).blockingFirst();
        for (int i = 0; i < 900 && !"Renamed bike".equals(AppStore.getStore().getState().getBikeState().getBike().getName()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Renamed bike", AppStore.getStore().getState().getBikeState().getBike().getName());
        assertTrue(System.currentTimeMillis() - renamed > 20_000);
    }
}

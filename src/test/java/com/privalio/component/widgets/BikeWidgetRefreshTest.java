package com.privalio.component.widgets;

import backend.AppBackend;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.api.BikeRepository;
import app.auth3.PasswordAuthRepository;
import app.dashboard.DashboardStart;

import com.privalio.R;
import com.privalio.drarorio.sdk.data.Bike;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 69 (home-screen bike widget): after the app's start has selected the signed-in rider's bike, a
 * placed BikeDetailsWidget fills its RemoteViews from the back-end stand-in (GET user/me, bike/{id},
 * bike/{id}/battery/current-state) with the selected bike's name; tapping its refresh icon sends the widget's "refresh" broadcast, which updates every
 * placed widget again, so a rename made at the back end shows up.
 */
@RunWith(RobolectricTestRunner.class)
public class BikeWidgetRefreshTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void theWidgetShowsTheBikeAndRefreshesOnTap() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        Bike bike = new BikeRepository().createBike2("Sparrow", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        DashboardStart.open();

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(BikeDetailsWidget.class, R.layout.bike_details_widget);
        assertEquals("Sparrow", waitForName(widgets, id, "Sparrow"));

        bike.setName("Finch");
        new BikeRepository().updateBike(bike).blockingFirst();
        widgets.getViewFor(id).findViewById(R.id.imagview_widget_open_app).performClick();
        assertEquals("Finch", waitForName(widgets, id, "Finch"));
    }

    private static String waitForName(ShadowAppWidgetManager widgets, int id, String expected) throws InterruptedException {
        String name = null;
        for (int i = 0; i < 100 && !expected.equals(name); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            View root = widgets.getViewFor(id);
            name = ((TextView) root.findViewById(R.id.textview_widget_bike_name)).getText().toString();
        }
        return name;
    }
}

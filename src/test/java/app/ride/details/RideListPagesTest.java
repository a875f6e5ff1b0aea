package app.ride.details;

import backend.AppBackend;
import backend.BackendServer;


import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.api.BikeRepository;
import app.api.RideRepository2;
import app.auth3.PasswordAuthRepository;
import app.dashboard.DashboardStart;
import app.databinding.RideListBinding;

import com.privalio.activity.DashboardActivity;
import com.privalio.drarorio.sdk.data.Bike;

import java.util.ArrayList;
import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * Job 39 (ride list): the rides card on the dashboard of a connected bike with two rides at the
 * back-end stand-in; the dashboard's bike selection makes BikeRideMiddleware load the first page of
 * GET v2/bike/{id}/ride from the back-end stand-in, and RideListPresenter hands the rides to the
 * card's list, newest first, each month under its own header row, each ride's row under its name.
 */
@RunWith(RobolectricTestRunner.class)
public class RideListPagesTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppBackend.start();
    }

    @Test
    public void bikeRidesAreListedUnderMonthHeaders() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        Bike bike = new BikeRepository().createBike2("My bike", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        long day = 86400000L;
        long march = 1772668800000L;
        new RideRepository2().createRide2(bike.getId(), new Date(march - 40 * day), new Date(march - 40 * day + 1800000), "January ride", "bike").blockingFirst();
        new RideRepository2().createRide2(bike.getId(), new Date(march), new Date(march + 1800000), "March ride", "bike").blockingFirst();
        server.setSubscription(bike.getId(), "connectivity", new Date(0), null);
        DashboardActivity dashboard = DashboardStart.open();
        RideListBinding binding = DataBindingUtil.getBinding(dashboard.getSupportFragmentManager().findFragmentByTag("com.privalio.RidesCardFragment").getView());
        DashboardStart.waitFor(() -> binding.list.getAdapter().getItemCount() == 4);

        assertEquals(4, binding.list.getAdapter().getItemCount());
        assertEquals(0, binding.list.getAdapter().getItemViewType(0));
        assertEquals(1, binding.list.getAdapter().getItemViewType(1));
        assertEquals(0, binding.list.getAdapter().getItemViewType(2));
        ArrayList<View> named = new ArrayList<>();
        DashboardStart.waitFor(() -> binding.list.getLayoutManager().findViewByPosition(1) != null);
        binding.list.getLayoutManager().findViewByPosition(1).findViewsWithText(named, "March ride", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, named.size());
    }
}

/*
 * Drives the bike tab as a signed-in rider under Robolectric, from login to a web page two screens
 * deep. The test logs in, creates a bike, gives it a connectivity subscription on the server and
 * publishes the feature flags, all before BikeTab.open builds the dashboard. It then follows the
 * connectivity row to the details screen and the disconnect row to a WebPageFragment, reading each
 * screen's views through their data bindings.
 */
package app.battery.statistics;

import backend.AppBackend;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.api.BikeRepository;
import app.auth3.PasswordAuthRepository;
import app.databinding.FragmentWebBinding;
import app.databinding.SubscriptionDetailsBinding;
import app.databinding.TextPairBinding3;
import app.milatra.BikeTab;
import app.web.WebPageFragment;

import backend.BackendServer;

import com.privalio.activity.DashboardActivity;
import com.privalio.drarorio.sdk.data.Bike;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 62 (connectivity subscription details): with the `connectivity` feature and a connectivity
 * subscription on the back-end stand-in, the bike tab shows its connectivity row; a tap opens
 * SubscriptionDetailsFragment, whose ConnectivityPresenter hands it the subscription, and the screen
 * shows its end date; the disconnect row opens the bike's support page in the custom web view
 * (WebViewNavigator.openCustomWebView).
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectivityDisconnectTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppBackend.start();
    }

    @Test
    public void connectivityRowOpensEndDateAndDisconnectOpensSupportPage() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        Bike bike = new BikeRepository().createBike2("My bike", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        // Thirty days of milliseconds. The L matters: 30 * 86,400,000 = 2,592,000,000, which is
        // past the int maximum of 2,147,483,647 and would wrap negative without it.
        Date end = new Date(System.currentTimeMillis() + 30 * 86_400_000L);
        // A start at epoch 0 puts the subscription's start in the past, so it covers the present.
        server.setSubscription(bike.getId(), "connectivity", new Date(0), end);
        AppBackend.publishFeatures("{\"bike_dashboard\":{\"connectivity\":true,\"insurance\":true},\"settings\":{\"subscriptions\":false}}");
        DashboardActivity activity = BikeTab.open();
        TextPairBinding3 row = DataBindingUtil.getBinding(activity.findViewById(app.R.id.connectivityRow));
        // The row only becomes visible once the tab has loaded, so the test polls rather than
        // checking straight away.
        BikeTab.waitFor(() -> row.getRoot().getVisibility() == View.VISIBLE);
        assertEquals("Active", row.subtitleView.getText().toString());

        BikeTab.tap(activity, app.R.id.connectivityRow);
        SubscriptionDetailsFragment screen = (SubscriptionDetailsFragment) activity.getSupportFragmentManager().findFragmentById(app.R.id.appContainer);
        SubscriptionDetailsBinding binding = DataBindingUtil.getBinding(screen.getView());
        ArrayList<View> shown = new ArrayList<>();
        // The end date is formatted the way the screen is expected to show it, and exactly one
        // view in the screen must carry that text.
        screen.getView().findViewsWithText(shown, new SimpleDateFormat("dd-MM-yyyy").format(end), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());

        binding.disconnectRow.getRoot().performClick();
        BikeTab.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(app.R.id.appContainer) instanceof WebPageFragment);
        WebPageFragment page = (WebPageFragment) activity.getSupportFragmentManager().findFragmentById(app.R.id.appContainer);
        FragmentWebBinding web = DataBindingUtil.getBinding(page.getView());
        String url = shadowOf(web.webView).getLastLoadedUrl();
        // The trailing & stops a longer id from matching: for bike 12 the test looks for
        // "bike=12&", which a URL for bike 123 does not contain.
        assertTrue(url, url.contains("/support?bike=" + bike.getId() + "&"));
    }
}

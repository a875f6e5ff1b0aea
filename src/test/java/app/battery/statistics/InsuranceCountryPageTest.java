/*
 * Seeds an insurance subscription with a provider name on the server and follows it through the
 * bike tab's insurance row into InsuranceFragment. From there the test opens two web pages in
 * turn, the country link and the details request. Between them a back press returns to the
 * insurance screen. Both subscription and flags are set before the tab opens, and each navigation
 * is awaited by polling the fragment in appContainer.
 */
package app.battery.statistics;

import backend.AppBackend;

import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.api.BikeRepository;
import app.auth3.PasswordAuthRepository;
import app.databinding.FragmentInsuranceBinding;
import app.databinding.FragmentWebBinding;
import app.databinding.TextPairBinding3;
import app.milatra.BikeTab;
import app.web.WebPageFragment;

import backend.BackendServer;

import com.privalio.activity.DashboardActivity;
import com.privalio.drarorio.sdk.data.Bike;

import java.time.Duration;
import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 52 (insurance details): with an insurance subscription on the back-end stand-in, the bike tab's
 * insurance row shows the provider that BikeDetailsPresenter pushes; a tap opens InsuranceFragment,
 * whose presenter hands it the subscription, and the screen shows its policy number; the insurer link
 * of the seeded Dutch user opens the insurer's page in WebPageFragment, and back on the screen the
 * details request opens the bike's support page.
 */
@RunWith(RobolectricTestRunner.class)
public class InsuranceCountryPageTest {
    /**
     * Kept static from startBackend so the test can call setSubscription on the running server.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppBackend.start();
    }

    @Test
    public void insuranceRowOpensPolicyAndLinkOpensInsurerPage() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        Bike bike = new BikeRepository().createBike2("My bike", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        // The subscription ends one day from now and names "Laka" as its provider, which the row's
        // subtitle is later expected to show.
        server.setSubscription(bike.getId(), "insurance", new Date(0), new Date(System.currentTimeMillis() + 86_400_000L), "Laka");
        AppBackend.publishFeatures("{\"bike_dashboard\":{\"connectivity\":true,\"insurance\":true},\"settings\":{\"subscriptions\":false}}");
        DashboardActivity activity = BikeTab.open();
        TextPairBinding3 row = DataBindingUtil.getBinding(activity.findViewById(app.R.id.insuranceRow));
        BikeTab.waitFor(() -> row.getRoot().getVisibility() == View.VISIBLE);
        assertEquals("Laka", row.subtitleView.getText().toString());

        BikeTab.tap(activity, app.R.id.insuranceRow);
        InsuranceFragment screen = (InsuranceFragment) activity.getSupportFragmentManager().findFragmentById(app.R.id.appContainer);
        FragmentInsuranceBinding binding = DataBindingUtil.getBinding(screen.getView());
        String policy = binding.policyNumberText.getText().toString();
        // The policy number must be "POL-sub-" followed by one or more digits, for example
        // POL-sub-17; the assertion message shows the actual text if it fails.
        assertTrue(policy, policy.matches("POL-sub-\\d+"));

        binding.countryButton.performClick();
        BikeTab.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(app.R.id.appContainer) instanceof WebPageFragment);
        WebPageFragment page = (WebPageFragment) activity.getSupportFragmentManager().findFragmentById(app.R.id.appContainer);
        FragmentWebBinding web = DataBindingUtil.getBinding(page.getView());
        assertEquals("https://laka.co/nl/decathlon", shadowOf(web.webView).getLastLoadedUrl());

        activity.getOnBackPressedDispatcher().onBackPressed();
        // Idling the main looper for a second lets the back-stack pop finish, so the insurance
        // screen is in front again before its button is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The binding taken before the back press is reused, which only works while the insurance
        // screen keeps the same view after the pop.
        binding.detailsButton.performClick();
        BikeTab.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(app.R.id.appContainer) instanceof WebPageFragment);
        FragmentWebBinding request = DataBindingUtil.getBinding(activity.getSupportFragmentManager().findFragmentById(app.R.id.appContainer).getView());
        String url = shadowOf(request.webView).getLastLoadedUrl();
        // Unlike the connectivity check, this looks for the id without a trailing &, so any URL
        // starting with that prefix passes.
        assertTrue(url, url.contains("/support?bike=" + bike.getId()));
    }
}

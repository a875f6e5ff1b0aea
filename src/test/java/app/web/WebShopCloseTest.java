package app.web;

import backend.AppBackend;
import backend.BackendServer;

import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.actions.AppStore;
import app.databinding.WebPageBinding;
import app.zenvotec.SettingsTab;

import com.privalio.activity.DashboardActivity;

import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 60 (web shop): with Remote Config publishing the settings without the new subscriptions
 * platform, the Settings tab's Subscriptions row opens the web shop screen on the shop's subscriptions
 * page; closing it (its close icon) takes the bike off the subscription checker, which reloads the
 * bike's subscriptions from the back-end stand-in (where a connectivity subscription was bought
 * meanwhile) into the app's store, and leaves the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WebShopCloseTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppBackend.start();
    }

    @Test
    public void closingTheShopReloadsTheBikesSubscriptions() throws Exception {
        AppBackend.publishFeatures("{\"settings\":{\"subscriptions\":false}}");
        DashboardActivity activity = SettingsTab.open();
        SettingsTab.tap(activity, "Subscriptions");
        WebShopFragment shop = (WebShopFragment) activity.getSupportFragmentManager().findFragmentById(app.R.id.appContainer);
        WebPageBinding binding = DataBindingUtil.getBinding(shop.getView());
        String url = shadowOf(binding.webView).getLastLoadedUrl();
        assertTrue(url, url.matches("https://.+-webshop\\.signin\\.example/en/subscriptions\\?env=.+"));

        server.setSubscription(AppStore.getStore().getState().getBikeState().getBike().getId(), "connectivity", new Date(0), null);
        binding.errorIcon.performClick();
        for (int i = 0; i < 100 && AppStore.getStore().getState().getBikeSubscriptionState().getSubscriptions().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, AppStore.getStore().getState().getBikeSubscriptionState().getSubscriptions().size());
        assertEquals("CONNECTIVITY", AppStore.getStore().getState().getBikeSubscriptionState().getSubscriptions().get(0).getType().name());
        for (Fragment shown : activity.getSupportFragmentManager().getFragments()) {
            assertFalse(shown instanceof WebShopFragment);
        }
    }
}

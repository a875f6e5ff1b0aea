package app.web;

import backend.AppBackend;

import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.FragmentSubscriptionsBinding;
import app.zenvotec.SettingsTab;

import com.privalio.activity.DashboardActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 59 (manage subscriptions): with the subscriptions feature Remote Config publishes, the Settings
 * tab's Subscriptions row opens the subscriptions screen for the bike's IMEI, which asks the identity
 * service (configured by the application from its own settings) for the signed-in user's ID token
 * (GET /oauth/idtoken on the back-end stand-in) and then loads the subscriptions site in its WebView,
 * JavaScript on, with that token, the IMEI and the locale.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionsPageTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void siteLoadsWithTheIdTokenImeiAndLocale() throws Exception {
        DashboardActivity activity = SettingsTab.open();
        SettingsTab.tap(activity, "Subscriptions");
        SubscriptionsFragment screen = null;
        for (Fragment shown : activity.getSupportFragmentManager().getFragments()) {
            screen = shown instanceof SubscriptionsFragment ? (SubscriptionsFragment) shown : screen;
        }
        FragmentSubscriptionsBinding binding = DataBindingUtil.getBinding(screen.getView());
        for (int i = 0; i < 100 && shadowOf(binding.webView).getLastLoadedUrl() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        String url = shadowOf(binding.webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://subs.platform.example/?token="));
        assertTrue(url, url.endsWith("&imei=359120010000011&locale=en"));
        String token = url.substring(url.indexOf("token=") + 6, url.indexOf("&imei="));
        assertEquals(3, token.split("\\.").length);
        assertTrue(binding.webView.getSettings().getJavaScriptEnabled());
    }
}

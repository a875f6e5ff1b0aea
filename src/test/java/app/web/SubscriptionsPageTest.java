package app.web;

import backend.AppBackend;

import android.os.Looper;

import androidx.databinding.DataBindingUtil;

import app.auth3.PasswordAuthRepository;
import app.base2.AppApiConfig;
import app.base2.BaseActivity;
import app.databinding.FragmentSubscriptionsBinding;

import drarorio.facade.IdsService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 59 (manage subscriptions): the subscriptions screen for a bike's IMEI asks the identity service
 * for the signed-in user's ID token (GET /oauth/idtoken on the back-end stand-in) and then loads the
 * subscriptions site in its WebView, JavaScript on, with that token, the IMEI and the locale.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionsPageTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void siteLoadsWithTheIdTokenImeiAndLocale() throws Exception {
        if (!IdsService.accessor.isConfigured()) {
            // The application configures the identity service only with use_ids_login on, which this build leaves off.
            AppApiConfig config = new AppApiConfig(RuntimeEnvironment.getApplication());
            IdsService.accessor.configure(config.getIdsUrl(), config.getLoginUrl(), config.getRedirectUri());
        }
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        SubscriptionsFragment screen = SubscriptionsFragment.Companion.newInstance("359120010000011");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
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

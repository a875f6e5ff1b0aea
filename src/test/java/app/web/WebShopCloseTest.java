package app.web;

import backend.AppBackend;

import android.os.Looper;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.action.BikeUpdatedAction;
import app.action.BikesLoadedAction;
import app.actions.AppStore;
import app.api.BikeRepository;
import app.auth3.PasswordAuthRepository;
import app.base2.BaseActivity;
import app.common.utils.WebViewNavigator;
import app.databinding.WebPageBinding;

import backend.BackendServer;

import com.privalio.drarorio.sdk.data.Bike;

import java.time.Duration;
import java.util.Collections;
import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 60 (web shop): WebViewNavigator opens the web shop screen on the shop's subscriptions page;
 * closing it (its close icon) takes the bike off the subscription checker, which reloads the bike's
 * subscriptions from the back-end stand-in (where a connectivity subscription was bought meanwhile)
 * into the app's store, and leaves the screen.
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
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        Bike bike = new BikeRepository().createBike2("My bike", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        AppStore.getStore().dispatch(new BikesLoadedAction(Collections.singletonList(bike)));
        AppStore.getStore().dispatch(new BikeUpdatedAction(bike));
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(app.R.id.appContainer);
        activity.setContentView(container);
        // The navigator throttles screen changes to one per 350 ms of device uptime.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        WebViewNavigator.INSTANCE.openSubscriptionsWebView(activity);
        shadowOf(Looper.getMainLooper()).idle();
        WebShopFragment shop = (WebShopFragment) activity.getSupportFragmentManager().findFragmentById(app.R.id.appContainer);
        WebPageBinding binding = DataBindingUtil.getBinding(shop.getView());
        String url = shadowOf(binding.webView).getLastLoadedUrl();
        assertTrue(url, url.matches("https://.+-webshop\\.signin\\.example/en/subscriptions\\?env=.+"));

        server.setSubscription(bike.getId(), "connectivity", new Date(0), null);
        binding.errorIcon.performClick();
        for (int i = 0; i < 100 && AppStore.getStore().getState().getBikeSubscriptionState().getSubscriptions().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, AppStore.getStore().getState().getBikeSubscriptionState().getSubscriptions().size());
        assertEquals("CONNECTIVITY", AppStore.getStore().getState().getBikeSubscriptionState().getSubscriptions().get(0).getType().name());
        assertNull(activity.getSupportFragmentManager().findFragmentById(app.R.id.appContainer));
    }
}

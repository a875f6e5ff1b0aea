package app.battery.statistics;

import backend.AppBackend;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.action.BikeUpdatedAction;
import app.actions.AppStore;
import app.api.BikeRepository;
import app.auth3.PasswordAuthRepository;
import app.base2.BaseActivity;
import app.common.utils.SubscriptionChecker;
import app.databinding.FragmentWebBinding;
import app.databinding.SubscriptionDetailsBinding;
import app.level.LevelLayoutHelper;
import app.web.WebPageFragment;

import backend.BackendServer;

import com.privalio.drarorio.sdk.data.Bike;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 62 (connectivity subscription details): with a connectivity subscription on the back-end
 * stand-in loaded into the store, SubscriptionDetailsFragment's ConnectivityPresenter hands it the
 * subscription and the screen shows its end date; the disconnect row opens the bike's support page
 * in the custom web view (WebViewNavigator.openCustomWebView).
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectivityDisconnectTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppBackend.start();
    }

    @Test
    public void detailsShowEndDateAndDisconnectOpensSupportPage() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        Bike bike = new BikeRepository().createBike2("My bike", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        Date end = new Date(System.currentTimeMillis() + 30 * 86_400_000L);
        server.setSubscription(bike.getId(), "connectivity", new Date(0), end);
        AppStore.getStore().dispatch(new BikeUpdatedAction(bike));
        SubscriptionChecker.INSTANCE.removeBike(bike);
        for (int i = 0; i < 100 && !SubscriptionChecker.isSubscriptionDataReady(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(app.R.id.appContainer);
        activity.setContentView(container);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LevelLayoutHelper.Companion.showLevel(activity, SubscriptionDetailsFragment.FACTORY.create(), "connectivity", null, app.R.id.appContainer);
        shadowOf(Looper.getMainLooper()).idle();
        SubscriptionDetailsFragment screen = (SubscriptionDetailsFragment) activity.getSupportFragmentManager().findFragmentById(app.R.id.appContainer);
        SubscriptionDetailsBinding binding = DataBindingUtil.getBinding(screen.getView());
        ArrayList<View> shown = new ArrayList<>();
        screen.getView().findViewsWithText(shown, new SimpleDateFormat("dd-MM-yyyy").format(end), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());

        binding.disconnectRow.getRoot().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WebPageFragment page = (WebPageFragment) activity.getSupportFragmentManager().findFragmentById(app.R.id.appContainer);
        FragmentWebBinding web = DataBindingUtil.getBinding(page.getView());
        String url = shadowOf(web.webView).getLastLoadedUrl();
        assertTrue(url, url.contains("/support?bike=" + bike.getId() + "&"));
    }
}

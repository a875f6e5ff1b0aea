package app.battery.statistics;

import backend.AppBackend;

import android.os.Looper;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.action.BikeUpdatedAction;
import app.action.UserHolder;
import app.actions.AppStore;
import app.api.BikeRepository;
import app.auth3.PasswordAuthRepository;
import app.base2.BaseActivity;
import app.common.utils.SubscriptionChecker;
import app.databinding.FragmentInsuranceBinding;
import app.databinding.FragmentWebBinding;
import app.level.LevelLayoutHelper;
import app.web.WebPageFragment;

import backend.BackendServer;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.User;

import java.time.Duration;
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
 * Job 52 (insurance details): with an insurance subscription on the back-end stand-in loaded into
 * the store, InsuranceFragment's presenter hands it the subscription and the screen shows its policy
 * number; the insurer link of a Dutch user opens the insurer's page in WebPageFragment.
 */
@RunWith(RobolectricTestRunner.class)
public class InsuranceCountryPageTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppBackend.start();
    }

    @Test
    public void insuranceShowsPolicyAndLinkOpensInsurerPage() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        Bike bike = new BikeRepository().createBike2("My bike", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        server.setSubscription(bike.getId(), "insurance", new Date(0), new Date(System.currentTimeMillis() + 86_400_000L), "Laka");
        User user = new User();
        user.setCountry("NL");
        AppStore.getStore().dispatch(new UserHolder(user));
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
        LevelLayoutHelper.Companion.showLevel(activity, InsuranceFragment.FACTORY.create(), "insurance", null, app.R.id.appContainer);
        shadowOf(Looper.getMainLooper()).idle();
        InsuranceFragment screen = (InsuranceFragment) activity.getSupportFragmentManager().findFragmentById(app.R.id.appContainer);
        FragmentInsuranceBinding binding = DataBindingUtil.getBinding(screen.getView());
        String policy = binding.policyNumberText.getText().toString();
        assertTrue(policy, policy.matches("POL-sub-\\d+"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        binding.countryButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WebPageFragment page = (WebPageFragment) activity.getSupportFragmentManager().findFragmentById(app.R.id.appContainer);
        FragmentWebBinding web = DataBindingUtil.getBinding(page.getView());
        assertEquals("https://laka.co/nl/decathlon", shadowOf(web.webView).getLastLoadedUrl());
    }
}

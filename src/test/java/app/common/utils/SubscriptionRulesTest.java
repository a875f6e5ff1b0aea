package app.common.utils;

import backend.AppBackend;

import android.os.Looper;

import app.api.BikeRepository;
import app.auth3.PasswordAuthRepository;
import app.features.FeatureManager;
import app.features.FeatureModel;
import app.subscription.SubscriptionType;

import backend.BackendServer;

import com.google.gson.Gson;
import com.privalio.drarorio.sdk.data.Bike;

import java.util.Collections;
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
 * Q4 gating (SubscriptionChecker, which the dashboard, settings hub, delete screens and routing rest
 * on): the bike's subscriptions are loaded from the back-end stand-in the way the app reloads them
 * (removeBike: billing entries while SettingsFeature.subscriptions is off, the new items while it is
 * on), and the checks answer for that bike alone: an active entry gives connectivity and blocks
 * (running), an expired one neither, an upcoming one blocks without giving connectivity, and the
 * other bike's entries do not count; the data is not ready while a load runs.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionRulesTest {
    private static final long DAY = 24 * 3600 * 1000L;
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppBackend.start();
    }

    @Test
    public void checksFollowTheLoadedBikesEntries() throws Exception {
        SubscriptionChecker checker = SubscriptionChecker.INSTANCE;
        long now = System.currentTimeMillis();
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        Bike a = new BikeRepository().createBike2("A", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        Bike b = new BikeRepository().createBike2("B", "359120010000029", "ACT-8H3W-1P6Z").blockingFirst();
        server.setSubscription(a.getId(), "connectivity", new Date(now - 60 * DAY), null);
        server.setSubscription(a.getId(), "insurance", new Date(now - 60 * DAY), new Date(now - DAY));
        server.setSubscription(b.getId(), "connectivity", new Date(now + 30 * DAY), null);

        // Old entries (flag off): only entries flagged active count.
        load(a);
        assertTrue(SubscriptionChecker.hasConnectivity());
        assertFalse(SubscriptionChecker.hasInsurance());
        assertFalse(checker.hasNoRunningConnectivity());
        assertEquals(1, checker.countSubscriptions(SubscriptionType.CONNECTIVITY, true, Collections.emptyList(), state().getBikeSubscriptionState().getSubscriptions()));
        assertEquals(0, checker.countSubscriptions(SubscriptionType.INSURANCE, null, Collections.emptyList(), state().getBikeSubscriptionState().getSubscriptions()));
        load(b);
        assertFalse(SubscriptionChecker.hasConnectivity());
        assertFalse(checker.hasNoRunningConnectivity());
        assertEquals(0, checker.countSubscriptions(SubscriptionType.CONNECTIVITY, null, Collections.emptyList(), state().getBikeSubscriptionState().getSubscriptions()));

        // New items (flag on): matched by feature; an end date ends the running state.
        FeatureManager.Companion.getInstance().setFeature(new Gson().fromJson("{\"settings\":{\"subscriptions\":true}}", FeatureModel.class));
        load(a);
        assertTrue(SubscriptionChecker.hasConnectivity());
        assertTrue(SubscriptionChecker.hasInsurance());
        assertFalse(checker.hasNoRunningConnectivity());
        assertEquals(1, checker.countSubscriptions(SubscriptionType.CONNECTIVITY, true, state().getNewBikeSubscriptionState().getSubscriptions(), Collections.emptyList()));
        assertEquals(0, checker.countSubscriptions(SubscriptionType.INSURANCE, true, state().getNewBikeSubscriptionState().getSubscriptions(), Collections.emptyList()));
        assertEquals(1, checker.countSubscriptions(SubscriptionType.INSURANCE, false, state().getNewBikeSubscriptionState().getSubscriptions(), Collections.emptyList()));
        server.clearSubscriptions(b.getId());
        server.setSubscription(b.getId(), "connectivity", new Date(now - 60 * DAY), new Date(now - DAY));
        load(b);
        assertFalse(SubscriptionChecker.hasInsurance());
        assertTrue(checker.hasNoRunningConnectivity());
        assertEquals(0, checker.countSubscriptions(SubscriptionType.CONNECTIVITY, true, state().getNewBikeSubscriptionState().getSubscriptions(), Collections.emptyList()));
    }

    private static app.actions.AppState state() {
        return app.actions.AppStore.getStore().getState();
    }

    private static void load(Bike bike) throws InterruptedException {
        SubscriptionChecker.INSTANCE.removeBike(bike);
        assertFalse(SubscriptionChecker.isSubscriptionDataReady());
        for (int i = 0; i < 100 && !SubscriptionChecker.isSubscriptionDataReady(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(SubscriptionChecker.isSubscriptionDataReady());
    }
}

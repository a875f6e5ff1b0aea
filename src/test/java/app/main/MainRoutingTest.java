package app.main;

import backend.AppBackend;

import android.os.Looper;

import app.action.ResetFiltersAction;
import app.action.UserHolder;
import app.actions.AppStore;
import app.api.AuthManager;
import app.api.BikeRepository;
import app.common.utils.SubscriptionChecker;

import backend.BackendServer;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import routing.MainEvent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Q2/Q4 routing (MainPresenter, which HomeFragment follows at every start): without a session the
 * back end's 401 routes to Authentication; from its store subscription, a user who has not accepted
 * the privacy statement goes to it, a user without bikes to bike creation, and a user with bikes is
 * forwarded only once the bike's subscription data (loaded from the back-end stand-in) is ready:
 * once while connected, again on a reload without connectivity.
 */
@RunWith(RobolectricTestRunner.class)
public class MainRoutingTest {
    private final List<MainEvent> events = new ArrayList<>();

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppBackend.start();
    }

    @Test
    public void routesBySessionPrivacyBikesAndSubscriptionData() throws Exception {
        MainPresenter presenter = new MainPresenter();
        presenter.getAuthState().observeForever(event -> {
            events.add(event);
            // Forward must not come before the subscription data it waits for.
            if (event == MainEvent.Forward) assertTrue(SubscriptionChecker.isSubscriptionDataReady());
        });
        presenter.checkSessionAndRoute(false);
        waitFor(() -> !events.isEmpty());
        assertEquals(Collections.singletonList(MainEvent.Authentication), events);

        new AuthManager().loginWithEmail("rider@mail.example", "Pedal-2024").blockingFirst();
        AppStore.getStore().dispatch(new UserHolder(user(null)));
        waitFor(() -> last() == MainEvent.SendToPrivacyStatement);
        assertEquals(MainEvent.SendToPrivacyStatement, last());
        AppStore.getStore().dispatch(new UserHolder(user(new Date())));
        reload();
        assertEquals(MainEvent.BikeCreate, last());

        Bike bike = new BikeRepository().createBike2("A", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        server.setSubscription(bike.getId(), "connectivity", new Date(0), null);
        reload();
        assertEquals(MainEvent.Forward, last());
        int seen = events.size();
        reload();
        assertEquals(seen, events.size());
        server.clearSubscriptions(bike.getId());
        reload();
        assertEquals(MainEvent.Forward, last());
        assertTrue(events.size() > seen);
    }

    /** Reloads the bikes as the app does (BikeMiddleware, then the selected bike's subscriptions, if any). */
    private void reload() throws InterruptedException {
        AppStore.getStore().dispatch(new ResetFiltersAction());
        waitFor(() -> AppStore.getStore().getState().getBikeState().getLoaded()
                && (AppStore.getStore().getState().getBikeState().getList().isEmpty() || SubscriptionChecker.isSubscriptionDataReady()));
    }

    private MainEvent last() {
        return events.get(events.size() - 1);
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        org.junit.Assert.assertTrue(done.getAsBoolean());
        for (int i = 0; i < 5; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static User user(Date privacyAccepted) {
        return new User(3, "Robin Rider", "rider@mail.example", null, null, null, null, null, null, "Robin", "Rider", "NL", null, null, true, null, null, null, null, privacyAccepted, privacyAccepted != null);
    }
}

/*
 * Checks how the settings hub's rows react to the bike and subscriptions held in the app store,
 * under published features that require insurance for recovery. Each scenario calls open(), which
 * clears the back stack, dispatches a bike and a ZalriVel, and commits a new ZenvoTecFragment.
 * tap() clicks a row by its label and returns the hub binding, so the test can read the card it
 * shows. A refused action shows a card titled with a string resource. An allowed one pushes a
 * back-stack entry named after its fragment class. Subscription lists dispatched earlier stay in
 * the store for later scenarios.
 */
package app.zenvotec;

import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.action.BikeUpdatedAction;
import app.action.SubscriptionListState;
import app.action.ZalriVelLoadedAction;
import app.actions.AppStore;
import app.databinding.BikeFragmentBinding;
import app.subscription.SubscriptionType;

import bikeadapter.BikeAdapter;

import backend.AppBackend;

import com.privalio.R;
import com.privalio.activity.DashboardActivity;
import com.privalio.activity.MainActivity;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.CTSubscriptionModel;
import com.privalio.drarorio.sdk.data.ZalriVel;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Q4 gating of the settings hub (job 66, ZenvoTecFragment.onMessage) through the rows it builds: recovery
 * without connectivity shows the no-connection card; with connectivity but no insurance, where the
 * settings Remote Config publishes (fetched at the app's start) require insurance for recovery, it does nothing; with both it opens recovery. A stolen
 * bike's owner is refused removal; a rider who is not the owner is refused sharing but may remove
 * the bike.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsRowGatingTest {
    /**
     * Set once in the test and read by the open, tap and topLevel helpers.
     */
    private DashboardActivity activity;

    @Test
    public void rowsAreGatedByConnectivityInsuranceOwnershipAndTheft() throws Exception {
        // Has to come before MainActivity starts, because the app reads the features file at its
        // next fetch.
        AppBackend.publishFeatures("{\"settings\":{\"requires_insurance_for_recovery\":true}}");
        // The launcher is built only for its start work and then discarded. The dashboard is built
        // directly on the next line, not from a launcher intent.
        Robolectric.buildActivity(MainActivity.class).setup();
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // The two models differ only in type and name.
        CTSubscriptionModel connectivity = new CTSubscriptionModel(SubscriptionType.CONNECTIVITY, "connectivity", true, null, null, null, false, null, null, null);
        CTSubscriptionModel insurance = new CTSubscriptionModel(SubscriptionType.INSURANCE, "insurance", true, null, null, null, false, null, null, null);

        // Owner and not stolen, with no subscription dispatched yet, so recovery meets the
        // no-connection card.
        open(bike(true, false));
        assertEquals(activity.getString(R.string.no_connection_title), tap("Bike recovery").actions.titleText.getText().toString());
        AppStore.getStore().dispatch(new SubscriptionListState(Collections.singletonList(connectivity)));
        idle();
        BikeFragmentBinding hub = tap("Bike recovery");
        // With connectivity but no insurance, the tap shows no card and pushes no back-stack
        // entry.
        assertFalse(hub.getCardVisible());
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        AppStore.getStore().dispatch(new SubscriptionListState(Arrays.asList(connectivity, insurance)));
        tap("Bike recovery");
        assertEquals("com.privalio.component.branovo.fragment.BranoVoOnBoardingStartFragment", topLevel());

        // The owner of a stolen bike; the subscriptions from the recovery case are still in the
        // store.
        open(bike(true, true));
        assertEquals(activity.getString(R.string.bike_is_stolen), tap("Remove bike").actions.titleText.getText().toString());

        // Not the owner and not stolen: sharing is refused, while removal pushes the delete
        // screen.
        open(bike(false, false));
        assertEquals(activity.getString(R.string.not_the_owner), tap("Share your bike").actions.titleText.getText().toString());
        tap("Remove bike");
        assertEquals("com.privalio.component.deletebike.fragments.DeleteBikeFragment", topLevel());
    }

    private static Bike bike(boolean owner, boolean stolen) {
        // Only the owner and stolen arguments vary. Every other argument stays fixed, so the
        // scenarios differ only in those two flags.
        return new Bike(1, 7, "City", owner, null, null, 0, stolen, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    private void open(Bike bike) {
        FragmentManager fragments = activity.getSupportFragmentManager();
        // Popping from the root with the inclusive flag empties the back stack. topLevel and the
        // count check then see only entries pushed in the current scenario.
        fragments.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        AppStore.getStore().dispatch(new BikeUpdatedAction(bike));
        AppStore.getStore().dispatch(new ZalriVelLoadedAction(new ZalriVel()));
        // commitNow attaches the new hub synchronously, so its view exists when tap reads the
        // binding. The hub is created after the dispatches above.
        fragments.beginTransaction().replace(R.id.contentLayout, ZenvoTecFragment.Companion.newInstance()).commitNow();
        idle();
    }

    private BikeFragmentBinding tap(String label) {
        BikeFragmentBinding binding = DataBindingUtil.getBinding(activity.getSupportFragmentManager().findFragmentById(R.id.contentLayout).getView());
        RecyclerView rows = binding.recyclerView;
        boolean found = false;
        // Only currently attached children are checked, with no scrolling, and every child with a
        // matching label is clicked.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (((BikeAdapter.RowHolder) rows.getChildViewHolder(row)).getBinding().label.getText().toString().equals(label)) {
                row.performClick();
                found = true;
            }
        }
        // The label becomes the failure message when no row matched.
        assertTrue(label, found);
        idle();
        return binding;
    }

    /**
     * Throws if the back stack is empty, because the index would be -1.
     */
    private String topLevel() {
        FragmentManager fragments = activity.getSupportFragmentManager();
        return fragments.getBackStackEntryAt(fragments.getBackStackEntryCount() - 1).getName();
    }

    /**
     * idleFor moves the looper's clock forward without a real sleep, unlike SettingsTab.idle.
     */
    private static void idle() {
        // LevelLayoutHelper lets one screen change through per 350 ms of uptime.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}

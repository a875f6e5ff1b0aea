package feature.activitycenter;

import backend.AppBackend;

import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.action.BikeUpdatedAction;
import app.action.UserHolder;
import app.action.ZalriVelLoadedAction;
import app.actions.AppStore;
import app.api.ActivityRepository;
import app.api.AuthManager;
import app.api.BikeRepository;
import app.auth3.PasswordAuthRepository;
import app.databinding.ActivityCenterBinding;
import app.databinding.ExpandableItemBinding;

import com.privalio.R;
import com.privalio.activity.DashboardActivity;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.CTActivityModel;
import com.privalio.drarorio.sdk.data.ZalriVel;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 56 (activity centre): the dashboard's notification tab opens ActivityCenterFragment, which loads
 * the user's feed from the back-end stand-in (AC GET activity/ through EnvelopeMiddleware, JWT from
 * RK GET jwt/activityCenter) and lists the "Bike registered" activities posted for two new bikes;
 * dismissing a row removes it and sends DELETE activity/{id}, so the stand-in no longer lists it.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityCenterDismissTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void theTabListsTheFeedAndDismissDeletesAnActivity() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        Bike bike = new BikeRepository().createBike2("Sparrow", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        new BikeRepository().createBike2("Finch", "359120010000029", "ACT-8H3W-1P6Z").blockingFirst();
        AppStore.getStore().dispatch(new UserHolder(new AuthManager().getCurrentUser().blockingFirst()));
        AppStore.getStore().dispatch(new BikeUpdatedAction(bike));
        AppStore.getStore().dispatch(new ZalriVelLoadedAction(new ZalriVel()));
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        activity.getBinding().bottomNav.findViewById(R.id.bikeNotificationItem).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = DataBindingUtil.<ActivityCenterBinding>getBinding(activity.getSupportFragmentManager()
                .findFragmentByTag("com.privalio.ActivityCenterFragment").getView()).regularList;
        List<ExpandableItemBinding> rows = waitForRows(list, 2);
        assertEquals(2, rows.size());
        assertEquals("Finch is now linked to your account", rows.get(0).footerText.getText().toString());

        rows.get(0).badgeCard.performClick();
        assertEquals("Sparrow is now linked to your account", waitForRows(list, 1).get(0).footerText.getText().toString());
        List<CTActivityModel> left = new ActivityRepository().fetchActivitiesPage(1, 50).blockingFirst().getData();
        for (int i = 0; i < 100 && left.size() > 1; i++) {
            Thread.sleep(50);
            left = new ActivityRepository().fetchActivitiesPage(1, 50).blockingFirst().getData();
        }
        assertEquals(1, left.size());
        assertEquals("Sparrow", left.get(0).getSubHeaderArgs().get(0));
    }

    private static List<ExpandableItemBinding> waitForRows(RecyclerView list, int count) throws InterruptedException {
        for (int i = 0; i < 100 && list.getChildCount() != count; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        List<ExpandableItemBinding> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(DataBindingUtil.getBinding(list.getChildAt(i)));
        }
        return rows;
    }
}

package feature.activitycenter;

import backend.AppBackend;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ActivityRepository;
import app.api.BikeRepository;
import app.auth3.PasswordAuthRepository;
import app.dashboard.DashboardStart;
import app.databinding.ActivityCenterBinding;
import app.databinding.ExpandableItemBinding;

import com.privalio.R;
import com.privalio.activity.DashboardActivity;
import com.privalio.drarorio.sdk.data.CTActivityModel;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 56 (activity centre): from the app's start, signed in with two new bikes, the dashboard's
 * notification tab opens ActivityCenterFragment, which loads the user's feed from the back-end
 * stand-in (AC GET activity/ through EnvelopeMiddleware, JWT from RK GET jwt/activityCenter) and lists
 * the "Bike registered" activities posted for the two bikes through ItemAdapter's rows; a row swiped
 * open (daimajia SwipeLayout stand-in) shows its dismiss card, whose tap removes the row and sends
 * DELETE activity/{id}, so the stand-in no longer lists it; an older announcement (no sub-header args) shows its sub-header.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityCenterDismissTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void theTabListsTheFeedAndASwipedRowIsDismissed() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        AppBackend.start().postActivity("rider@mail.example", "Welcome", "Your rides and bikes appear here");
        new BikeRepository().createBike2("Sparrow", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        new BikeRepository().createBike2("Finch", "359120010000029", "ACT-8H3W-1P6Z").blockingFirst();
        DashboardActivity activity = DashboardStart.open();
        View tab = activity.getBinding().bottomNav.findViewById(R.id.bikeNotificationItem);
        assertTrue(tab.isShown() && tab.getHeight() > 0);
        tab.performClick();
        DashboardStart.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("com.privalio.ActivityCenterFragment") != null);

        RecyclerView list = DataBindingUtil.<ActivityCenterBinding>getBinding(activity.getSupportFragmentManager()
                .findFragmentByTag("com.privalio.ActivityCenterFragment").getView()).regularList;
        DashboardStart.waitFor(() -> list.getChildCount() == 3);
        ExpandableItemBinding row = DataBindingUtil.getBinding(list.getChildAt(0));
        assertEquals("Finch is now linked to your account", row.footerText.getText().toString());
        ExpandableItemBinding announcement = DataBindingUtil.getBinding(list.getChildAt(2));
        assertEquals("Your rides and bikes appear here", announcement.footerText.getText().toString());

        int x = row.swipeLayout.getWidth() - 10;
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, x}, {MotionEvent.ACTION_MOVE, x - 20},
                {MotionEvent.ACTION_MOVE, x - 150}, {MotionEvent.ACTION_UP, x - 150}}) {
            row.swipeLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], e[1], 20, 0));
        }
        DashboardStart.waitFor(() -> row.bodyCard.getTranslationX() == -row.badgeCard.getWidth());
        assertTrue(row.badgeCard.isShown() && row.badgeCard.getWidth() > 0);
        assertEquals(-row.badgeCard.getWidth(), row.bodyCard.getTranslationX(), 0.5f);

        row.badgeCard.performClick();
        DashboardStart.waitFor(() -> list.getChildCount() == 2);
        ExpandableItemBinding left = DataBindingUtil.getBinding(list.getChildAt(0));
        assertEquals("Sparrow is now linked to your account", left.footerText.getText().toString());
        ActivityRepository feed = new ActivityRepository();
        DashboardStart.waitFor(() -> feed.fetchActivitiesPage(1, 50).blockingFirst().getData().size() == 2);
        List<CTActivityModel> kept = feed.fetchActivitiesPage(1, 50).blockingFirst().getData();
        assertEquals(2, kept.size());
        assertEquals("Sparrow", kept.get(0).getSubHeaderArgs().get(0));
    }
}

package ui.adapter;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.activity.ActivityState;
import app.callbacks3.ActivityActionCallback;
import app.databinding.ExpandableItemBinding;

import com.daimajia.swipe.SwipeLayout;
import com.privalio.drarorio.sdk.data.CTActivityModel;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 56 (activity centre): ItemAdapter's rows, built by ActivityViewHolder on the binding the app's
 * mapper inflates, show an activity's header and formatted sub-header; a dismissable row swipes open
 * (daimajia SwipeLayout stand-in) to its dismiss card, whose tap hands the item and its position to the
 * listener, which removes the row as the activity centre screen does.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityRowSwipeTest {

    private static CTActivityModel activity(String id, String header, String bikeName) {
        return new CTActivityModel(id, header, new ArrayList<>(), "%s left its zone", new ArrayList<>(Arrays.asList(bikeName)),
                null, new ArrayList<>(), null, null, false, true, "en", new Date(0));
    }

    @Test
    public void aRowShowsItsActivityAndSwipingToDismissRemovesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        Object[] dismissed = new Object[2];
        ItemAdapter[] adapter = new ItemAdapter[1];
        adapter[0] = new ItemAdapter(new ActivityActionCallback() {
            public void onActivityClicked(CTActivityModel item, int position) {
                dismissed[0] = item;
                dismissed[1] = position;
                adapter[0].removeItem(position);
            }
            public void onItemChanged(String request, int type) {}
            public void onSelected(String action) {}
            public void onPositionChanged(int pos) {}
        }, activity);
        list.setAdapter(adapter[0]);
        activity.setContentView(list);
        CTActivityModel geofence = activity("a1", "Geofence alert", "Sparrow");
        adapter[0].setItems(new ArrayList<>(Arrays.asList(new ActivityState(false, geofence, false),
                new ActivityState(false, activity("a2", "Service due", "Finch"), false))));
        shadowOf(Looper.getMainLooper()).idle();

        ExpandableItemBinding row = DataBindingUtil.getBinding(list.getChildAt(0));
        assertEquals("Geofence alert", row.bodyText.getText().toString());
        assertEquals("Sparrow left its zone", row.footerText.getText().toString());

        SwipeLayout swipe = row.swipeLayout;
        int x = swipe.getWidth() - 10;
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, x}, {MotionEvent.ACTION_MOVE, x - 20},
                {MotionEvent.ACTION_MOVE, x - 150}, {MotionEvent.ACTION_UP, x - 150}}) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], e[1], 20, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(-row.badgeCard.getWidth(), row.bodyCard.getTranslationX(), 0.5f);

        row.badgeCard.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(geofence, dismissed[0]);
        assertEquals(0, dismissed[1]);
        assertEquals(1, list.getChildCount());
        ExpandableItemBinding left = DataBindingUtil.getBinding(list.getChildAt(0));
        assertEquals("Service due", left.bodyText.getText().toString());
    }
}

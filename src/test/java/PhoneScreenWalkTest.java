import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.SignedInStart;

import backend.BackendServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens on a phone of 360 by 740 dp, drawn with native graphics: the walk from the launcher by
 * touch (a touch event at the middle of the words, as a finger gives it) through the welcome tour,
 * the e-mail login and the bike registration's start, then, with a bike, the dashboard's five tabs.
 * On each screen every shown control with words or an image has a size, lies on the screen and
 * above the bottom bar (or in a list or scroll view that brings it there), and each touch reaches
 * the control it is aimed at.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneScreenWalkTest {
    static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = StartApp.startBackend();
    }

    @Test
    public void everyControlOnTheWayInFitsAPhoneAndTakesATouch() throws Exception {
        Activity activity = SignedInStart.launch();
        activity = touch(activity, "Next");
        activity = touch(activity, "Next");
        activity = touch(activity, "Get started");
        activity = touch(activity, "Log in");
        type(activity, 0, "rider@mail.example");
        type(activity, 1, "Pedal-2024");
        // The rider's connected bike, registered at the back end while the form is open.
        SignedInStart.riderWithBike(server);
        activity = touch(activity, "Log in");
        activity = touch(activity, "OK");
        for (String tab : new String[]{"Lock", "Statistics", "Activity", "Settings", "Dashboard"}) {
            activity = touch(activity, tab);
        }
        checkScreen(activity, "Your rides");
    }

    /** Checks the screen, then touches the middle of the words and lets the app follow. */
    private static Activity touch(Activity activity, String words) throws InterruptedException {
        TextView target = checkScreen(activity, words);
        View root = target.getRootView();
        int[] at = new int[2];
        target.getLocationInWindow(at);
        float x = at[0] + target.getWidth() / 2f;
        float y = at[1] + target.getHeight() / 2f;
        View hit = clickableAt(root, x, y);
        View handler = target;
        while (handler != null && !handler.isClickable()) {
            handler = handler.getParent() instanceof View ? (View) handler.getParent() : null;
        }
        assertTrue("a touch on \"" + words + "\" reaches " + hit + ", not " + handler, hit != null && hit == handler);
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return SignedInStart.settle(activity);
    }

    private static void type(Activity activity, int field, String text) {
        List<View> shown = new ArrayList<>();
        collect(top(activity), shown);
        List<EditText> fields = new ArrayList<>();
        for (View view : shown) {
            if (view instanceof EditText) {
                fields.add((EditText) view);
            }
        }
        fields.get(field).setText(text);
    }

    /** Fails on a shown control that is 0 px, off the screen or under the bottom bar; returns the words' view. */
    private static TextView checkScreen(Activity activity, String words) throws InterruptedException {
        AppTaps.await(() -> AppTaps.find(top(activity), words) != null);
        View root = top(activity);
        TextView found = AppTaps.find(root, words);
        assertNotNull("\"" + words + "\" is not on the screen", found);
        View bar = root.findViewById(com.privalio.R.id.bottom_nav);
        Rect screen = new Rect(0, 0, root.getWidth(), bar != null && bar.isShown() ? topOf(bar) : root.getHeight());
        List<View> shown = new ArrayList<>();
        collect(root, shown);
        for (View view : shown) {
            if (!isControl(view) || (bar != null && isIn(view, bar))) {
                continue;
            }
            int[] at = new int[2];
            view.getLocationInWindow(at);
            Rect place = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
            String what = view.getClass().getSimpleName() + " " + describe(view) + " at " + place;
            assertTrue(what + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
            assertTrue(what + " is off the screen " + screen, scrolls(view) || screen.contains(place));
        }
        return found;
    }

    /** A view a rider can use: an enabled field, switch or clickable view that shows words or an image. */
    private static boolean isControl(View view) {
        if (view instanceof EditText || view instanceof CompoundButton) {
            return view.isEnabled();
        }
        if (!view.isClickable() || !view.isEnabled()) {
            return false;
        }
        return !describe(view).isEmpty();
    }

    private static String describe(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return "\"" + ((TextView) view).getText() + "\"";
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            return "(image)";
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                String inChild = child.isShown() ? describe(child) : "";
                if (!inChild.isEmpty()) {
                    return inChild;
                }
            }
        }
        return "";
    }

    /** The topmost clickable view under the point, as a touch finds it. */
    private static View clickableAt(View view, float x, float y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (!view.isShown() || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View hit = clickableAt(((ViewGroup) view).getChildAt(i), x, y);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return view.isClickable() ? view : null;
    }

    private static boolean scrolls(View view) {
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            View parent = (View) v.getParent();
            if (parent instanceof ScrollView || parent instanceof NestedScrollView || parent instanceof RecyclerView || parent instanceof ViewPager2) {
                return true;
            }
        }
        return false;
    }

    private static boolean isIn(View view, View ancestor) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == ancestor) {
                return true;
            }
        }
        return false;
    }

    private static int topOf(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    /** The showing dialog's window if one is over the activity, else the activity's. */
    private static View top(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        Context context = dialog != null && dialog.isShowing() ? dialog.getContext() : null;
        while (context instanceof ContextWrapper && context != activity) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context == activity ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    private static void collect(View view, List<View> shown) {
        if (!view.isShown()) {
            return;
        }
        shown.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}

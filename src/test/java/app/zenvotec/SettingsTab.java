package app.zenvotec;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.api.BikeRepository;
import app.auth3.PasswordAuthRepository;

import com.privalio.R;
import com.privalio.activity.DashboardActivity;
import com.privalio.activity.MainActivity;

import java.time.Duration;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper (no test of its own): the app's start for a rider with a connected bike, as the tries
 * do it: the e-mail login and the bike registration through the app's repositories, then the launcher
 * (MainActivity, whose HomeFragment fetches Remote Config's features and routes to DashboardActivity)
 * and a tap on the Settings tab. tap() taps the shown view with that text, as a rider would.
 */
public final class SettingsTab {
    private SettingsTab() {
    }

    /** Signs in, registers the bike and opens the Settings tab. */
    public static DashboardActivity open() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        new BikeRepository().createBike2("Commuter", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        return openAgain();
    }

    /** The launcher again, signed in, to the Settings tab. */
    public static DashboardActivity openAgain() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent dashboard = null;
        for (int i = 0; i < 200 && dashboard == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            dashboard = shadowOf(main).getNextStartedActivity();
        }
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class, dashboard).setup().get();
        idle();
        activity.findViewById(R.id.settingsItem).performClick();
        idle();
        return activity;
    }

    /** Taps the last shown view with that text, or its clickable parent, and lets the screen change. */
    public static void tap(Activity activity, String text) throws Exception {
        View view = find(activity.getWindow().getDecorView(), text);
        while (view != null && !view.isClickable()) {
            view = (View) view.getParent();
        }
        if (view == null) {
            throw new AssertionError("no view " + text);
        }
        view.performClick();
        idle();
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        View found = view instanceof TextView && text.equals(((TextView) view).getText().toString()) ? view : null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = find(((ViewGroup) view).getChildAt(i), text);
                found = child != null ? child : found;
            }
        }
        return found;
    }

    /** Lets the app's requests answer; LevelLayoutHelper lets one screen change through per 350 ms. */
    public static void idle() throws Exception {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}

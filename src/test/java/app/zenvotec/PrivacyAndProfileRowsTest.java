/*
 * Drives the signed-in settings hub through two rows. The privacy-policy row must put the policy
 * fragment on top of the back stack and load HTML with the policy text into its WebView. The
 * profile row's log-out button must start MainActivity again, and that restarted launcher must
 * show the welcome fragment. The tap helper scrolls the hub's list to reach each row. Both taps
 * use the row list captured before the first screen change.
 */
package app.zenvotec;

import backend.AppBackend;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BikeFragmentBinding;
import app.databinding.FragmentWebBinding;
import app.databinding.ScrollDetailBinding;
import app.welcome.WelcomeFragment;

import bikeadapter.BikeAdapter;

import com.privalio.R;
import com.privalio.activity.DashboardActivity;
import com.privalio.activity.MainActivity;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 67 (profile and privacy-policy views): from the app's start, signed in, in the settings hub that the
 * dashboard's Settings tab opens, the Privacy policy row opens PrivacyPolicyScreen on the next
 * level, which shows the content service's privacy-policy page (back-end stand-in) as HTML; the Profile
 * row opens ProfileScreen, whose log-out button (LogoutRequestAction, then the session reset) restarts
 * the app signed out, on the welcome tour.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyAndProfileRowsTest {

    /**
     * Runs before the test, so the endpoint properties point at the server before the app reads
     * them. A server already started by another class in the same JVM is reused.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void privacyRowShowsThePolicyAndProfileLogsOut() throws Exception {
        DashboardActivity activity = SettingsTab.open();
        FragmentManager fragments = activity.getSupportFragmentManager();
        // After the Settings tab tap, contentLayout holds the hub; the cast throws if another
        // fragment is shown there.
        ZenvoTecFragment hub = (ZenvoTecFragment) fragments.findFragmentById(R.id.contentLayout);
        RecyclerView rows = DataBindingUtil.<BikeFragmentBinding>getBinding(hub.getView()).recyclerView;

        tap(rows, "Privacy policy");
        // The newest back-stack entry (index count - 1) is named after the pushed fragment's
        // class.
        assertEquals("com.privalio.component.privacy.PrivacyPolicyFragment", fragments.getBackStackEntryAt(fragments.getBackStackEntryCount() - 1).getName());
        FragmentWebBinding page = DataBindingUtil.getBinding(fragments.findFragmentById(R.id.appContainer).getView());
        ShadowWebView web = shadowOf(page.webView);
        // Polls up to 100 times at 50 ms, about 5 s. The sleep lets the background request answer,
        // and idle runs the main-looper work that loads its result into the WebView.
        for (int i = 0; i < 100 && web.getLastLoadDataWithBaseURL() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If the loop ran out without a load, getLastLoadDataWithBaseURL is still null and this
        // line throws.
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("We keep your bike's locations and rides only to show them to you."));
        assertEquals("text/html", web.getLastLoadDataWithBaseURL().mimeType);

        tap(rows, "Profile");
        ScrollDetailBinding profile = DataBindingUtil.getBinding(fragments.findFragmentById(R.id.appContainer).getView());
        assertEquals("Log out", profile.actionButton.getText().toString());
        profile.actionButton.performClick();
        // Drains the recorded started intents in order and stops at the first one aimed at
        // MainActivity.
        Intent restart = shadowOf(activity).getNextStartedActivity();
        while (restart != null && !MainActivity.class.getName().equals(restart.getComponent().getClassName())) {
            restart = shadowOf(activity).getNextStartedActivity();
        }
        // Building from the recorded intent hands its extras and flags to the new launcher.
        MainActivity next = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        Fragment shown = null;
        // shown starts as null, so the loop runs at least once and polls for about 5 s.
        for (int i = 0; i < 100 && !(shown instanceof WelcomeFragment); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            shown = next.getSupportFragmentManager().findFragmentById(R.id.container_home);
        }
        // The message names the fragment actually found, if any.
        assertTrue("shown: " + shown, shown instanceof WelcomeFragment);
    }

    /** Scrolls the hub down until the row with this label shows, and taps it. */
    private static void tap(RecyclerView rows, String label) {
        // Each pass scrolls one position further and then checks every attached child. A label can
        // therefore match before its own position is reached. If nothing matches, the method
        // returns without a click.
        for (int position = 0; position < rows.getAdapter().getItemCount(); position++) {
            rows.scrollToPosition(position);
            // Advancing the looper clock by 1 s lets the scroll's delayed layout work run before
            // the children are read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            for (int i = 0; i < rows.getChildCount(); i++) {
                View row = rows.getChildAt(i);
                if (((BikeAdapter.RowHolder) rows.getChildViewHolder(row)).getBinding().label.getText().toString().equals(label)) {
                    row.performClick();
                    // Runs the work the click posted to the main looper.
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
        }
    }
}

package app.zenvotec;

import backend.AppBackend;

import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.action.BikeUpdatedAction;
import app.action.UserHolder;
import app.action.ZalriVelLoadedAction;
import app.actions.AppStore;
import app.api.AuthManager;
import app.databinding.BikeFragmentBinding;
import app.databinding.FragmentWebBinding;

import bikeadapter.BikeAdapter;

import com.privalio.R;
import com.privalio.activity.DashboardActivity;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.ZalriVel;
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
 * Job 67 (profile and privacy-policy views): in the settings hub (ZenvoTecFragment in DashboardActivity)
 * with the signed-in user from user/me, the Privacy policy row opens PrivacyPolicyScreen on the next
 * level, which shows the content service's privacy-policy page (back-end stand-in) as HTML (the Profile
 * row: SettingsHubRowsTest).
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyAndProfileRowsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void privacyRowShowsThePolicyAndProfileRowTheUser() throws Exception {
        AppStore.getStore().dispatch(new UserHolder(new AuthManager().loginWithEmail("rider@mail.example", "Pedal-2024").blockingFirst()));
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        AppStore.getStore().dispatch(new BikeUpdatedAction(new Bike(1, 7, "City", true, null, null, 0, false, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null)));
        AppStore.getStore().dispatch(new ZalriVelLoadedAction(new ZalriVel()));
        Robolectric.buildActivity(MainActivity.class).setup();
        ZenvoTecFragment hub = ZenvoTecFragment.Companion.newInstance();
        FragmentManager fragments = activity.getSupportFragmentManager();
        fragments.beginTransaction().add(R.id.contentLayout, hub).commitNow();
        RecyclerView rows = DataBindingUtil.<BikeFragmentBinding>getBinding(hub.getView()).recyclerView;

        tap(rows, "Privacy policy");
        assertEquals("com.privalio.component.privacy.PrivacyPolicyFragment", fragments.getBackStackEntryAt(fragments.getBackStackEntryCount() - 1).getName());
        FragmentWebBinding page = DataBindingUtil.getBinding(fragments.findFragmentById(R.id.appContainer).getView());
        ShadowWebView web = shadowOf(page.webView);
        for (int i = 0; i < 100 && web.getLastLoadDataWithBaseURL() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("We keep your bike's locations and rides only to show them to you."));
        assertEquals("text/html", web.getLastLoadDataWithBaseURL().mimeType);
    }

    /** Scrolls the hub down until the row with this label shows, and taps it. */
    private static void tap(RecyclerView rows, String label) {
        for (int position = 0; position < rows.getAdapter().getItemCount(); position++) {
            rows.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            for (int i = 0; i < rows.getChildCount(); i++) {
                View row = rows.getChildAt(i);
                if (((BikeAdapter.RowHolder) rows.getChildViewHolder(row)).getBinding().label.getText().toString().equals(label)) {
                    row.performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
        }
    }
}

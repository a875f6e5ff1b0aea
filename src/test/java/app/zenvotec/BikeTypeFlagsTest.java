package app.zenvotec;

import backend.AppBackend;

import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.AppStore;
import app.api.BikeRepository;
import app.auth3.PasswordAuthRepository;
import app.databinding.BikeFragmentBinding;

import bikeadapter.BikeAdapter;

import com.privalio.R;
import com.privalio.activity.DashboardActivity;
import com.privalio.drarorio.sdk.data.ZalriVel;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 24 (bike-type feature flags): from the app's start, signed in with a bike of the seeded
 * non-connected type (article number UL-2000), the selected bike makes BikeMiddleware request its
 * flags; ZalriVelEffects looks the type up through BikeRepository (GET /bike-type/article-number/{b64}, then GET bike-type/{id} at the back-end stand-in)
 * and puts its flags in the store. The Settings tab's hub (ZalriVelPresenter) then shows the bike's rows
 * without the ones the type switches off (Notifications, Troubleshooting).
 */
@RunWith(RobolectricTestRunner.class)
public class BikeTypeFlagsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void selectedBikesTypeFlagsReachTheStoreAndTheHub() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        new BikeRepository().createBike2("Urban", "359120020000017", "ACT-2D5R-7T4X").blockingFirst();
        DashboardActivity activity = SettingsTab.openAgain();
        ZalriVel flags = AppStore.getStore().getState().getZalriVelState().getZalriVel();
        assertEquals(Boolean.TRUE, flags.getNonConnected());
        assertEquals(Boolean.FALSE, flags.getBluetooth());
        assertEquals(Boolean.TRUE, flags.getNotificationSettingsDisabled());

        ZenvoTecFragment hub = (ZenvoTecFragment) activity.getSupportFragmentManager().findFragmentById(R.id.contentLayout);
        RecyclerView rows = DataBindingUtil.<BikeFragmentBinding>getBinding(hub.getView()).recyclerView;
        Set<String> labels = new HashSet<>();
        for (int position = 0; position < rows.getAdapter().getItemCount(); position++) {
            rows.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            for (int i = 0; i < rows.getChildCount(); i++) {
                labels.add(((BikeAdapter.RowHolder) rows.getChildViewHolder(rows.getChildAt(i))).getBinding().label.getText().toString());
            }
        }
        assertTrue(labels.toString(), labels.contains("Profile"));
        assertFalse(labels.toString(), labels.contains("Notifications"));
        assertFalse(labels.toString(), labels.contains("Troubleshooting"));
    }
}

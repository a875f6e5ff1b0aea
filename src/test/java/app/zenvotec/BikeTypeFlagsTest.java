package app.zenvotec;

import backend.AppBackend;

import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.action.BikeUpdatedAction;
import app.actions.AppStore;
import app.auth3.PasswordAuthRepository;
import app.databinding.BikeFragmentBinding;

import bikeadapter.BikeAdapter;

import com.privalio.R;
import com.privalio.activity.DashboardActivity;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.ZalriVel;
import com.privalio.activity.MainActivity;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 24 (bike-type feature flags): selecting a bike of the seeded non-connected type (article number
 * UL-2000) makes BikeMiddleware request its flags; ZalriVelEffects looks the type up through
 * BikeRepository (GET /bike-type/article-number/{b64}, then GET bike-type/{id} at the back-end stand-in)
 * and puts its flags in the store. The settings hub's ZalriVelPresenter then shows the bike's rows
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
        Robolectric.buildActivity(MainActivity.class).setup();
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        Bike bike = new Bike(1, 7, "Urban", true, null, null, 0, false, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null);
        bike.setArticleNumber("UL-2000");
        AppStore.getStore().dispatch(new BikeUpdatedAction(bike));
        for (int i = 0; i < 100 && !AppStore.getStore().getState().getZalriVelState().getLoaded(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ZalriVel flags = AppStore.getStore().getState().getZalriVelState().getZalriVel();
        assertEquals(Boolean.TRUE, flags.getNonConnected());
        assertEquals(Boolean.FALSE, flags.getBluetooth());
        assertEquals(Boolean.TRUE, flags.getNotificationSettingsDisabled());

        ZenvoTecFragment hub = ZenvoTecFragment.Companion.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(R.id.contentLayout, hub).commitNow();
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

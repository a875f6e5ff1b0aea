package lanmeren;

import backend.AppBackend;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.auth3.PasswordAuthRepository;
import app.databinding.DealerInfoBinding;
import app.geofence.LocationComponent;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.privalio.R;
import com.privalio.component.history.cards.DealerInfoFragment;
import com.privalio.drarorio.sdk.data.Dealer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 65 (pick a dealer / view dealer info): LanmeRenFragment's DealerListPresenter loads GET /dealer
 * from the back-end stand-in through the store and the screen puts the seeded dealers on its map's
 * dealer overlay; a tap on one marker opens DealerInfoFragment for that dealer, showing its name and
 * phone number.
 */
@RunWith(RobolectricTestRunner.class)
public class DealerPickerTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void dealersAreMappedAndATapShowsThatDealer() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LanmeRenFragment screen = LanmeRenFragment.companion.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        for (int i = 0; i < 100 && (screen.getLocationComponent() == null || screen.getLocationComponent().getItems().size() < 3); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        LocationComponent dealers = screen.getLocationComponent();
        List<String> names = new ArrayList<>();
        for (Dealer dealer : dealers.getItems()) {
            names.add(dealer.getName());
        }
        assertEquals(Arrays.asList("Centrum Fietsen", "Rijwielhuis Oost", "Fietsplein Utrecht"), names);

        dealers.onClick(dealers.getFeatures().get("DEALER_SOURCE").get(1), new LatLng(52.3601, 4.9265));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DealerInfoFragment info = (DealerInfoFragment) activity.getSupportFragmentManager().findFragmentById(R.id.dealer_info_container);
        DealerInfoBinding card = DataBindingUtil.getBinding(info.getView());
        assertEquals("Rijwielhuis Oost", card.nameLabel.getText().toString());
        assertEquals("+31 20 555 0202", card.phoneRow.secondaryLabel.getText().toString());
    }
}

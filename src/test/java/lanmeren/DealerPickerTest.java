package lanmeren;

import backend.AppBackend;

import androidx.databinding.DataBindingUtil;

import app.api.BikeRepository;
import app.auth3.PasswordAuthRepository;
import app.databinding.DealerInfoBinding;
import app.databinding.TextPairBinding3;
import app.geofence.LocationComponent;
import app.milatra.BikeTab;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.privalio.R;
import com.privalio.activity.DashboardActivity;
import com.privalio.component.history.cards.DealerInfoFragment;
import com.privalio.drarorio.sdk.data.Dealer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * Job 65 (pick a dealer / view dealer info): with the `link_dealer` feature, the bike tab's dealer row
 * asks to choose a dealer and opens LanmeRenFragment, whose DealerListPresenter loads GET /dealer from
 * the back-end stand-in through the store and puts the seeded dealers on the map's dealer overlay; a
 * tap on a marker opens DealerInfoFragment for that dealer (name, phone); selecting it hands it to the
 * bike tab, whose BikeDealerPresenter links it (DealerSelectedAction → PATCH bike/{id}): the back end
 * lists it as the bike's dealer and the dealer row shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class DealerPickerTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void dealerRowPicksAndLinksADealer() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        BikeRepository bikes = new BikeRepository();
        bikes.createBike2("My bike", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        DashboardActivity activity = BikeTab.open();
        TextPairBinding3 row = DataBindingUtil.getBinding(activity.findViewById(R.id.dealerRow));
        assertEquals("Choose your dealer", row.subtitleView.getText().toString());

        BikeTab.tap(activity, R.id.dealerRow);
        LanmeRenFragment screen = (LanmeRenFragment) activity.getSupportFragmentManager().findFragmentById(R.id.appContainer);
        BikeTab.waitFor(() -> screen.getLocationComponent() != null && screen.getLocationComponent().getItems().size() >= 3);
        LocationComponent dealers = screen.getLocationComponent();
        List<String> names = new ArrayList<>();
        for (Dealer dealer : dealers.getItems()) {
            names.add(dealer.getName());
        }
        assertEquals(Arrays.asList("Centrum Fietsen", "Rijwielhuis Oost", "Fietsplein Utrecht"), names);

        dealers.onClick(dealers.getFeatures().get("DEALER_SOURCE").get(1), new LatLng(52.3601, 4.9265));
        BikeTab.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.dealer_info_container) != null);
        DealerInfoFragment info = (DealerInfoFragment) activity.getSupportFragmentManager().findFragmentById(R.id.dealer_info_container);
        DealerInfoBinding card = DataBindingUtil.getBinding(info.getView());
        assertEquals("Rijwielhuis Oost", card.nameLabel.getText().toString());
        assertEquals("+31 20 555 0202", card.phoneRow.secondaryLabel.getText().toString());

        card.selectButton.performClick();
        BikeTab.waitFor(() -> "Rijwielhuis Oost".equals(row.subtitleView.getText().toString()));
        assertEquals("Rijwielhuis Oost", row.subtitleView.getText().toString());
        assertEquals((Object) dealers.getItems().get(1).getId(), bikes.fetchAllBikes2().blockingFirst().get(0).getDealerId());
    }
}

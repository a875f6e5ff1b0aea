package app.settings;

import backend.AppBackend;

import androidx.databinding.DataBindingUtil;

import app.api.BikeRepository;
import app.databinding.FragmentDeleteAccountBinding;
import app.zenvotec.SettingsTab;

import com.privalio.R;
import com.privalio.activity.DashboardActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 22 (remove a bike): from the app's start, signed in with one bike and no subscription, the
 * settings hub's Remove bike row opens the remove-bike screen (app/settings/DeleteAccountFragment),
 * which keeps its delete button off until the rider taps the confirm row; delete then sends PATCH
 * bike/{id} with ActiveState(2) through app/bike5/BikePresenter, and the back-end stand-in no longer
 * lists the bike.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoveBikeTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void confirmedDeleteRemovesTheBikeFromTheAccount() throws Exception {
        DashboardActivity activity = SettingsTab.open();
        SettingsTab.tap(activity, "Remove bike");
        FragmentDeleteAccountBinding binding = DataBindingUtil.getBinding(activity.getSupportFragmentManager().findFragmentById(R.id.appContainer).getView());

        assertTrue(binding.confirmRow.isShown() && binding.confirmRow.getHeight() > 0);
        assertFalse(binding.deleteBikeButton.isEnabled());
        SettingsTab.tap(activity, activity.getString(R.string.remove_bike_confirm));
        assertTrue(binding.confirmCheckbox.isChecked());
        assertTrue(binding.deleteBikeButton.isEnabled());
        assertTrue(binding.deleteBikeButton.isShown() && binding.deleteBikeButton.getHeight() > 0);

        binding.deleteBikeButton.performClick();
        BikeRepository bikes = new BikeRepository();
        for (int i = 0; i < 20 && !bikes.fetchAllBikes2().blockingFirst().isEmpty(); i++) {
            SettingsTab.idle();
        }
        assertEquals(0, bikes.fetchAllBikes2().blockingFirst().size());
    }
}

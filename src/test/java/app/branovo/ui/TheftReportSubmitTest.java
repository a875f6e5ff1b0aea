package app.branovo.ui;

import backend.AppBackend;

import android.os.Looper;

import androidx.databinding.DataBindingUtil;

import app.action.BikeUpdatedAction;
import app.actions.AppStore;
import app.api.BikeRepository;
import app.auth3.PasswordAuthRepository;
import app.data.lookup.TheftReportHolder;
import app.databinding.DeleteAccountBinding;
import app.level.LevelLayoutHelper;

import com.privalio.R;
import com.privalio.activity.DashboardActivity;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.BranoVo;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 48 (report a bike stolen): the submit step, opened on the next level as the review screen
 * does, takes the report the bike form filled in (TheftReportHolder); agreeing and submitting makes
 * BranoVoViewModel POST theft-case to the back-end stand-in, the new case lands in the store, the
 * bike now shows as stolen, and the screen moves on to the police report (TheftReportFragment).
 */
@RunWith(RobolectricTestRunner.class)
public class TheftReportSubmitTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void submittedReportCreatesTheCaseAndOpensThePoliceReport() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        Bike bike = new BikeRepository().createBike2("My bike", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        AppStore.getStore().dispatch(new BikeUpdatedAction(bike));
        TheftReportHolder.INSTANCE.applyBikeDetails("Gent", "Black", null, "Basket on the front");
        TheftReportHolder.INSTANCE.getBranoVo().setOwnerName("Robin Rider");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LevelLayoutHelper.Companion.showLevel(activity, DeleteAccountFragment.Companion.create(),
                "com.privalio.component.branovo.fragment.BranoVoSentFragment", null, R.id.appContainer);
        shadowOf(Looper.getMainLooper()).idle();

        DeleteAccountBinding binding = DataBindingUtil.getBinding(activity.getSupportFragmentManager().findFragmentById(R.id.appContainer).getView());
        binding.agreeRow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        binding.deleteButton.performClick();
        for (int i = 0; i < 100 && !(activity.getSupportFragmentManager().findFragmentById(R.id.map_container) instanceof TheftReportFragment); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.map_container) instanceof TheftReportFragment);

        BranoVo saved = AppStore.getStore().getState().getBranoVoState().getBranoVo();
        assertEquals(Integer.valueOf(bike.getId()), saved.getBikeId());
        assertEquals("reported", saved.getCaseStatus());
        assertEquals("Basket on the front", saved.getAdditionalDetails());
        assertTrue(new BikeRepository().fetchBike(bike.getId()).blockingFirst().getStolen());
    }
}

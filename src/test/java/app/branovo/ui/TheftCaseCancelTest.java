package app.branovo.ui;

import backend.AppBackend;
import backend.BackendServer;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.SignedInStart;
import app.actions.AppStore;
import app.api.BranoVoRepository;
import app.databinding.BikeListItemBinding;
import app.databinding.BranoVoBinding;
import app.databinding.CardDetailBinding2;
import app.databinding.ProfileCardsBinding;

import com.privalio.R;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.BranoVo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 50 (cancel a theft case), entered as the app does: with a theft case on the rider's bike, the
 * start shows the theft-case dashboard (BranoVoFragment); its case row opens the case's actions
 * (RecoveryWallFragment, in MainActivity's action layout), whose cancel card opens the cancel survey
 * (CancelBranoVoFragment) in that layout. The owner picks "found" and goes on to the confirmation
 * (RecoveryCancelFragment); ticking the notice and confirming makes BranoVoCancelViewModel PATCH
 * theft-case/{id} on the back-end stand-in with the status "returned", the store's bike is reloaded
 * as no longer stolen, and the survey comes back in its cancelled state.
 */
@RunWith(RobolectricTestRunner.class)
public class TheftCaseCancelTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppBackend.start();
    }

    @Test
    public void confirmedCancelReturnsTheCaseAndTheBike() throws Exception {
        Bike bike = SignedInStart.riderWithBike(server);
        BranoVo report = new BranoVo();
        report.setBikeId(bike.getId());
        new BranoVoRepository().createCase(report).blockingFirst();
        AppCompatActivity activity = (AppCompatActivity) SignedInStart.launch();
        BranoVoBinding dashboard = DataBindingUtil.getBinding(activity.getSupportFragmentManager().findFragmentById(R.id.container_home).getView());
        dashboard.infoText.performClick();
        SignedInStart.settle(activity);
        CardDetailBinding2 wall = DataBindingUtil.getBinding(((RecoveryWallFragment) current(activity)).getView());
        wall.secondaryCard.performClick();
        SignedInStart.settle(activity);

        ProfileCardsBinding survey = DataBindingUtil.getBinding(current(activity).getView());
        survey.secondCard.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        survey.followButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BikeListItemBinding confirm = DataBindingUtil.getBinding(((RecoveryCancelFragment) current(activity)).getView());
        shadowOf(Looper.getMainLooper()).idle();
        confirm.bikeSelected.performClick();
        confirm.bikeItem.performClick();
        for (int i = 0; i < 100 && current(activity) instanceof RecoveryCancelFragment; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(current(activity).requireArguments().getBoolean("cancelled"));
        assertEquals("returned", new BranoVoRepository().fetchCases(bike.getId()).blockingFirst().get(0).getCaseStatus());
        for (int i = 0; i < 100 && AppStore.getStore().getState().getBikeState().getBike().getStolen(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(AppStore.getStore().getState().getBikeState().getBike().getStolen());
    }

    private static Fragment current(AppCompatActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_action_layout);
    }
}

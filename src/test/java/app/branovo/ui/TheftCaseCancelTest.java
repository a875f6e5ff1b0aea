package app.branovo.ui;

import backend.AppBackend;

import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.action.BikeUpdatedAction;
import app.actions.AppStore;
import app.api.BikeRepository;
import app.api.BranoVoRepository;
import app.auth3.PasswordAuthRepository;
import app.databinding.BikeListItemBinding;
import app.databinding.ProfileCardsBinding;

import com.privalio.R;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.BranoVo;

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
 * Job 50 (cancel a theft case): on the cancel survey (CancelBranoVoFragment) the owner picks "found"
 * and goes on to the confirmation (RecoveryCancelFragment); ticking the notice and confirming makes
 * BranoVoCancelViewModel PATCH theft-case/{id} on the back-end stand-in with the status "returned",
 * the store's bike is reloaded as no longer stolen, and the survey comes back in its cancelled state.
 */
@RunWith(RobolectricTestRunner.class)
public class TheftCaseCancelTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void confirmedCancelReturnsTheCaseAndTheBike() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        Bike bike = new BikeRepository().createBike2("My bike", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        BranoVo report = new BranoVo();
        report.setBikeId(bike.getId());
        BranoVo theftCase = new BranoVoRepository().createCase(report).blockingFirst();
        AppStore.getStore().dispatch(new BikeUpdatedAction(new BikeRepository().fetchBike(bike.getId()).blockingFirst()));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout layout = new FrameLayout(activity);
        layout.setId(R.id.main_action_layout);
        activity.setContentView(layout);
        activity.getSupportFragmentManager().beginTransaction()
                .add(R.id.main_action_layout, CancelBranoVoFragment.Companion.newInstance(theftCase.getId(), false)).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        ProfileCardsBinding survey = DataBindingUtil.getBinding(current(activity).getView());
        survey.secondCard.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        survey.followButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BikeListItemBinding confirm = DataBindingUtil.getBinding(((RecoveryCancelFragment) current(activity)).getView());
        shadowOf(Looper.getMainLooper()).idle();
        confirm.bikeSelected.performClick();
        confirm.itemCard.performClick();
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

package app.branovo.ui;

import backend.AppBackend;

import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.action.BikeUpdatedAction;
import app.action.BranoVoState;
import app.actions.AppStore;
import app.api.BikeRepository;
import app.api.BranoVoRepository;
import app.auth3.PasswordAuthRepository;
import app.databinding.BranoVoDetailBinding;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.BranoVo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 49 (file a police report): the police-report screen, opened with the store holding the bike and
 * its new theft case on a Dutch network, opens the Dutch police page from its confirm button; a police
 * number entered in its field goes through BranoVoViewModel2 and TheftEpic as PATCH theft-case/{id} to
 * the back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PoliceReportTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void policePageOpensAndPoliceNumberIsSent() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        Bike bike = new BikeRepository().createBike2("My bike", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        BranoVo report = new BranoVo();
        report.setBikeId(bike.getId());
        AppStore.getStore().dispatch(new BikeUpdatedAction(bike));
        AppStore.getStore().dispatch(new BranoVoState(new BranoVoRepository().createCase(report).blockingFirst()));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        shadowOf(activity.getSystemService(TelephonyManager.class)).setNetworkCountryIso("nl");
        TheftReportFragment screen = TheftReportFragment.Companion.newInstance(false);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        BranoVoDetailBinding binding = DataBindingUtil.getBinding(screen.getView());

        binding.confirmButton.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.politie.nl/aangifte-of-melding-doen", opened.getDataString());

        binding.step5Value.setText("PL-2024-0815");
        binding.step5Value.onEditorAction(EditorInfo.IME_ACTION_DONE);
        String sent = null;
        for (int i = 0; i < 100 && sent == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            sent = new BranoVoRepository().fetchCases(bike.getId()).blockingFirst().get(0).getPoliceCaseNumber();
        }
        assertEquals("PL-2024-0815", sent);
    }
}

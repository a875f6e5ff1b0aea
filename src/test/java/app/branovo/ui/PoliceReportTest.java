package app.branovo.ui;

import backend.AppBackend;
import backend.BackendServer;

import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.SignedInStart;
import app.api.BranoVoRepository;
import app.databinding.BranoVoBinding;
import app.databinding.BranoVoDetailBinding;

import com.privalio.R;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.BranoVo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 49 (file a police report): on a Dutch network, the theft-case dashboard shown at the start for
 * the rider's stolen bike opens the police-report screen (TheftReportFragment) from its police button;
 * its confirm button opens the Dutch police page, and a police number entered in its field goes
 * through BranoVoViewModel2 and TheftEpic as PATCH theft-case/{id} to the back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PoliceReportTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppBackend.start();
    }

    @Test
    public void policePageOpensAndPoliceNumberIsSent() throws Exception {
        Bike bike = SignedInStart.riderWithBike(server);
        BranoVo report = new BranoVo();
        report.setBikeId(bike.getId());
        new BranoVoRepository().createCase(report).blockingFirst();
        AppCompatActivity activity = (AppCompatActivity) SignedInStart.launch();
        shadowOf(activity.getSystemService(TelephonyManager.class)).setNetworkCountryIso("nl");
        BranoVoBinding dashboard = DataBindingUtil.getBinding(activity.getSupportFragmentManager().findFragmentById(R.id.container_home).getView());
        dashboard.submitButton.performClick();
        SignedInStart.settle(activity);
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.main_action_layout);
        assertTrue(screen instanceof TheftReportFragment);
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

package cylevel;

import backend.AppBackend;

import android.content.Intent;

import app.api.BikeRepository;

import com.privalio.activity.MainActivity;
import com.privalio.component.bikecustomise.activity.BikeCustomiseActivity;
import com.privalio.drarorio.sdk.data.Bike;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * Job 27 (register by frame number): from the registration host, a frame-number-only bike's frame
 * number (seeded in the back-end stand-in), typed on the frame screen's manual entry, leads to
 * FrameNumberRegistrationFragment, whose BikeSetupPresenter POSTs the bike and claims it; the bike is
 * then the rider's, and the customise screen (BikeCustomiseActivity) is started for its id.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameNumberRegistrationTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void frameNumberRegistersTheBikeAndOpensItsCustomisation() throws Exception {
        MainActivity activity = RegistrationStart.open();
        RegistrationStart.lookUp(activity, "WUL2000B0001");
        RegistrationStart.waitFor(() -> RegistrationStart.screen(activity) instanceof FrameNumberRegistrationFragment);
        Intent customise = RegistrationStart.started(activity, BikeCustomiseActivity.class);

        List<Bike> bikes = new BikeRepository().fetchAllBikes2().blockingFirst();
        assertEquals(1, bikes.size());
        assertEquals("WUL2000B0001", bikes.get(0).getFrameNumber());
        assertEquals(bikes.get(0).getId(), customise.getIntExtra("bike_id", -1));
    }
}

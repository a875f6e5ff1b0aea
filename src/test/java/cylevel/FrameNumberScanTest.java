package cylevel;

import android.Manifest;
import android.hardware.Camera;
import android.os.Looper;

import backend.AppBackend;
import com.privalio.R;
import com.privalio.activity.MainActivity;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 26 (scan the frame number): with frame scanning on, the registration host's frame screen shows
 * its scan button, which puts the app's ScanFragment in the host's container; once the camera is
 * allowed it sets itself up as the ZBar scanner view's result handler; a camera frame in which the
 * decoder finds no code (the ZBar stand-in has no decoder) reaches no ScanListener, and the scanner
 * asks the camera for the next frame.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameNumberScanTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void aFrameWithNoCodeDeliversNothingAndScanningGoesOn() throws Exception {
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppBackend.publishFeatures("{\"bike_registration\":{\"has_frame_scan\":true}}");
        MainActivity activity = RegistrationStart.open();
        RegistrationStart.tap(activity, activity.getString(R.string.frame_number_scan));
        RegistrationStart.waitFor(() -> RegistrationStart.screen(activity) instanceof ScanFragment);
        ScanFragment scan = (ScanFragment) RegistrationStart.screen(activity);

        ZBarScannerView scanner = scan.requireView().findViewById(app.R.id.scannerView);
        // The scanner view opens the camera on its own thread and adds its preview on the main one.
        RegistrationStart.waitFor(() -> scanner.getChildCount() > 0);

        // A blank NV21 frame from the camera: ZBar finds no code in it.
        Camera camera = Camera.open(0);
        Camera.Size size = camera.getParameters().getPreviewSize();
        scanner.onPreviewFrame(new byte[size.width * size.height * 3 / 2], camera);
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(scan, RegistrationStart.screen(activity));
        assertSame(scanner, ReflectionHelpers.getField(shadowOf(camera), "previewCallback"));
    }
}

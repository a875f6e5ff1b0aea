package cylevel;

import android.Manifest;
import android.hardware.Camera;
import android.os.Looper;

import app.base2.BaseActivity;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 26 (scan the frame number): the app's ScanFragment, once the camera is allowed, sets itself up
 * as the ZBar scanner view's result handler; a camera frame in which the decoder finds no code (the
 * ZBar stand-in has no decoder) reaches no ScanListener, and the scanner asks the camera for the
 * next frame.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameNumberScanTest {

    @Test
    public void aFrameWithNoCodeDeliversNothingAndScanningGoesOn() throws Exception {
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        shadowOf(activity).grantPermissions(Manifest.permission.CAMERA);
        List<String> results = new ArrayList<>();
        ScanFragment scan = ScanFragment.Companion.newInstance("Frame number", results::add);
        scan.show(activity.getSupportFragmentManager(), "scan");
        shadowOf(Looper.getMainLooper()).idle();

        ZBarScannerView scanner = scan.requireView().findViewById(app.R.id.scannerView);
        // The scanner view opens the camera on its own thread and adds its preview on the main one.
        for (int i = 0; i < 50 && scanner.getChildCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(scanner.getChildCount() > 0);

        // A blank NV21 frame from the camera: ZBar finds no code in it.
        Camera camera = Camera.open(0);
        Camera.Size size = camera.getParameters().getPreviewSize();
        scanner.onPreviewFrame(new byte[size.width * size.height * 3 / 2], camera);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(results.isEmpty());
        assertSame(scanner, ReflectionHelpers.getField(shadowOf(camera), "previewCallback"));
    }
}

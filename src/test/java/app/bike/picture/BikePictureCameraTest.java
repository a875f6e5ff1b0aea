package app.bike.picture;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.util.Size;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;

import app.databinding.ActionButtonsBinding2;
import app.databinding.CameraBinding;
import backend.AppBackend;
import com.privalio.activity.MainActivity;
import com.privalio.component.bikecustomise.activity.BikeCustomiseActivity;
import cylevel.RegistrationStart;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 32 (customise the bike and take its photo): a bike registered from the registration host by
 * its frame number starts the customise screen; from its bike picture screen the primary button
 * opens the app's CameraFragment, which, once the camera is allowed, binds its preview and image
 * capture to the back camera through CameraX (all real, on a camera registered with Robolectric's
 * camera manager); only a bound preview hands the preview view the surface request that gives it its
 * surface view; the capture, flash, close and switch buttons show their images.
 */
@RunWith(RobolectricTestRunner.class)
public class BikePictureCameraTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void thePhotoButtonOpensTheCameraWithItsPreviewBoundToTheBackCamera() throws Exception {
        addBackCamera();

        // The registration host's frame-number bike (back-end stand-in) starts the customise screen.
        MainActivity registration = RegistrationStart.open();
        RegistrationStart.lookUp(registration, "WUL2000B0001");
        Intent intent = RegistrationStart.started(registration, BikeCustomiseActivity.class);
        BikeCustomiseActivity activity = Robolectric.buildActivity(BikeCustomiseActivity.class, intent).setup().get();
        shadowOf(activity).grantPermissions(Manifest.permission.CAMERA);
        BikePictureFragment picture = (BikePictureFragment) activity.getSupportFragmentManager().findFragmentByTag("bike_snap_picture");
        DataBindingUtil.<ActionButtonsBinding2>getBinding(picture.requireView()).actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        CameraFragment camera = (CameraFragment) activity.getSupportFragmentManager().findFragmentById(com.privalio.R.id.viewContainer);
        PreviewView preview = DataBindingUtil.<CameraBinding>getBinding(camera.requireView()).previewView;
        // CameraX starts up on its own threads and hands the preview its surface request on the main one.
        for (int i = 0; i < 50 && preview.getChildCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(preview.getChildCount() > 0);
        CameraBinding buttons = DataBindingUtil.getBinding(camera.requireView());
        for (ImageView button : new ImageView[] {buttons.captureButton, buttons.flashIcon, buttons.closeIcon, buttons.switchCameraIcon}) {
            assertNotNull(button.getDrawable());
        }
    }

    /** The device: one back camera, registered with Robolectric's camera manager. */
    static void addBackCamera() {
        Context context = RuntimeEnvironment.getApplication();
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(back).set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        shadowOf(back).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        // Output sizes by HAL format: BLOB (JPEG), YUV_420_888 and implementation-defined (PRIVATE).
        StreamConfigurationMapBuilder sizes = StreamConfigurationMapBuilder.newBuilder();
        for (int format : new int[] {0x21, ImageFormat.YUV_420_888, ImageFormat.PRIVATE}) {
            sizes.addOutputSize(format, new Size(1920, 1080)).addOutputSize(format, new Size(320, 240));
        }
        shadowOf(back).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build());
        shadowOf(context.getSystemService(CameraManager.class)).addCamera("0", back);
    }
}

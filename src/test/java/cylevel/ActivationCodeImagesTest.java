package cylevel;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import backend.AppBackend;
import app.dorretia.StorageImageLoader;
import app.databinding.BikeRegistrationBaseBinding;
import com.privalio.activity.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 26 (enter the frame number, Firebase Storage images): the registration host's activation-code
 * screen (CyleVelFragment2), opened by "Register bike", has StorageImageLoader fetch the bike registration feature's two image URLs from
 * Cloud Storage (the stand-in reads them from files); the location image that exists is drawn into
 * the screen's second icon through Glide and the Lottie placeholder is hidden, while the example image
 * that is missing takes the loader's failure branch: it is only logged and nothing is emitted.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivationCodeImagesTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void theStoredLocationImageIsShownAndTheMissingExampleImageIsNot() throws Exception {
        File bucket = new File(System.getProperty("java.io.tmpdir"), "firebase-storage/test-bucket");
        System.setProperty("firebase.storage", bucket.getParent());
        File location = new File(bucket, "activation/location.png");
        location.getParentFile().mkdirs();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Files.write(location.toPath(), png.toByteArray());
        new File(bucket, "activation/missing.png").delete();
        AppBackend.publishFeatures("{\"bike_registration\":{"
                + "\"activation_code_example_image_url\":\"gs://test-bucket/activation/missing.png\","
                + "\"activation_code_location_image_url\":\"gs://test-bucket/activation/location.png\"}}");

        MainActivity activity = RegistrationStart.open();
        BikeRegistrationBaseBinding binding = DataBindingUtil.getBinding(RegistrationStart.screen(activity).requireView());
        // The location image is posted 500 ms after it arrives; Glide decodes it on its own threads.
        for (int i = 0; i < 50 && binding.secondIcon.getDrawable() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        assertNotNull(binding.secondIcon.getDrawable());
        assertEquals(View.GONE, binding.lottieView.getVisibility());
        assertFalse(StorageImageLoader.instance.getPrimaryImages().hasValue());
    }
}

package app.bike.picture;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.camera.view.PreviewView;

import androidx.databinding.DataBindingUtil;

import app.api.BikeRepository;
import app.databinding.ActionButtonsBinding2;
import app.databinding.CameraBinding;
import backend.AppBackend;
import com.privalio.activity.MainActivity;
import com.privalio.component.bikecustomise.activity.BikeCustomiseActivity;
import cylevel.RegistrationStart;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 32 (customise the bike and take its photo), entered as BikePictureCameraTest enters it: from the
 * bike picture screen the primary button opens the app's CameraFragment; once its preview is bound to
 * the back camera, its "Gallery" button opens the photo picker; the picked image is uploaded like a taken
 * photo, and the bike is saved with the upload's download URL, not the image's local path.
 */
@RunWith(RobolectricTestRunner.class)
public class BikePictureGalleryTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void aGalleryImageIsUploadedAndTheBikeIsSavedWithItsDownloadUrl() throws Exception {
        BikePictureCameraTest.addBackCamera();

        MainActivity registration = RegistrationStart.open();
        RegistrationStart.lookUp(registration, "WUL2000B0001");
        Intent intent = RegistrationStart.started(registration, BikeCustomiseActivity.class);
        BikeCustomiseActivity activity = Robolectric.buildActivity(BikeCustomiseActivity.class, intent).setup().get();
        shadowOf(activity).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        BikePictureFragment picture = (BikePictureFragment) activity.getSupportFragmentManager().findFragmentByTag("bike_snap_picture");
        DataBindingUtil.<ActionButtonsBinding2>getBinding(picture.requireView()).actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CameraFragment camera = (CameraFragment) activity.getSupportFragmentManager().findFragmentById(com.privalio.R.id.viewContainer);
        PreviewView preview = DataBindingUtil.<CameraBinding>getBinding(camera.requireView()).previewView;
        RegistrationStart.waitFor(() -> preview.getChildCount() > 0);

        // The camera's "Gallery" button → the picker answers with a photo file.
        File photo = File.createTempFile("bike", ".png");
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(photo));
        // The registration's own starts are passed over, so the next start is the picker's.
        while (shadowOf(activity).getNextStartedActivityForResult() != null) ;
        View gallery = (View) RegistrationStart.find(camera.requireView(), "Gallery").getParent();
        assertTrue(gallery.isShown() && gallery.getWidth() > 0);
        gallery.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        RegistrationStart.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(com.privalio.R.id.viewContainer) instanceof BikeCreatedFragment);

        int bikeId = activity.getSupportFragmentManager().findFragmentById(com.privalio.R.id.viewContainer).requireArguments().getInt("bike_id");
        RegistrationStart.waitFor(() -> new BikeRepository().fetchBike(bikeId).blockingFirst().getBikeImageUrl() != null);
        String saved = new BikeRepository().fetchBike(bikeId).blockingFirst().getBikeImageUrl();
        assertTrue(saved, saved.startsWith(AppBackend.start().url("bike") + "upload/"));
        assertEquals(200, ((HttpURLConnection) new URL(saved).openConnection()).getResponseCode());
    }
}

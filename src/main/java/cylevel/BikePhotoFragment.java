/*
 * Handles the step of taking a photo of the bike. onRetry checks the camera permission, creates an
 * empty temporary JPEG file, turns it into a FileProvider URI and launches the camera with it. The
 * result callback registered in the constructor copies that URI to a file and opens the bike
 * profile with its path. onDismiss opens the profile with the bike's existing image URL instead.
 * imageUri is saved in the instance state and restored in onViewCreated, so the callback can still
 * find it after the fragment is recreated.
 */
package cylevel;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import animation.MarkupSpansKt;
import animation.UriFileCopier;
import logging.Logger;

import app.actions.AppStore;
import app.analytics.Analytics;
import app.base2.BaseFragment;
import app.base2.BaseView;
import app.bike.callback.RetryListener;
import app.dorretia.CyleVelNavigator;
import app.databinding.BikePhotoBinding;
import app.databinding.DialogButtonsBinding;

import com.privalio.R;
import com.privalio.drarorio.sdk.data.Bike;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class BikePhotoFragment extends BaseFragment<Object> implements BaseView, RetryListener {
    private BikePhotoBinding binding = null;
    /**
     * The launcher is registered in the constructor, as AndroidX requires, because activity result
     * registration must happen before the fragment is created.
     */
    private final ActivityResultLauncher<Uri> pickImageLauncher;
    /**
     * Set by onRetry before the camera is launched, or restored from saved state. The result
     * callback reads it.
     */
    private Uri imageUri;
    /**
     * Read once from the global store when the fragment is constructed. If there is no bike,
     * neither the camera result nor onDismiss navigates.
     */
    private final Bike bike = AppStore.getStore().getState().getBikeState().getBike();

    public BikePhotoFragment() {
        super();
        ActivityResultLauncher<Uri> pickImageLauncher = registerForActivityResult(
                new ActivityResultContracts.TakePicture(),
                createdVideo -> {
                    // TakePicture reports true only when the camera app saved an image to
                    // imageUri. False does nothing.
                    if (createdVideo) {
                        UriFileCopier copier = new UriFileCopier();
                        Context context = requireContext();
                        File imageFile;
                        try {
                            // On any copy failure the error is logged and the callback returns
                            // without navigating.
                            imageFile = copier.copyUriToFile(context, imageUri);
                        } catch (Exception e) {
                            Logger.INSTANCE.error(e);
                            return;
                        }
                        Bike bike = this.bike;
                        if (bike != null) {
                            int bikeId = bike.getId();
                            CyleVelNavigator.instance.showBikeProfile(this, false, imageFile.toString(), bikeId);
                        }
                    }
                });
        Intrinsics.checkNotNullExpressionValue(pickImageLauncher, "registerForActivityResult(...)");
        this.pickImageLauncher = pickImageLauncher;
    }

    public static final Factory FACTORY = new Factory(null);

    public final static class Factory {

        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Creates the fragment without an arguments bundle.
         */
        public final BikePhotoFragment create() {
            return new BikePhotoFragment();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = BikePhotoBinding.inflate(inflater, container, false);
        return binding == null ? null : binding.getRoot();
    }

    /**
     * Navigates only when both the bike and its image URL are present; otherwise nothing happens.
     */
    @Override
    public void onDismiss() {
        Bike bike = this.bike;
        if (bike != null) {
            String imageUrl = bike.getBikeImageUrl();
            if (imageUrl != null) {
                CyleVelNavigator.instance.showBikeProfile(this, false, imageUrl, bike.getId());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.INSTANCE.trackScreen("bikeCreate.snapPicture");
    }


    @Override
    public void onRetry() {

        // Without camera permission it requests it with request code 4 and returns without taking
        // a photo.
        if (ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            this.requestPermissions(new String[]{Manifest.permission.CAMERA}, 4);
            return;
        }

        File imageFile;
        try {
            // createTempFile inserts generated characters between the prefix and the suffix,
            // giving a name like IMG_<digits>.jpg, inside the app's external pictures directory.
            imageFile = File.createTempFile("IMG_", ".jpg",
                    requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES));
            // The authority is the package name plus ".provider". It must match a FileProvider
            // declared for the app whose paths cover this file, or getUriForFile throws.
            imageUri = FileProvider
                    .getUriForFile(requireContext(),
                            requireContext().getPackageName() + ".provider", imageFile);
            pickImageLauncher.launch(imageUri);
        } catch (Throwable error) {
            // Any failure, checked or not, is rethrown unchanged through sneakyThrow.
            throw sneakyThrow(error);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending URI across recreation, so a camera result that arrives afterwards can
        // still be copied.
        outState.putParcelable("imageUri", imageUri);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The saved value is used only when the field is still null.
        if (savedInstanceState != null && imageUri == null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
        }
        if (this.binding != null) {
            DialogButtonsBinding databinding = this.binding.buttons;
            if (databinding != null) {
                databinding.setViewModel(this);
            }
        }

        if (binding != null) {
            TextView textView = binding.instructionView;
            if (textView != null) {
                String instruction = getString(R.string.bike_photo_instruction);
                Intrinsics.checkNotNullExpressionValue(instruction, "getString(...)");
                // colorAsteriskSpans styles the instruction using the fat_dark_red colour.
                int color = ContextCompat.getColor(requireContext(), R.color.fat_dark_red);
                CharSequence spannable = MarkupSpansKt.colorAsteriskSpans(instruction, color);
                textView.setText(spannable);
            }
        }

    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Lets the user take a photo with the back camera through CameraX or pick one from the gallery,
 * uploads it through an upload presenter, and hands the download URL to a PhotoCallback. onResume
 * asks for camera permission on every resume. Once it is granted, startCamera waits for the camera
 * provider and binds a preview and an ImageCapture to this fragment's lifecycle. The binding's
 * enabled flag marks that a captured photo is being previewed: the action button then uploads it
 * instead of toggling the torch, and the gallery button discards it instead of opening the picker.
 * Uploads report back through onFileUploaded or onError, and closeOnUpload decides whether the
 * fragment pops itself.
 */
package app.bike.picture;

import location.LocationItem;
import app.callbacks.PhotoCallback;

import app.presenter.BikeActionView;

import app.listener.ActionListener;

import app.databinding.CameraBinding;
import app.databinding.ToggleRowBinding;

import app.common.utils.FilePathResolver;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.PickVisualMediaRequestKt;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.core.CameraControl;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import app.analytics.Analytics;

import com.bumptech.glide.Glide;
import com.privalio.R;
import com.privalio.drarorio.sdk.data.UploadedFile;
import com.google.common.util.concurrent.ListenableFuture;

import app.errors.ErrorReporter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.core.CameraSelector;
import kotlin.collections.ArraysKt;
import timber.log.Timber;
import androidx.activity.result.contract.ActivityResultContracts;

public final class CameraFragment extends app.base2.BaseFragment<Object> implements LocationItem, ActionListener {

    private CameraBinding binding;
    /**
     * Created and attached in onViewCreated and detached in onDestroyView. Upload results come
     * back to this fragment's onFileUploaded and onError.
     */
    private BikeActionView uploadPresenter;
    /**
     * Null until the camera is bound, and takePhoto does nothing before then.
     */
    private ImageCapture imageCapture;
    /**
     * Taken from the bound camera; the torch changes only once this is set.
     */
    private CameraControl cameraControl;
    private ProcessCameraProvider cameraProvider;
    private PhotoCallback photoCallback;
    /**
     * Holds the latest capture target. onImageSaved reads it back, and clearPreview forgets it
     * without deleting the file.
     */
    private File photoFile;
    private File outputDirectory;
    /**
     * A new one is made on each resume, and onDestroy shuts down the latest.
     */
    private ExecutorService cameraExecutor;

    // 1 turns the torch on, 2 keeps it off
    private int flashMode = 2;

    /**
     * Defaults to true. When true the fragment pops after an upload, and a picked image with no
     * callback set pops the fragment instead of uploading.
     */
    private boolean closeOnUpload = true;

    private final ActivityResultLauncher<String> cameraPermissionLauncher;
    private final ActivityResultLauncher<String> storagePermissionLauncher;
    private ActivityResultLauncher<PickVisualMediaRequest> pickMediaLauncher;

    public static final Factory Companion = new Factory();

    public CameraFragment() {
        CameraFragment fragment = this;
        // Registered in the constructor because result launchers must be registered before the
        // fragment is created.
        cameraPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> onCameraPermissionResult(fragment, granted));
        storagePermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> onStoragePermissionResult(fragment, granted));
        pickMediaLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> onGalleryResult(fragment, uri));
    }

    /**
     * Leaves preview mode, so the action button toggles the torch again and the gallery button
     * opens the picker.
     */
    private final void clearPreview() {
        CameraBinding cameraBinding = binding;
        if (cameraBinding != null) {
            cameraBinding.setEnabled(false);
        }
        photoFile = null;
    }

    /**
     * Uses a folder, named by a string resource, under the first external media directory. It
     * falls back to the internal files directory when no media directory exists or the folder
     * could not be made.
     */
    private final File getOutputDirectory() {
        File file;
        File mediaDir = ArraysKt.firstOrNull(requireActivity().getExternalMediaDirs());
        if (mediaDir != null) {
            file = new File(mediaDir, getResources().getString(R.string.not_in_data_explanation_title));
            file.mkdirs();
        } else {
            file = null;
        }
        return (file == null || !file.exists()) ? requireActivity().getFilesDir() : file;
    }

    /**
     * Builds a name such as IMG_yyyyMMdd_HHmmss.jpg under Pictures/MyApp in the app's external
     * files. It returns null when that folder cannot be made, and two captures in the same second
     * get the same name.
     */
    private final File createPhotoFile() {
        File file = new File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "MyApp");
        if (!file.exists() && !file.mkdirs()) {
            return null;
        }
        return new File(file.getPath() + File.separator + "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".jpg");
    }

    private final void uploadPickedImage(Uri uri) {
        // Without a callback nothing is uploaded, because the download URL would have no receiver.
        if (photoCallback == null) {
            if (closeOnUpload) {
                requireActivity().getSupportFragmentManager().popBackStack();
                return;
            }
            return;
        }
        if (requireActivity().isFinishing()) {
            return;
        }
        CameraBinding cameraBinding = binding;
        if (cameraBinding != null) {
            // Marks the screen busy before the file path is resolved.
            cameraBinding.setFlag(Boolean.TRUE);
        }
        FilePathResolver resolver = new FilePathResolver();
        Context context = requireContext();
        // Turns the content or file Uri into a file path; with no path, nothing is uploaded.
        String path = resolver.getPath(context, uri);
        if (path == null) {
            return;
        }
        BikeActionView bikeActionView = uploadPresenter;
        if (bikeActionView != null) {
            bikeActionView.uploadImage(new File(path));
        }
    }

    private static final void onCameraPermissionResult(CameraFragment cameraFragment, Boolean granted) {
        if (granted.booleanValue()) {
            cameraFragment.startCamera();
        } else {
            // A denied camera permission closes the screen, since it cannot work without the
            // camera.
            cameraFragment.requireActivity().getSupportFragmentManager().popBackStack();
        }
    }

    private static final void onStoragePermissionResult(CameraFragment cameraFragment, Boolean granted) {
        if (granted.booleanValue()) {
            // The picker opens only while the view still exists; a denied permission closes the
            // screen.
            if (cameraFragment.binding != null) {
                cameraFragment.pickMediaLauncher.launch(PickVisualMediaRequestKt.PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE));
                return;
            }
            return;
        }
        cameraFragment.requireActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * d1 runs only when no image was picked. A picked image is uploaded like a captured photo and
     * hands back a download URL.
     */
    private static final void onGalleryResult(CameraFragment cameraFragment, Uri uri) {
        if (uri != null) {
            cameraFragment.uploadPickedImage(uri);
            return;
        }
        cameraFragment.requireActivity().getSupportFragmentManager().popBackStack();
    }

    private final void uploadCapturedPhoto() {
        File file = photoFile;
        // Wraps the captured file as a file Uri so it takes the same upload path as a gallery
        // pick. The log line runs even when there is no file.
        Uri fromFile = file != null ? Uri.fromFile(file) : null;
        if (fromFile != null) {
            uploadPickedImage(fromFile);
        }
        Timber.Forest.d("Photo capture succeeded: " + fromFile);
    }

    private final void toggleTorch() {
        // Flips between 1 and 2, and any other value is left as it is. Example: 2 becomes 1 and
        // the torch is turned on. The ImageCapture built at bind time keeps the flash mode it had
        // then.
        int mode = flashMode;
        if (mode != 1) {
            if (mode == 2) {
                flashMode = 1;
            }
        } else {
            flashMode = 2;
        }
        CameraControl control = cameraControl;
        if (control != null) {
            control.enableTorch(flashMode == 1);
        }
    }

    private final void requestGalleryPermission() {
        // From API 33 onward, images are read with READ_MEDIA_IMAGES instead of the general
        // storage read permission.
        if (Build.VERSION.SDK_INT < 33) {
            storagePermissionLauncher.launch("android.permission.READ_EXTERNAL_STORAGE");
        } else {
            storagePermissionLauncher.launch("android.permission.READ_MEDIA_IMAGES");
        }
    }

    /**
     * Enters preview mode and shows the saved photo in the switchCameraIcon image view, made
     * visible first. It returns early when the view is gone.
     */
    private final void showPhotoPreview(File file) {
        AppCompatImageView imageView;
        CameraBinding cameraBinding = binding;
        if (cameraBinding != null) {
            cameraBinding.setEnabled(true);
        }
        CameraBinding previewBinding = binding;
        if (previewBinding == null || (imageView = previewBinding.switchCameraIcon) == null) {
            return;
        }
        imageView.setVisibility(0);
        Glide.with(requireContext()).asDrawable().load(file).into(imageView);
    }

    private final void startCamera() {
        final ProcessCameraProvider.Companion companion = ProcessCameraProvider.Companion;
        Context context = requireContext();
        final ListenableFuture<ProcessCameraProvider> future = companion.getInstance(context);
        final CameraFragment cameraFragment = this;
        // The listener runs on the main executor, so binding and view access happen on the main
        // thread.
        future.addListener(() -> onCameraProviderReady(cameraFragment, future), ContextCompat.getMainExecutor(requireContext()));
    }

    private static final void onCameraProviderReady(CameraFragment cameraFragment, ListenableFuture<ProcessCameraProvider> cameraProviderFuture) {
        try {
            cameraFragment.cameraProvider = cameraProviderFuture.get();
            Preview preview = new Preview.Builder().build();
            CameraBinding cameraBinding = cameraFragment.binding;
            PreviewView previewView;
            Preview.SurfaceProvider surfaceProvider;
            // With no view, the preview gets a null surface provider and draws nowhere.
            if (cameraBinding != null && (previewView = cameraBinding.previewView) != null) {
                surfaceProvider = previewView.getSurfaceProvider();
            } else {
                surfaceProvider = null;
            }
            preview.setSurfaceProvider(surfaceProvider);
            CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
            // The flash mode is copied from flashMode at bind time.
            cameraFragment.imageCapture = new ImageCapture.Builder().setCaptureMode(1).setFlashMode(cameraFragment.flashMode).build();
            try {
                ProcessCameraProvider provider = cameraFragment.cameraProvider;
                if (provider != null) {
                    // Clears earlier bindings so the rebind done after each resume's permission
                    // result does not find the use cases already bound.
                    provider.unbindAll();
                }
                ProcessCameraProvider boundProvider = cameraFragment.cameraProvider;
                androidx.camera.core.Camera camera;
                if (boundProvider != null) {
                    camera = boundProvider.bindToLifecycle(cameraFragment, cameraSelector, preview, cameraFragment.imageCapture);
                } else {
                    camera = null;
                }
                cameraFragment.cameraControl = camera != null ? camera.getCameraControl() : null;
            } catch (Exception exception) {
                // A failed bind is logged and reported, and cameraControl keeps its earlier value.
                Timber.Forest.e(exception);
                ErrorReporter errorHandler = ErrorReporter.INSTANCE;
                Context context = cameraFragment.requireContext();
                errorHandler.report(context, exception);
            }
        } catch (Throwable thrown) {
            // Failures while getting the provider are rethrown unchanged, without a
            // checked-exception declaration.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onSecondaryAction() {
    }

    /**
     * Read by the capture callback to find the saved file.
     */
    public final File getPhotoFile() {
        return photoFile;
    }

    @Override
    public void takePhoto() {
        File file = createPhotoFile();
        // Stored before capture starts so onImageSaved can find the same file.
        photoFile = file;
        ImageCapture.OutputFileOptions outputOptions;
        if (file != null) {
            outputOptions = new ImageCapture.OutputFileOptions.Builder(file).build();
        } else {
            outputOptions = null;
        }
        if (outputOptions != null) {
            ImageCapture capture = imageCapture;
            if (capture != null) {
                // Callbacks run on the main executor, so they may touch the views. A failed save
                // is only logged and reported, and the screen stays out of preview mode.
                capture.takePicture(outputOptions, ContextCompat.getMainExecutor(requireContext()), new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onError(ImageCaptureException exc) {
                        Timber.Forest.e(exc);
                        ErrorReporter errorHandler = ErrorReporter.INSTANCE;
                        Context context = CameraFragment.this.requireContext();
                        errorHandler.report(context, exc);
                    }

                    @Override
                    public void onImageSaved(ImageCapture.OutputFileResults output) {
                        File savedFile = CameraFragment.this.getPhotoFile();
                        if (savedFile != null) {
                            CameraFragment.this.showPhotoPreview(savedFile);
                        }
                    }
                });
            }
        }
    }

    /**
     * Must be set before an upload finishes to take effect for it.
     */
    public final void setCloseOnUpload(boolean closeOnUpload) {
        this.closeOnUpload = closeOnUpload;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        CameraBinding cameraBinding = CameraBinding.inflate(inflater, container, false);
        binding = cameraBinding;
        if (cameraBinding != null) {
            cameraBinding.setItem(this);
        }
        ViewDataBinding rootBinding = binding;
        return rootBinding != null ? rootBinding.getRoot() : null;
    }

    /**
     * Must be set before a photo is sent, or uploadPickedImage skips the upload.
     */
    public final void setPhotoCallback(PhotoCallback photoCallback) {
        this.photoCallback = photoCallback;
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter; the binding field is kept.
        super.onDestroyView();
        BikeActionView bikeActionView = uploadPresenter;
        if (bikeActionView != null) {
            bikeActionView.detachView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ExecutorService executorService = cameraExecutor;
        // Shuts down the executor made by the latest onResume.
        executorService.shutdown();
    }

    @Override
    public void onError(Object obj) {
        // Clears the busy flag and enables the capture button again. Preview mode stays, so the
        // next tap retries the same photo.
        CameraBinding cameraBinding = binding;
        if (cameraBinding != null) {
            cameraBinding.setFlag(Boolean.FALSE);
            cameraBinding.captureButton.setEnabled(true);
        }
    }

    /**
     * The button is disabled before the upload result arrives. onError and onViewCreated enable
     * it again.
     */
    @Override
    public void onActionClick() {
        // In preview mode the tap uploads the photo; otherwise it toggles the torch.
        CameraBinding cameraBinding = binding;
        if (cameraBinding != null) {
            if (cameraBinding.getEnabled()) {
                uploadCapturedPhoto();
                cameraBinding.captureButton.setEnabled(false);
                cameraBinding.setFlag(Boolean.TRUE);
            } else {
                toggleTorch();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.INSTANCE.trackScreen("camera");
        // Asked on every resume. When permission is already held, the launcher reports it granted
        // at once, so the camera is bound again each time.
        cameraPermissionLauncher.launch("android.permission.CAMERA");
        outputDirectory = getOutputDirectory();
        cameraExecutor = Executors.newSingleThreadExecutor();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        uploadPresenter = new BikeActionView();
        BikeActionView bikeActionView = uploadPresenter;
        if (bikeActionView != null) {
            bikeActionView.attachView(this);
        }
        CameraBinding cameraBinding = binding;
        if (cameraBinding != null) {
            cameraBinding.toolbarLayout.setModel(this);
            ToggleRowBinding headerBinding = cameraBinding.toolbarLayout;
            Bundle arguments = getArguments();
            // Falls back to the scan-input text when there are no arguments or no title.
            String title = arguments != null ? arguments.getString("cameratitle", getString(R.string.device_info_scan_input)) : null;
            if (title == null) {
                title = getString(R.string.device_info_scan_input);
            }
            headerBinding.setSubtitle(title);
            cameraBinding.captureButton.setEnabled(true);
        }
    }

    @Override
    public void onGalleryClick() {
        CameraBinding cameraBinding = binding;
        // With no binding, or while previewing, the tap discards the preview instead of opening
        // the gallery.
        if (cameraBinding != null && !cameraBinding.getEnabled()) {
            requestGalleryPermission();
        } else {
            clearPreview();
        }
    }

    @Override
    public void onFileUploaded(UploadedFile uploadedFile) {
        PhotoCallback callback;
        CameraBinding cameraBinding = binding;
        if (cameraBinding != null) {
            // Clears the busy flag and pops, if enabled, before handing the URL over. A null
            // download URL is dropped silently.
            cameraBinding.setFlag(Boolean.FALSE);
        }
        if (closeOnUpload) {
            requireActivity().getSupportFragmentManager().popBackStack();
        }
        String downloadUrl = uploadedFile.getDownloadUrl();
        if (downloadUrl != null && (callback = photoCallback) != null) {
            callback.onPhotoReady(downloadUrl);
        }
    }

    @Override
    public void onPrimaryAction() {
        // The header's primary action simply closes the screen.
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable is thrown. The return type
        // lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * The title is stored under "cameratitle", the key onViewCreated reads.
         */
        public final CameraFragment newInstance(String title) {
            CameraFragment cameraFragment = new CameraFragment();
            Bundle bundle = new Bundle();
            bundle.putString("cameratitle", title);
            cameraFragment.setArguments(bundle);
            return cameraFragment;
        }
    }
}

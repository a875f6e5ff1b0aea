/*
 * Shows one bike for editing and writes what it gets into a data-binding layout whose buttons and
 * detail rows call back into the same instance. bindBike and showDistance supply the bike and its
 * distance. A new photo comes from the camera or the gallery through a chain of activity-result
 * launchers, and each launcher first asks for a runtime permission. The chosen image ends up in
 * imageFile and is shown round-cropped. Saving first checks a Boolean result, then gives the
 * presenter the trimmed name and imageFile, and onBikeUpdated clears the saving state. The
 * presenter is created in onCreate, attached in onViewCreated and detached in onDestroy.
 */
package app.battery.statistics;

import views.BikeEditView;

import bikedetails.BikeActionListener;
import bike.listener.BikeUpdateListener;
import callbacks.ChoiceCallbacks;
import app.bike.listeners.DetailViewModel;

import app.callbacks.ActionCallbacks;

import app.actions.AppState;
import app.actions.AppStore;

import app.analytics.Analytics;

import app.base2.BaseFragment;

import app.bike.BikeEditPresenter;

import app.milatra.MilaTraFragment;

import app.common.utils.FilePathResolver;
import app.common.utils.UiUtils;

import app.databinding.BikeDetailsFragmentBinding;
import app.databinding.ButtonListBinding;
import app.databinding.ToggleRowBinding;

import app.features.MilaTraFeature;
import app.features.FeatureManager;

import app.level.LevelLayoutHelper;

import animation.UriFileCopier;
import animation.ViewAnimations;
import logging.Logger;

import dispatch.BooleanResultDispatcher;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.PickVisualMediaRequestKt;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.BikeType;
import com.privalio.drarorio.sdk.data.User;

import kotlin.text.StringsKt;

import java.io.File;
import java.util.Locale;
import java.util.Objects;

/**
 * One instance serves as the layout's listener, the photo action card's item, the view model of
 * the detail rows, the footer row's model and the view given to the presenter.
 */
public final class BikeEditFragment extends BaseFragment<Object> implements BikeActionListener, ChoiceCallbacks, DetailViewModel, BikeEditView, ActionCallbacks {
    /**
     * The Factory constructor is private, so code outside this class gets new fragments through
     * FACTORY.create(), which returns a fresh instance on each call.
     */
    public static final BikeEditFragment.Factory FACTORY = new BikeEditFragment.Factory();
    private BikeEditPresenter presenter;
    private BikeDetailsFragmentBinding binding;
    /**
     * Photo picked in this session, set by the camera path, the gallery path or setImageFilePath.
     * It is handed to the presenter on save and stays null if no photo was picked.
     */
    private File imageFile;
    /**
     * Last bike passed to bindBike. NameTextWatcher compares its name with the input, and
     * onPhotoClicked checks ownership on it.
     */
    private Bike bike;
    private final ActivityResultLauncher<String> cameraPermissionLauncher;
    /**
     * Content URI of the temp file the camera writes into. The TakePicture result only reports
     * success, so this URI is needed afterwards to copy the picture, and it is kept across
     * recreation through the saved state.
     */
    private Uri imageUri;
    private final ActivityResultLauncher<Uri> takePictureLauncher;
    private final ActivityResultLauncher<String> galleryPermissionLauncher;
    private ActivityResultLauncher<PickVisualMediaRequest> pickImageLauncher;

    public static final class Factory {
        private Factory() {
        }

        public BikeEditFragment create() {
            return new BikeEditFragment();
        }
    }

    /**
     * The Activity Result API requires launchers to be registered before the fragment is created,
     * so all four are registered here. The chains are camera permission then TakePicture, and
     * gallery permission then PickVisualMedia.
     */
    public BikeEditFragment() {
        BikeEditFragment fragment = this;
        cameraPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> onCameraPermissionResult(fragment, granted));
        takePictureLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(), success -> onPictureTaken(fragment, success));
        galleryPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> onGalleryPermissionResult(fragment, granted));
        pickImageLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> onImagePicked(fragment, uri));
    }

    /**
     * Static accessors through which NameTextWatcher and the anonymous callback in onStatusClicked
     * read this fragment's private state.
     */
    public static final File getImageFile(BikeEditFragment fragment) {
        return fragment.imageFile;
    }

    public static final Bike getBike(BikeEditFragment fragment) {
        return fragment.bike;
    }

    public static final BikeDetailsFragmentBinding getBinding(BikeEditFragment fragment) {
        return fragment.binding;
    }

    public static final BikeEditPresenter getPresenter(BikeEditFragment fragment) {
        return fragment.presenter;
    }

    /**
     * When permission is granted, this creates an empty IMG_*.jpg in the app's external pictures
     * directory. It wraps the file in a FileProvider URI under the authority packageName +
     * ".provider" and starts the camera with it. A denial does nothing. Any failure, such as an
     * IOException from createTempFile, is rethrown as is through sneakyThrow.
     */
    private static final void onCameraPermissionResult(BikeEditFragment fragment, Boolean granted) {
        try {
            if (granted) {
                File file = File.createTempFile("IMG_", ".jpg", fragment.requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                Uri uri = FileProvider.getUriForFile(fragment.requireContext(), fragment.requireContext().getPackageName() + ".provider", file);
                // imageUri must be set before launching, because onPictureTaken copies from it.
                fragment.imageUri = uri;
                fragment.takePictureLauncher.launch(uri);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Opens the image-only picker only when permission is granted and the view still exists.
     * Otherwise the result is dropped.
     */
    private static final void onGalleryPermissionResult(BikeEditFragment fragment, Boolean granted) {
        if (granted && fragment.binding != null) {
            fragment.pickImageLauncher.launch(PickVisualMediaRequestKt.PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE));
        }
    }

    /**
     * A null uri means nothing was picked. FilePathResolver turns the content URI into a file
     * path; if it returns null, imageFile keeps its previous value and the preview is not touched.
     */
    private static final void onImagePicked(BikeEditFragment fragment, Uri uri) {
        if (uri != null) {
            String path = (new FilePathResolver()).getPath(fragment.requireContext(), uri);
            if (path == null) {
                return;
            }
            fragment.imageFile = new File(path);
            fragment.updatePhotoPreview();
        }
    }

    /**
     * When capture succeeds, UriFileCopier copies the content at imageUri into a file, which is
     * then previewed. A failed copy is only logged and leaves imageFile and the preview unchanged.
     * A false result does nothing.
     */
    private static final void onPictureTaken(BikeEditFragment fragment, boolean success) {
        if (success) {
            UriFileCopier copier = new UriFileCopier();
            Context context = fragment.requireContext();
            try {
                fragment.imageFile = copier.copyUriToFile(context, fragment.imageUri);
            } catch (Exception e) {
                Logger.INSTANCE.error(e);
                return;
            }
            fragment.updatePhotoPreview();
        }
    }

    /**
     * Enables save and discard because a new photo counts as an unsaved change, then loads
     * imageFile round-cropped into the photo view. The method does nothing once the view is gone.
     */
    private final void updatePhotoPreview() {
        BikeDetailsFragmentBinding it = this.binding;
        if (it != null) {
            it.saveButton.setEnabled(true);
            it.discardButton.setEnabled(true);
            Glide.with(this.requireContext()).load(this.imageFile).circleCrop().into(it.photoView);
        }
    }

    /**
     * Runs on each global layout pass, so the input's maximum width follows its container's
     * current measured width.
     */
    private static final void syncNameFieldWidth(BikeDetailsFragmentBinding binding) {
        // setMaxWidth lays the field out again, so an unchanged width is not set again.
        if (binding.nameInput.getMaxWidth() != binding.nameContainer.getMeasuredWidth())
            binding.nameInput.setMaxWidth(binding.nameContainer.getMeasuredWidth());
    }

    /**
     * Wraps the string in a File without checking that the path exists.
     */
    public void setImageFilePath(String imageUrl) {
        this.imageFile = new File(imageUrl);
    }

    /**
     * The activation code is cleared unless the MilaTra feature says to show it; a missing feature
     * manager or feature counts as not showing. The setter is called on the passed Bike object
     * itself, not on a copy.
     */
    @Override
    public void bindBike(Bike bike) {
        FeatureManager featureManager = FeatureManager.Companion.getInstance();
        MilaTraFeature dashboardFeature;
        boolean showActivationCode;
        if (featureManager != null && (dashboardFeature = featureManager.getMilaTraFeature()) != null) {
            showActivationCode = dashboardFeature.getShowActivationCode();
        } else {
            showActivationCode = false;
        }
        if (!showActivationCode) {
            bike.setActivationCode(null);
        }

        this.bike = bike;
        BikeDetailsFragmentBinding current = this.binding;
        if (current != null) {
            current.setBike(bike);
        }

        current = this.binding;
        if (current != null) {
            current.setUser(((AppState) AppStore.getStore().getState()).getUserState().getUser());
        }

        String suffix;
        // Only English adds a possessive suffix; any other language uses the display name with an
        // empty suffix. Examples: "Chris" becomes "Chris'", "Anna" becomes "Anna's", and a missing
        // name gets "'s". The check is case-sensitive, so "JAMES" gets "'s".
        if (!Objects.equals(Locale.getDefault().getLanguage(), "en")) {
            suffix = "";
        } else {
            // English possessive: a name ending in 's' takes only an apostrophe
            User user = ((AppState) AppStore.getStore().getState()).getUserState().getUser();
            String finalLetterOnName;
            String displayName = user != null ? user.getDisplayName() : null;
            if (displayName != null) {
                Character lastChar = StringsKt.lastOrNull(displayName);
                if (lastChar != null && lastChar == 's') {
                    finalLetterOnName = "'";
                } else {
                    finalLetterOnName = "'s";
                }
            } else {
                finalLetterOnName = "'s";
            }

            suffix = finalLetterOnName;
        }

        BikeDetailsFragmentBinding summaryBinding = this.binding;
        if (summaryBinding != null) {
            TextView summaryText = summaryBinding.welcomeText;
            if (summaryText != null) {
                // The string resource is used as a format pattern, with the display name plus
                // suffix as its argument.
                String template = this.getString(2131951729);
                User user = ((AppState) AppStore.getStore().getState()).getUserState().getUser();
                String ownerName = (user != null ? user.getDisplayName() : null) + suffix;
                summaryText.setText(String.format(template, ownerName));
            }
        }
    }

    /**
     * Picks one of three templates by value. 0 uses its own template. Values below 1000, negatives
     * included, are passed as a float unchanged. Values of 1000 or more are divided by 1000 as a
     * float, so 2500 is formatted as 2.5. A null distance clears the shown text.
     */
    @Override
    public void showDistance(Integer distance) {
        BikeDetailsFragmentBinding current;
        if (distance != null) {
            int distanceInt = distance;
            Context context = this.requireContext();
            String template;
            if (distanceInt == 0) {
                current = this.binding;
                if (current != null) {
                    template = context.getString(2131953375);
                    current.setDistance(String.format(template, Float.valueOf((float) distanceInt)));
                }
            } else if (distanceInt < 1000) {
                current = this.binding;
                if (current != null) {
                    template = context.getString(2131952244);
                    current.setDistance(String.format(template, Float.valueOf((float) distanceInt)));
                }
            } else {
                current = this.binding;
                if (current != null) {
                    template = context.getString(2131952243);
                    current.setDistance(String.format(template, Float.valueOf((float) distanceInt / 1000)));
                }
            }
        } else {
            current = this.binding;
            if (current != null) {
                current.setDistance(null);
            }
        }
    }

    /**
     * Hides the photo action card with an animation; nothing is shown. Without a view it does
     * nothing.
     */
    @Override
    public void showSelectionDialog() {
        BikeDetailsFragmentBinding current = this.binding;
        if (current != null) {
            (new ViewAnimations()).hideViewAnimated(this.requireActivity(), current.photoActions.card);
        }
    }

    /**
     * Back only pops the fragment back stack; the presenter is left to onDestroy.
     */
    @Override
    public void handleBackPress() {
        this.requireActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * Delete does the same as back here: it pops the back stack without calling the presenter.
     */
    @Override
    public void onDeleteClicked() {
        this.requireActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created here. onViewCreated and onDestroy skip it while it is still null.
        this.presenter = new BikeEditPresenter();
        // Restores the camera URI so that a capture finishing after recreation can still be copied
        // in onPictureTaken.
        if (savedInstanceState != null) {
            this.imageUri = savedInstanceState.getParcelable("imageUri");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key onCreate reads; a null URI is stored as null.
        outState.putParcelable("imageUri", imageUri);
    }

    /**
     * Shows the chosen type's name as the title; the bike object itself is not changed.
     */
    @Override
    public void onBikeTypeSelected(BikeType type) {
        BikeDetailsFragmentBinding it = this.binding;
        if (it != null) {
            it.setTitle(type.getName());
        }
    }

    /**
     * Copies the long-pressed value to the clipboard and returns true, which marks the long click
     * as handled.
     */
    @Override
    public boolean onLongClick(String data) {
        UiUtils.INSTANCE.copyToClipboard(requireActivity(), data);
        return true;
    }

    /**
     * Inflates without attaching to the container, since the returned root is attached by the
     * fragment manager, and applies the level style to that root. subscribeKeyboard runs on each
     * view creation.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BikeDetailsFragmentBinding inflated = BikeDetailsFragmentBinding.inflate(inflater, container, false);
        this.binding = inflated;
        if (inflated != null) {
            View root = inflated.getRoot();
            if (root != null) {
                LevelLayoutHelper.Companion.applyLevelStyle(root, this.requireActivity(), null);
            }
        }

        this.subscribeKeyboard();
        return this.binding != null ? this.binding.getRoot() : null;
    }

    /**
     * Every listener and model is wired before the presenter is attached at the end, so the view
     * is fully set up by the time the presenter receives it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BikeDetailsFragmentBinding current = this.binding;
        if (current != null) {
            current.setListener(this);
        }

        current = this.binding;
        if (current != null) {
            ButtonListBinding photoActions = current.photoActions;
            if (photoActions != null) {
                photoActions.setItem(this);
            }
        }

        final BikeDetailsFragmentBinding it = this.binding;
        if (it != null) {
            // Starts in the not-saving state; onStatusClicked sets saving and onBikeUpdated clears
            // it.
            it.setSaving(Boolean.FALSE);
            it.nameInput.addTextChangedListener(new NameTextWatcher(it, this));

            it.frameRow.setViewModel(this);
            it.imeiRow.setViewModel(this);
            it.activationRow.setViewModel(this);
            it.keyRow.setViewModel(this);
            it.bluetoothRow.setViewModel(this);
            // This listener is not removed here, so the width sync runs on every layout pass for
            // the life of this view.
            it.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                syncNameFieldWidth(it);
            });
            it.footerInclude.setModel(this);
            ToggleRowBinding linkRow = it.footerInclude;
            Context context = this.getContext();
            linkRow.setSubtitle(context != null ? context.getString(2131951758) : null);
            // The first photo comes from the bike in the app store state, not from the one later
            // passed to bindBike. A null bike or URL leaves the view empty.
            Bike currentBike = ((AppState) AppStore.getStore().getState()).getBikeState().getBike();
            if (currentBike != null) {
                String bikeImageUrl = currentBike.getBikeImageUrl();
                if (bikeImageUrl != null) {
                    Glide.with(this.requireContext()).load(Uri.parse(bikeImageUrl)).circleCrop().into(it.photoView);
                }
            }
        }

        BikeEditPresenter currentPresenter = this.presenter;
        if (currentPresenter != null) {
            currentPresenter.attach(this);
        }
    }

    /**
     * Hides the action card, then asks for the camera permission; onCameraPermissionResult opens
     * the camera only if it is granted.
     */
    @Override
    public void onCameraClicked() {
        ViewAnimations animations = new ViewAnimations();
        FragmentActivity activity = this.requireActivity();
        BikeDetailsFragmentBinding binding = this.binding;
        CardView cardView = binding != null ? binding.photoActions.card : null;
        animations.hideViewAnimated(activity, cardView);
        this.cameraPermissionLauncher.launch("android.permission.CAMERA");
    }

    @Override
    public void onGalleryClicked() {
        ViewAnimations animations = new ViewAnimations();
        FragmentActivity activity = this.requireActivity();
        BikeDetailsFragmentBinding binding = this.binding;
        CardView cardView = binding != null ? binding.photoActions.card : null;
        animations.hideViewAnimated(activity, cardView);
        // Below API 33 reading gallery images needs READ_EXTERNAL_STORAGE; from API 33 on,
        // READ_MEDIA_IMAGES replaces it.
        if (Build.VERSION.SDK_INT < 33) {
            this.galleryPermissionLauncher.launch("android.permission.READ_EXTERNAL_STORAGE");
        } else {
            this.galleryPermissionLauncher.launch("android.permission.READ_MEDIA_IMAGES");
        }
    }

    /**
     * Only the bike's owner can open the photo actions. A null bike blocks them as well. The
     * keyboard is dismissed and the name field cleared of focus before the card is shown.
     */
    @Override
    public void onPhotoClicked() {
        Bike currentBike = this.bike;
        if (currentBike != null && currentBike.isOwner()) {
            BikeDetailsFragmentBinding it = this.binding;
            if (it != null) {
                this.dismissKeyboard();
                it.nameInput.clearFocus();
                (new ViewAnimations()).showViewAnimated(this.requireActivity(), it.photoActions.card);
            }
        }
    }

    /**
     * Acts as the save action. Only a result equal to TRUE goes on; FALSE or null shows the
     * no-internet screen and saves nothing. On TRUE the view is marked as saving, and the
     * presenter gets the trimmed name and imageFile, which is null when no new photo was picked.
     */
    @Override
    public void onStatusClicked() {
        new BooleanResultDispatcher(new BooleanResultDispatcher.BooleanResultCallback() {
            @Override
            public void onResult(Boolean result) {
                Boolean connected = Boolean.TRUE;
                if (!Objects.equals(result, connected)) {
                    FragmentActivity activity = BikeEditFragment.this.getActivity();
                    if (activity != null) {
                        UiUtils.INSTANCE.showNoInternetScreen(activity);
                    }
                    return;
                }

                BikeDetailsFragmentBinding it = BikeEditFragment.getBinding(BikeEditFragment.this);
                if (it != null) {
                    BikeEditFragment fragment = BikeEditFragment.this;
                    it.setSaving(connected);
                    Editable text = it.nameInput.getText();
                    if (text != null) {
                        BikeEditPresenter editPresenter = BikeEditFragment.getPresenter(fragment);
                        if (editPresenter != null) {
                            editPresenter.saveBikeEdit(StringsKt.trim(text.toString()).toString(), BikeEditFragment.getImageFile(fragment));
                        }
                    }
                }

                // The keyboard is hidden using the focused view's window token; with no focused
                // view there is nothing to hide.
                Activity activity = BikeEditFragment.this.getActivity();
                View currentFocus = activity != null ? activity.getCurrentFocus() : null;
                if (currentFocus != null) {
                    Context context = BikeEditFragment.this.getActivity();
                    Object systemService = context != null ? context.getSystemService("input_method") : null;
                    InputMethodManager manager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
                    if (manager != null) {
                        manager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    }
                }
            }
        });
    }

    /**
     * Clears the saving state, then forwards a non-null bike to the MilaTraFragment instance if
     * one exists. A null bike only clears the saving state.
     */
    @Override
    public void onBikeUpdated(Bike bike) {
        BikeDetailsFragmentBinding current = this.binding;
        if (current != null) {
            current.setSaving(Boolean.FALSE);
        }

        BikeUpdateListener listener = MilaTraFragment.Companion.getInstance();
        if (bike != null && listener != null) {
            listener.onBikeUpdated(bike);
        }
    }

    public void onDismissed() {
    }

    /**
     * Reports the screen on every resume, not only on the first display.
     */
    @Override
    public void onResume() {
        super.onResume();
        Analytics.INSTANCE.trackScreen("bike.details");
    }

    /**
     * Detaching here rather than in onDestroyView keeps the presenter across view recreation.
     * Meanwhile onViewCreated calls attach again for each new view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BikeEditPresenter currentPresenter = this.presenter;
        if (currentPresenter != null) {
            currentPresenter.detach();
        }
    }

    // Rethrows a checked exception from a lambda callback without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged. The
        // RuntimeException return type exists only so callers can write throw sneakyThrow(...).
        throw (T) thrown;
    }
}

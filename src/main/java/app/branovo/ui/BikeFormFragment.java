/*
 * Runs a form screen where the user picks up to two colours, edits a list of text identifier rows,
 * attaches photos from the gallery or the camera, and picks one of two frame styles stored as
 * "male" or "female". The adapters for colours, identifiers and photos report user actions through
 * the four callback interfaces this class implements. Each handler edits a shared list and then
 * notifies the matching adapter. On every resume the form is refilled from the report in
 * TheftReportHolder. onFailed writes the form back to that holder, pops the back stack and tells
 * the static navigationListener that newInstance stored.
 */
package app.branovo.ui;

import app.databinding.BikeDetailBinding;

import app.bike3.DataCallback;
import app.bike3.FileCallback;
import app.bike3.ResultCallback;
import app.bike3.SettingsCallback;
import app.bike3.StatusListener;

import kotlin.collections.CollectionsKt;

import app.common.utils.FilePathResolver;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.drarorio.sdk.data.BranoVo;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import androidx.activity.result.contract.ActivityResultContracts.RequestPermission;
import androidx.activity.result.contract.ActivityResultContracts.TakePicture;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import animation.CircleIndicatorDecoration;
import animation.UriFileCopier;
import logging.Logger;

import app.base2.BaseFragment;
import app.bike.ui.ColorAdapter;
import app.bike.ui.IdentifierAdapter;
import app.bike.ui.ImageAdapter;
import app.ride.events.FormType;
import app.data.lookup.BikeColors;
import app.data.lookup.TheftReportHolder;
import app.ride.model.BikeColor;
import app.ride.model.IdentifierModel;
import app.actions.AppState;
import app.actions.AppStore;

import kotlin.text.StringsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Layout and lists are built in onViewCreated and refilled in onResume. The colour and identifier
 * lists stay null until setupColors and setupDetails run, so handlers check them for null before
 * use.
 */
public final class BikeFormFragment extends BaseFragment<Object> implements FileCallback, StatusListener, DataCallback, SettingsCallback {
    public static final Factory Companion = new Factory((DefaultConstructorMarker) null);
    /**
     * Static, so it is shared by every instance. Each newInstance call replaces it, and onFailed
     * reads whatever was stored last.
     */
    private static ResultCallback navigationListener;
    private final ActivityResultLauncher<String> cameraPermissionLauncher;
    /**
     * Null until onBusyChanged runs. onFailed then passes a null frame type instead of "male" or
     * "female".
     */
    private Boolean isMale;
    private BikeDetailBinding binding;
    /**
     * Backs the identifier RecyclerView. Rows are added and removed by index, so each change must
     * be followed by the matching IdentifierAdapter notify call.
     */
    private ArrayList<IdentifierModel> detailItems;
    private ImageAdapter photoAdapter;
    private IdentifierAdapter detailAdapter;
    private ColorAdapter colorAdapter;
    /**
     * Handed to ImageAdapter in onViewCreated. Real photos come first, and ensurePlaceholder puts
     * one null entry at the end after each addition.
     */
    private final ArrayList<File> photos = new ArrayList<>();
    private ArrayList<BikeColor> colors;
    private Handler handler;
    /**
     * Holds the photo that onFileSaved removed, so onConnected can put it back.
     */
    private File pendingPhoto;
    /**
     * Index the removed photo had, used by onConnected as the insert position. While it is null,
     * onConnected does nothing.
     */
    private Integer removedPhotoIndex;
    private final ActivityResultLauncher<String> galleryPermissionLauncher;
    private ActivityResultLauncher<androidx.activity.result.PickVisualMediaRequest> galleryLauncher;
    private final ActivityResultLauncher<Uri> cameraLauncher;
    /**
     * Content URI of the temp file the camera writes into. It is set just before the camera
     * launches and read when the photo result arrives.
     */
    private Uri imageUri;
    /**
     * Makes populateFromBranoVo add the stored identifiers once, even though it runs on every
     * resume.
     */
    private boolean identifiersLoaded;

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Stores the listener in the static field before the fragment exists, so it survives
         * without going through the arguments. The Bundle it attaches is empty.
         */
        public final BikeFormFragment newInstance(ResultCallback savedListener) {
            Intrinsics.checkNotNullParameter(savedListener, "savedListener");
            BikeFormFragment.setNavigationListener(savedListener);
            Bundle args = new Bundle();
            BikeFormFragment fragment = new BikeFormFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    public static final void setNavigationListener(ResultCallback resultCallback) {
        navigationListener = resultCallback;
    }

    /**
     * Registers all four launchers at construction time, because AndroidX needs
     * registerForActivityResult before the fragment is created. They work as two chains: the
     * gallery permission result opens the image picker, and the camera permission result starts
     * TakePicture.
     */
    public BikeFormFragment() {
        BikeFormFragment fragment = this;
        ActivityResultLauncher requestGalleryPermission = registerForActivityResult(new RequestPermission(), (granted) -> {
            fragment.handleGalleryPermissionResult(granted);
        });
        Intrinsics.checkNotNullExpressionValue(requestGalleryPermission, "registerForActivityResult(...)");
        galleryPermissionLauncher = requestGalleryPermission;
        ActivityResultLauncher pickImage = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia(), (uri) -> {
            fragment.handleGalleryPhotoResult(uri);
        });
        Intrinsics.checkNotNullExpressionValue(pickImage, "registerForActivityResult(...)");
        galleryLauncher = pickImage;
        ActivityResultLauncher requestCamera = registerForActivityResult(new RequestPermission(), (granted) -> {
            fragment.handleCameraPermissionResult(granted);
        });
        Intrinsics.checkNotNullExpressionValue(requestCamera, "registerForActivityResult(...)");
        cameraPermissionLauncher = requestCamera;
        ActivityResultLauncher takePicture = registerForActivityResult(new TakePicture(), (success) -> {
            fragment.handleCameraPhotoResult(success);
        });
        Intrinsics.checkNotNullExpressionValue(takePicture, "registerForActivityResult(...)");
        cameraLauncher = takePicture;
    }

    @Override
    public void onDataReady(BikeColor color, int position) {
        Intrinsics.checkNotNullParameter(color, "color");
        BikeDetailBinding detailBinding = binding;
        if (detailBinding != null) {
            // Looks for a colour that is already selected and has the tapped hex. If one is found,
            // this tap is a deselect.
            BikeColor colorInOrder = null;
            ArrayList<BikeColor> colorList = colors;
            if (colorList != null) {
                for (BikeColor candidate : colorList) {
                    if (candidate.isSelected() && Intrinsics.areEqual(candidate.getHexColor(), color.getHexColor())) {
                        colorInOrder = candidate;
                        break;
                    }
                }
            }
            // Counts the selection before the change, so the title below is shown as count - 1 or
            // count + 1.
            int count = 0;
            ArrayList<BikeColor> selectable = colors;
            if (selectable != null) {
                for (BikeColor candidate : selectable) {
                    if (candidate.isSelected()) {
                        count++;
                    }
                }
            }
            if (colorInOrder != null) {
                colorInOrder.setSelected(false);
                detailBinding.setTitle(String.valueOf(count - 1));
                ColorAdapter changedAdapter = colorAdapter;
                if (changedAdapter != null) {
                    changedAdapter.notifyItemChanged(position);
                }
            } else if (count < 2) {
                BikeColor c = null;
                ArrayList<BikeColor> allColors = colors;
                if (allColors != null) {
                    for (BikeColor candidate : allColors) {
                        if (Intrinsics.areEqual(candidate.getHexColor(), color.getHexColor())) {
                            c = candidate;
                            break;
                        }
                    }
                }
                if (c != null) {
                    c.setSelected(true);
                    ColorAdapter refreshedAdapter = colorAdapter;
                    if (refreshedAdapter != null) {
                        // Refreshes the whole list, while a deselect refreshes only the tapped
                        // row.
                        refreshedAdapter.notifyDataSetChanged();
                    }
                }
                detailBinding.setTitle(String.valueOf(count + 1));
            }
        }
    }

    /**
     * A denied permission does nothing. A granted one opens the system picker limited to images.
     */
    private final void handleGalleryPermissionResult(boolean isGranted) {
        if (isGranted) {
            ActivityResultLauncher<androidx.activity.result.PickVisualMediaRequest> launcher = galleryLauncher;
            androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly mediaType = androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
            androidx.activity.result.PickVisualMediaRequest request = androidx.activity.result.PickVisualMediaRequestKt.PickVisualMediaRequest(mediaType);
            launcher.launch(request);
        }
    }

    private final void handleCameraPermissionResult(boolean isGranted) {
        // The camera needs a file URI it can write to. An empty temp file is created in the app's
        // external Pictures directory and exposed through FileProvider with the authority package
        // name + ".provider". A checked exception such as an IOException from createTempFile
        // leaves through rethrow, which does not wrap it.
        try {
            if (isGranted) {
                File imageFile = File.createTempFile("IMG_", ".jpg", requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                Context context = requireContext();
                Uri photoUri = FileProvider.getUriForFile(context, requireContext().getPackageName() + ".provider", imageFile);
                imageUri = photoUri;
                ActivityResultLauncher<Uri> launcher = cameraLauncher;
                Uri uri = imageUri;
                if (uri == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imageUri");
                }
                launcher.launch(uri);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    private final void handleGalleryPhotoResult(Uri uri) {
        // The picker returns null when nothing is chosen, so nothing changes then.
        if (uri != null) {
            FilePathResolver resolver = new FilePathResolver();
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            String absolutePath = resolver.getPath(context, uri);
            // A URI that FilePathResolver cannot map to a path is dropped without feedback.
            if (absolutePath == null) {
                return;
            }
            photos.add(new File(absolutePath));
            // Moves the placeholder behind the new photo, since add put the photo after the old
            // null.
            ensurePlaceholder();
            ImageAdapter imageAdapter = photoAdapter;
            if (imageAdapter != null) {
                // Refreshes every row rather than announcing an insert, which also redraws the
                // moved placeholder.
                imageAdapter.notifyItemRangeChanged(0, photos.size());
            }
            BikeDetailBinding bikeDetailBinding = binding;
            RecyclerView historyList;
            if (bikeDetailBinding != null && (historyList = bikeDetailBinding.historyList) != null) {
                // size - 2 is the last real photo. For example, one photo plus the placeholder
                // gives size 2, so the list scrolls to index 0.
                historyList.smoothScrollToPosition(photos.size() - 2);
            }
        }
    }

    private final void requestCameraPermission() {
        cameraPermissionLauncher.launch("android.permission.CAMERA");
    }

    private final void handleCameraPhotoResult(boolean success) {
        // success is false when the user backs out of the camera, and then the temp file is
        // ignored.
        if (success) {
            File photoFile;
            try {
                // Copies what the camera wrote at imageUri into a file. If that fails, the error
                // is logged and no photo is added.
                photoFile = new UriFileCopier().copyUriToFile(requireContext(), imageUri);
            } catch (Exception e) {
                Logger.INSTANCE.error(e);
                return;
            }
            photos.add(photoFile);
            ensurePlaceholder();
            ImageAdapter imageAdapter = photoAdapter;
            if (imageAdapter != null) {
                imageAdapter.notifyItemRangeChanged(0, photos.size());
            }
            BikeDetailBinding bikeDetailBinding = binding;
            RecyclerView historyList;
            if (bikeDetailBinding != null && (historyList = bikeDetailBinding.historyList) != null) {
                historyList.smoothScrollToPosition(photos.size() - 2);
            }
        }
    }

    private final void requestStoragePermission() {
        // From API 33, image read access is the READ_MEDIA_IMAGES permission. Older versions ask
        // for READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT < 33) {
            galleryPermissionLauncher.launch("android.permission.READ_EXTERNAL_STORAGE");
        } else {
            galleryPermissionLauncher.launch("android.permission.READ_MEDIA_IMAGES");
        }
    }

    // Keeps exactly one null entry, at the end of the photo list.
    private final void ensurePlaceholder() {
        if (this.photos.contains(null)) {
            // ArrayList.remove(Object) drops only the first null. That is enough while at most one
            // null is in the list.
            this.photos.remove(null);
        }
        this.photos.add(null);
    }

    /**
     * Shows the photos in a horizontal row (orientation 0) with a dot indicator decoration. Each
     * call adds another decoration, and onViewCreated calls it once.
     */
    private final void setupPhotosRecycler() {
        BikeDetailBinding bikeDetailBinding = binding;
        if (bikeDetailBinding != null) {
            RecyclerView recycler = bikeDetailBinding.historyList;
            if (recycler != null) {
                recycler.setLayoutManager(new LinearLayoutManager(requireContext(), 0, false));
                recycler.setAdapter(photoAdapter);
                recycler.addItemDecoration(new CircleIndicatorDecoration(8, 16, 24, recycler.getResources().getColor(2131099928, null), recycler.getResources().getColor(2131099678, null)));
            }
        }
    }

    private final void setupDetails() {
        // An empty or null list becomes two blank rows. Otherwise two blank rows are put in front
        // of the existing ones. The second insert also goes to index 0, so the row whose second
        // flag is false ends up first.
        if (detailItems == null || detailItems.isEmpty()) {
            detailItems = CollectionsKt.arrayListOf(new IdentifierModel[]{new IdentifierModel(null, true, false, false), new IdentifierModel(null, false, false, false)});
        } else {
            ArrayList arrayList = detailItems;
            if (arrayList != null) {
                arrayList.add(0, new IdentifierModel(null, true, false, false));
            }
            ArrayList arrayList2 = detailItems;
            if (arrayList2 != null) {
                arrayList2.add(0, new IdentifierModel(null, false, false, false));
            }
        }
        BikeDetailBinding detailBinding = binding;
        if (detailBinding != null) {
            ArrayList arrayList3 = detailItems;
            if (arrayList3 != null) {
                ArrayList items = arrayList3;
                Context context = requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                detailAdapter = new IdentifierAdapter(this, context, items);
                detailBinding.serviceList.setAdapter(detailAdapter);
                RecyclerView recyclerView = detailBinding.serviceList;
                Context layoutContext = requireContext();
                // The identifier list scrolls vertically (orientation 1).
                recyclerView.setLayoutManager(new LinearLayoutManager(layoutContext, 1, false));
            }
        }
    }

    private final void setupColors() {
        // If getColors returns null, colorAdapter stays unset, and setAdapter below gets whatever
        // value it had.
        colors = BikeColors.INSTANCE.getColors();
        ArrayList arrayList = colors;
        if (arrayList != null) {
            ArrayList items = arrayList;
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            colorAdapter = new ColorAdapter(this, context, items);
        }
        BikeDetailBinding bikeDetailBinding = binding;
        RecyclerView alertsList;
        if (bikeDetailBinding != null && (alertsList = bikeDetailBinding.alertsList) != null) {
            RecyclerView recyclerView = alertsList;
            Context context = requireContext();
            // The colour list scrolls horizontally.
            recyclerView.setLayoutManager(new LinearLayoutManager(context, 0, false));
            recyclerView.setAdapter(colorAdapter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The binding is kept in a field, and every handler reads it and checks it for null.
        binding = BikeDetailBinding.inflate(inflater, container, false);
        BikeDetailBinding bikeDetailBinding = binding;
        if (bikeDetailBinding != null) {
            return bikeDetailBinding.getRoot();
        }
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Order matters here. photoAdapter must exist before setupPhotosRecycler attaches it. The
        // colour and identifier lists must exist before onResume runs populateFromBranoVo, which
        // selects colours in them and adds identifiers to them.
        BikeDetailBinding detailBinding = binding;
        if (detailBinding != null) {
            detailBinding.setDetailModel(this);
            // The title shows the number of selected colours, and none are selected yet.
            detailBinding.setTitle("0");
            detailBinding.setBike(((AppState) AppStore.getStore().getState()).getBikeState().getBike());
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            photoAdapter = new ImageAdapter(this, context, photos);
            ensurePlaceholder();
            setupColors();
            setupDetails();
            setupPhotosRecycler();
            // "#1A" alpha (about 10%) in front of the colour's six RGB digits
            String colorString = "#1A" + String.format(Locale.ROOT, "%06x", ContextCompat.getColor(requireContext(), 2131099731) & 0xffffff);
            // Applies the translucent colour above as a foreground over the alerts card.
            detailBinding.alertsCard.setCardForegroundColor(ColorStateList.valueOf(Color.parseColor(colorString)));
        }
    }

    /**
     * Refills the form from the stored theft case. It runs on every onResume call, not only once.
     */
    private final void populateFromBranoVo() {
        BranoVo room = TheftReportHolder.INSTANCE.getBranoVo();
        BikeDetailBinding detailBinding = binding;
        if (detailBinding != null) {
            List<String> details = null;
            String additionalDetails = room.getAdditionalDetails();
            if (additionalDetails != null) {
                // Splits on "|", the separator onFailed uses when it joins the identifiers. Empty
                // pieces, such as the middle one in "a||b", are skipped below.
                details = StringsKt.split(additionalDetails, new String[]{"|"}, false, 0);
            }
            if (details != null && !details.isEmpty() && !identifiersLoaded) {
                identifiersLoaded = true;
                for (String it : details) {
                    if (!Intrinsics.areEqual(it, "")) {
                        ArrayList<IdentifierModel> items = detailItems;
                        if (items != null) {
                            // Each stored identifier goes to index 0, so the stored order is
                            // reversed. "a|b" puts b above a, and both sit above the blank rows.
                            items.add(0, new IdentifierModel(it, true, true, false));
                        }
                    }
                }
                if (detailAdapter != null) {
                    detailAdapter.notifyDataSetChanged();
                }
            }
            // Merges local photos into the holder without duplicates. The local list is then
            // replaced by the holder's list, so it takes the holder's order and gets a fresh
            // placeholder.
            if (TheftReportHolder.INSTANCE.hasPhotos()) {
                for (File photo : photos) {
                    if (photo != null && !TheftReportHolder.INSTANCE.getPhotos().contains(photo)) {
                        TheftReportHolder.INSTANCE.getPhotos().add(photo);
                    }
                }
                photos.clear();
                photos.addAll(TheftReportHolder.INSTANCE.getPhotos());
                ensurePlaceholder();
            }
            String bikeColor = room.getBikeColor();
            // Matches by the localised colour name in lower case, because onFailed stores
            // getString names. Selections are only added here, never cleared.
            if (bikeColor != null) {
                BikeColor c = null;
                ArrayList<BikeColor> colorList = colors;
                if (colorList != null) {
                    for (BikeColor candidate : colorList) {
                        String name = getString(candidate.getColorName());
                        Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
                        if (Intrinsics.areEqual(name.toLowerCase(Locale.ROOT), bikeColor.toLowerCase(Locale.ROOT))) {
                            c = candidate;
                            break;
                        }
                    }
                }
                if (c != null) {
                    c.setSelected(true);
                }
            }
            String bikeSecondaryColor = room.getBikeSecondaryColor();
            if (bikeSecondaryColor != null) {
                BikeColor c2 = null;
                ArrayList<BikeColor> colorList = colors;
                if (colorList != null) {
                    for (BikeColor candidate : colorList) {
                        String name = getString(candidate.getColorName());
                        Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
                        if (Intrinsics.areEqual(name.toLowerCase(Locale.ROOT), bikeSecondaryColor.toLowerCase(Locale.ROOT))) {
                            c2 = candidate;
                            break;
                        }
                    }
                }
                if (c2 != null) {
                    c2.setSelected(true);
                }
            }
            // Recounts after both selections, so the title matches the colours selected now.
            int selectedCount = 0;
            ArrayList<BikeColor> selectable = colors;
            if (selectable != null) {
                for (BikeColor candidate : selectable) {
                    if (candidate.isSelected()) {
                        selectedCount++;
                    }
                }
            }
            detailBinding.setTitle(String.valueOf(selectedCount));
            // Any other frame value, or null, leaves the frame views as they are.
            if (Intrinsics.areEqual(room.getBikeFrameType(), "male")) {
                onBusyChanged(true);
            }
            if (Intrinsics.areEqual(room.getBikeFrameType(), "female")) {
                onBusyChanged(false);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With a null token, removeCallbacksAndMessages drops every pending hide callback posted
        // through this Handler.
        if (handler != null) {
            handler.removeCallbacksAndMessages((Object) null);
        }
    }

    @Override
    public void onFlagChanged(int position, boolean isActive) {
        ArrayList<IdentifierModel> arrayList = detailItems;
        if (arrayList != null) {
            // The size is read before the insert, so the range refresh covers the rows that
            // existed before.
            int size = arrayList.size();
            ArrayList<IdentifierModel> items = detailItems;
            if (items != null) {
                for (IdentifierModel it : items) {
                    it.setFocussed(false);
                }
            }
            int offset = isActive ? -1 : 1;
            ArrayList<IdentifierModel> arrayList2 = detailItems;
            if (arrayList2 != null) {
                arrayList2.add(position + offset, new IdentifierModel(null, true, false, true));
            }
            IdentifierAdapter identifierAdapter = detailAdapter;
            if (identifierAdapter != null) {
                identifierAdapter.notifyItemInserted(position + offset);
            }
            IdentifierAdapter rangeAdapter = detailAdapter;
            if (rangeAdapter != null) {
                rangeAdapter.notifyItemRangeChanged(0, size);
            }
            RecyclerView serviceList;
            BikeDetailBinding bikeDetailBinding = binding;
            if (bikeDetailBinding != null && (serviceList = bikeDetailBinding.serviceList) != null) {
                serviceList.smoothScrollToPosition(position + offset);
            }
            BikeDetailBinding bikeDetailBinding2 = binding;
            if (bikeDetailBinding2 != null && (serviceList = bikeDetailBinding2.serviceList) != null) {
                serviceList.requestFocus(position + offset);
            }
            IdentifierAdapter identifierAdapter2 = detailAdapter;
            if (identifierAdapter2 != null) {
                identifierAdapter2.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onKeyChanged(String text, int position) {
        Intrinsics.checkNotNullParameter(text, "text");
        ArrayList<IdentifierModel> arrayList = detailItems;
        if (arrayList != null) {
            IdentifierModel model = arrayList.get(position);
            if (model != null) {
                model.setText(text);
                model.setFilledIn(true);
            }
        }
    }

    @Override
    public void onCancelled() {
        BikeFormFragment fragment = this;
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
        builder.setTitle(getResources().getString(2131951659));
        builder.setNegativeButton(getResources().getString(2131951855), (dialogInterface, which) -> {
            onGalleryChosen(fragment, dialogInterface, which);
        });
        builder.setPositiveButton(getResources().getString(2131953112), (dialogInterface, which) -> {
            onCameraChosen(fragment, dialogInterface, which);
        });
        builder.show();
    }

    private static final void onGalleryChosen(BikeFormFragment fragment, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.requestStoragePermission();
    }

    private static final void onCameraChosen(BikeFormFragment fragment, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.requestCameraPermission();
    }

    @Override
    public void onTimeoutSet(int position) {
        ArrayList<IdentifierModel> arrayList = detailItems;
        if (arrayList != null) {
            arrayList.remove(position);
        }
        IdentifierAdapter identifierAdapter = detailAdapter;
        if (identifierAdapter != null) {
            identifierAdapter.notifyItemRemoved(position);
        }
        IdentifierAdapter identifierAdapter2 = detailAdapter;
        if (identifierAdapter2 != null) {
            identifierAdapter2.notifyDataSetChanged();
        }
        ArrayList<IdentifierModel> arrayList2 = detailItems;
        if (arrayList2 != null && arrayList2.size() == 1) {
            ArrayList<IdentifierModel> arrayList3 = detailItems;
            if (arrayList3 != null) {
                arrayList3.add(0, new IdentifierModel(null, true, false, false));
            }
            IdentifierAdapter identifierAdapter3 = detailAdapter;
            if (identifierAdapter3 != null) {
                identifierAdapter3.notifyItemInserted(0);
            }
        }
    }

    @Override
    public void onIdle() {
        FragmentActivity activity = getActivity();
        if (activity != null && activity.getSupportFragmentManager() != null) {
            activity.getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onConnected() {
        Integer num = removedPhotoIndex;
        if (num != null) {
            int insertAt = num.intValue();
            photos.add(insertAt, pendingPhoto);
            ensurePlaceholder();
            ImageAdapter imageAdapter = photoAdapter;
            if (imageAdapter != null) {
                imageAdapter.notifyItemInserted(insertAt);
            }
            BikeDetailBinding bikeDetailBinding = binding;
            RecyclerView historyList;
            if (bikeDetailBinding != null && (historyList = bikeDetailBinding.historyList) != null) {
                BikeFormFragment fragment = this;
                // The scroll is posted so it runs after the RecyclerView has handled the insert.
                historyList.post(() -> {
                    scrollPhotosTo(fragment, insertAt);
                });
            }
        }
    }

    private static final void scrollPhotosTo(BikeFormFragment fragment, int position) {
        BikeDetailBinding bikeDetailBinding = fragment.binding;
        RecyclerView historyList;
        if (bikeDetailBinding != null && (historyList = bikeDetailBinding.historyList) != null) {
            historyList.smoothScrollToPosition(position);
        }
    }

    @Override
    public void onFileSaved(File url, int position) {
        Intrinsics.checkNotNullParameter(url, "url");
        BikeDetailBinding detailBinding = binding;
        if (detailBinding != null) {
            MaterialCardView alertsCard = detailBinding.alertsCard;
            if (alertsCard != null) {
                // 0 is View.VISIBLE.
                alertsCard.setVisibility(0);
                // A new handler is created on each call. onDestroy clears only the one stored last.
                handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(() -> {
                    hideCard(alertsCard);
                }, 2000L);
            }
        }
        photos.remove(position);
        ImageAdapter imageAdapter = photoAdapter;
        if (imageAdapter != null) {
            imageAdapter.notifyItemRemoved(position);
        }
        removedPhotoIndex = Integer.valueOf(position);
        pendingPhoto = url;
    }

    private static final void hideCard(MaterialCardView card) {
        Intrinsics.checkNotNullParameter(card, "$this_apply");
        // 8 is View.GONE.
        card.setVisibility(8);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onViewCreated, so the lists that populateFromBranoVo fills already exist.
        populateFromBranoVo();
    }

    @Override
    public void onBusyChanged(boolean isOn) {
        BikeDetailBinding detailBinding = binding;
        if (detailBinding != null) {
            this.isMale = Boolean.valueOf(isOn);
            if (isOn) {
                detailBinding.mileageView.setTypeface(ResourcesCompat.getFont(requireActivity(), 2131296262));
                detailBinding.footerView.setTypeface(ResourcesCompat.getFont(requireActivity(), 2131296266));
                detailBinding.bikeImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), 2131231273));
                detailBinding.arrowIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), 2131231274));
                detailBinding.serviceCard.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), 2131099731)));
                detailBinding.historyCard.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), 2131100805)));
            } else {
                detailBinding.footerView.setTypeface(ResourcesCompat.getFont(requireActivity(), 2131296262));
                detailBinding.mileageView.setTypeface(ResourcesCompat.getFont(requireActivity(), 2131296266));
                detailBinding.arrowIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), 2131231275));
                detailBinding.bikeImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), 2131231272));
                detailBinding.historyCard.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), 2131099731)));
                detailBinding.serviceCard.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), 2131100805)));
            }
        }
    }

    @Override
    public void onFailed() {
        ArrayList<BikeColor> colorList = colors;
        List<BikeColor> selected = null;
        if (colorList != null) {
            selected = new ArrayList<>();
            for (BikeColor candidate : colorList) {
                if (candidate.isSelected()) {
                    selected.add(candidate);
                }
            }
        }
        Boolean isMaleBike = isMale;
        // true becomes "male", false becomes "female", and null stays null.
        String gender = isMaleBike != null ? Intrinsics.areEqual(isMaleBike, Boolean.TRUE) ? "male" : "female" : null;
        ArrayList<String> data = new ArrayList<>();
        ArrayList<IdentifierModel> items = detailItems;
        if (items != null) {
            for (IdentifierModel item : items) {
                if (item.isFilledIn()) {
                    String text = item.getText();
                    if (text != null) {
                        data.add(text);
                    }
                }
            }
        }
        // Joins the filled-in texts with "|" and no length limit (-1). "A" and "B" become "A|B",
        // and no filled rows give null.
        String detailsStr = data.isEmpty() ? null : CollectionsKt.joinToString(data, "|", "", "", -1, "...", null);
        BikeColor first;
        String primaryColor = selected != null && (first = (BikeColor) CollectionsKt.firstOrNull(selected)) != null ? getString(first.getColorName()) : null;
        // A second colour is stored only when at least two are selected.
        String secondaryColor = selected != null && !selected.isEmpty() && selected.size() != 1 ? getString(selected.get(1).getColorName()) : null;
        TheftReportHolder.INSTANCE.applyBikeDetails(gender, primaryColor, secondaryColor, detailsStr);
        // Skips the null placeholder and photos already in the holder.
        for (File photo : photos) {
            if (photo != null && !TheftReportHolder.INSTANCE.getPhotos().contains(photo)) {
                TheftReportHolder.INSTANCE.getPhotos().add(photo);
            }
        }
        // The screen is closed before the listener hears FormType.BikeForm. If no listener was
        // set, the screen just closes.
        onIdle();
        ResultCallback listener = navigationListener;
        if (listener != null) {
            listener.onResult(FormType.BikeForm);
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked because of type erasure, so the original Throwable is thrown
        // as it is. The RuntimeException return type lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}

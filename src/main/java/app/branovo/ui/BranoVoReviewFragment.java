/*
 * Builds a review screen that fills the shared BranoVo held by TheftReportHolder from the current
 * bike, its bike type and the stored user, shows those values on a card layout with a small map,
 * and tracks whether the bike and owner sections are complete. onViewCreated seeds the case, binds
 * both sections and runs both validity checks. onResult repeats the relevant part when a bike or
 * owner form reports back. Completeness lives in validationState, bikeFormDone and the static
 * formReviewed flag, and refreshValidation turns them into outline colors and the action card's
 * title. onDismiss reads that title back to choose the next screen, and onDestroy resets the flags
 * and replaces the shared case.
 */
package app.branovo.ui;

import app.actions.AppState;
import app.actions.AppStore;
import app.base.BaseMapFragment;
import app.databinding.BikeDetailBinding3;
import app.ride.events.FormType;
import app.geofence.BikeLocationOverlay;
import app.geofence.MapComponentOverlay;
import app.level.LevelLayoutHelper;
import app.bike3.ActionListener;
import app.bike3.ResultCallback;
import app.data.lookup.BikeColors;
import app.data.lookup.TheftReportHolder;
import app.ride.model.BikeColor;
import app.ride.model.BranoVoOverviewButtonState;
import app.theft.BikeDataViewModel;
import app.common.utils.CapitalizeKt;
import app.common.utils.SubscriptionChecker;

import kotlin.Lazy;
import kotlin.NotImplementedError;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.BikeType;
import com.privalio.drarorio.sdk.data.Location;
import com.privalio.drarorio.sdk.data.BranoVo;
import com.privalio.drarorio.sdk.data.User;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.collections.CollectionsKt;

/**
 * Stolen case review screen.
 *
 * Displays information retrieved from bike and fields filled in in the form.
 * If information is incomplete, information can be added to a stolen case.
 */
public final class BranoVoReviewFragment extends BaseMapFragment<Object> implements ActionListener, ResultCallback {
    /**
     * Holds the static entry points newInstance and isValidationEnabled.
     */
    public static final BranoVoReviewFragment.Companion Companion = new BranoVoReviewFragment.Companion(null);
    /**
     * Null until onCreateView runs; each method that reads or writes views checks it first, so
     * view work is skipped when there is no view.
     */
    private BikeDetailBinding3 binding;
    /**
     * Static, so it is shared by every instance and exposed through isFormReviewed and
     * Companion.isValidationEnabled; it becomes true when a non-bike form result arrives in
     * onResult and is cleared in onDestroy.
     */
    private static boolean formReviewed;
    /**
     * Lazily created BikeDataViewModel scoped to this fragment's own ViewModelStore, wired in the
     * constructor through FragmentProvider and ViewModelStoreProvider.
     */
    private final Lazy viewModel$delegate;
    /**
     * Set once a bike form result arrives; while false, onViewCreated re-derives frame type and
     * color from bike data and the bike panel outline stays at the fallback color.
     */
    private boolean bikeFormDone;
    /**
     * True when the additional-details line shows the "-" placeholder; computed in
     * updateBikeValidity and read only by updateStrokeColors.
     */
    private boolean additionalDetailsMissing;
    /**
     * Holds nullable Boolean results: null means that section has not been checked yet, otherwise
     * true or false from updateOwnerValidity and updateBikeValidity.
     */
    private final BranoVoOverviewButtonState validationState;

    /**
     * Shows the next level in appContainer under a fixed tag; onDismiss reaches it when the action
     * title matches neither of the two incomplete-case strings.
     */
    private final void openSentScreen() {
        LevelLayoutHelper.Companion companion = LevelLayoutHelper.Companion;
        FragmentActivity activity = this.requireActivity();
        LevelLayoutHelper.Companion.showLevel(activity, DeleteAccountFragment.Companion.create(),
                "com.privalio.component.branovo.fragment.BranoVoSentFragment", null, app.R.id.appContainer);
    }

    /**
     * Whether the owner form has been reviewed.
     */
    public static final boolean isFormReviewed() {
        return formReviewed;
    }

    /**
     * Colors the outlines of the owner card and the bike panel from validationState, using one
     * color for false, another for true and a fallback color while a section is not yet ready to
     * judge.
     */
    private final void updateStrokeColors() {
        BikeDetailBinding3 binding = this.binding;
        if (binding != null) {
            // The owner outline leaves the fallback color only after an owner result has been
            // stored and formReviewed is set.
            if (this.validationState.getOwnerInfoFilledIn() != null && formReviewed) {
                if (Intrinsics.areEqual(this.validationState.getOwnerInfoFilledIn(), false)) {
                    binding.cardView.setStrokeColor(androidx.core.content.ContextCompat.getColor(this.requireContext(), 2131099891));
                } else {
                    binding.cardView.setStrokeColor(androidx.core.content.ContextCompat.getColor(this.requireContext(), 2131099773));
                }
            } else {
                binding.cardView.setStrokeColor(androidx.core.content.ContextCompat.getColor(this.requireContext(), 2131100805));
            }

            // The bike outline needs a stored result and bikeFormDone; a true result while details
            // are missing still gets the fallback, e.g. true with details "-" makes the last
            // clause (false || false) fail, while a false result always passes it.
            if (this.validationState.getBikeFormFilledIn() != null && this.bikeFormDone && (!Intrinsics.areEqual(this.validationState.getBikeFormFilledIn(), true) || !this.additionalDetailsMissing)) {
                if (Intrinsics.areEqual(this.validationState.getBikeFormFilledIn(), false)) {
                    binding.detailStatusPanel.setStrokeColor(androidx.core.content.ContextCompat.getColor(this.requireContext(), 2131099891));
                } else {
                    binding.detailStatusPanel.setStrokeColor(androidx.core.content.ContextCompat.getColor(this.requireContext(), 2131099773));
                }
            } else {
                binding.detailStatusPanel.setStrokeColor(androidx.core.content.ContextCompat.getColor(this.requireContext(), 2131100805));
            }
        }

    }

    /**
     * The first call creates or fetches the view model through the lazy delegate; later calls
     * return the same cached instance.
     */
    private final BikeDataViewModel getViewModel() {
        return (BikeDataViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Sets the action card style and title from both results: one style and title when both are
     * true, and a second style when either is false or unchecked, with its title naming the bike
     * section first if that is not true, otherwise the owner section.
     */
    private final void updateCardStatus() {
        BikeDetailBinding3 binding = this.binding;
        if (binding != null) {
            // onDismiss compares the title with these exact strings, so changing which string is
            // set here changes where the button leads.
            if (!Intrinsics.areEqual(this.validationState.getBikeFormFilledIn(), false) && this.validationState.getBikeFormFilledIn() != null) {
                if (!Intrinsics.areEqual(this.validationState.getOwnerInfoFilledIn(), false) && this.validationState.getOwnerInfoFilledIn() != null) {
                    binding.actionCard.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(this.requireContext(), 2131099731));
                    binding.actionTitle.setTextColor(androidx.core.content.ContextCompat.getColor(this.requireContext(), 2131100824));
                    binding.actionTitle.setText(this.getString(2131953265));
                } else {
                    binding.actionCard.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(this.requireContext(), 2131099916));
                    binding.actionTitle.setTextColor(androidx.core.content.ContextCompat.getColor(this.requireContext(), 2131099812));
                    binding.actionTitle.setText(this.getString(2131952317));
                }
            } else {
                binding.actionCard.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(this.requireContext(), 2131099916));
                binding.actionTitle.setTextColor(androidx.core.content.ContextCompat.getColor(this.requireContext(), 2131099812));
                binding.actionTitle.setText(this.getString(2131952316));
            }

        }
    }

    /**
     * Maps the bike type's "frame_type" characteristic onto the shared case: "High" in any letter
     * case gives "male", "Low" in any case gives "female".
     */
    private final void applyFrameType(Map<String, String> characteristics) {
        if (characteristics != null) {
            BranoVo tCase = TheftReportHolder.INSTANCE.getBranoVo();
            // A null or empty map, a missing key or any other value leaves the case's frame type
            // unchanged.
            if (characteristics.isEmpty()) {
                return;
            }

            String frameType = characteristics.get("frame_type");
            if (frameType != null) {
                // Lowercasing both sides with Locale.ROOT keeps the comparison independent of the
                // device language.
                String lowerFrameType = frameType.toLowerCase(Locale.ROOT);
                String high = "High".toLowerCase(Locale.ROOT);
                if (Intrinsics.areEqual(lowerFrameType, high)) {
                    tCase.setBikeFrameType("male");
                } else {
                    String lowerFrameTypeAgain = frameType.toLowerCase(Locale.ROOT);
                    String low = "Low".toLowerCase(Locale.ROOT);
                    if (Intrinsics.areEqual(lowerFrameTypeAgain, low)) {
                        tCase.setBikeFrameType("female");
                    }
                }
            }
        }

    }

    /**
     * Clears the selection on every entry of the shared BikeColors list, then writes the localized
     * name of the entry whose hex string equals the stored bike's color to the case.
     */
    private final void applyBikeColor(Context context) {
        Iterator<BikeColor> colorIterator = BikeColors.INSTANCE.getColors().iterator();

        // The reset runs before the bike check, so selections are cleared even when no bike, no
        // color or no match is found.
        while (colorIterator.hasNext()) {
            colorIterator.next().setSelected(false);
        }

        Bike bike = ((AppState) AppStore.getStore().getState()).getBikeState().getBike();
        if (bike != null) {
            String colorHex = bike.getColorHex();
            if (colorHex != null) {
                Iterator<BikeColor> matchIterator = BikeColors.INSTANCE.getColors().iterator();
                BikeColor match;

                // Linear search for the first entry whose hex equals colorHex by exact string
                // equality, so a different letter case or format finds nothing and match stays
                // null.
                while (true) {
                    if (!matchIterator.hasNext()) {
                        match = null;
                        break;
                    }

                    BikeColor color = matchIterator.next();
                    if (Intrinsics.areEqual(color.getHexColor(), colorHex)) {
                        match = color;
                        break;
                    }
                }

                // Without a match the case's color is left as it was.
                if (match != null) {
                    TheftReportHolder.INSTANCE.getBranoVo().setBikeColor(context.getString(match.getColorName()));
                }

            }
        }
    }

    /**
     * Copies the case's bike fields into the bike panel, writing "-" for each absent value;
     * updateBikeValidity later reads these texts, so the placeholder is what marks a field as
     * missing.
     */
    private final void bindBikeDetails() {
        BikeDetailBinding3 binding = this.binding;
        if (binding != null) {
            TextView detailsView = binding.detailStatusMessage;
            TheftReportHolder holder = TheftReportHolder.INSTANCE;
            CharSequence additionalDetails = holder.getBranoVo().getAdditionalDetails();
            // Shows how many "|"-separated entries there are rather than the text itself: "a|b|c"
            // shows 3 and "a" shows 1, while null or empty shows "-".
            if (additionalDetails == null || additionalDetails.length() == 0) {
                detailsView.setText("-");
            } else {
                String details = holder.getBranoVo().getAdditionalDetails();
                Integer count;
                if (details != null) {
                    count = StringsKt.split(details, new String[]{"|"}, false, 0).size();
                } else {
                    count = null;
                }

                detailsView.setText(String.valueOf(count));
            }

            String bikeColor = holder.getBranoVo().getBikeColor();
            // Shows the primary color alone, or "Primary, Secondary" when both exist, each
            // capitalized; a secondary color without a primary is not shown.
            if (bikeColor != null) {
                binding.detailStatusDenied.setText(CapitalizeKt.capitalize(bikeColor));
                String secondaryColor = holder.getBranoVo().getBikeSecondaryColor();
                if (secondaryColor != null) {
                    String colors = CapitalizeKt.capitalize(bikeColor) + ", " + CapitalizeKt.capitalize(secondaryColor);
                    binding.detailStatusDenied.setText(colors);
                }
            }

            // A missing primary color leaves the placeholder in the color field.
            if (holder.getBranoVo().getBikeColor() == null) {
                binding.detailStatusDenied.setText("-");
            }

            if (holder.getBranoVo().getBikeFrameType() == null) {
                binding.detailStatusChanged.setText("-");
            }

            // Any non-null frame type other than "male", including "female", shows the second
            // string.
            String frameType = holder.getBranoVo().getBikeFrameType();
            if (frameType != null) {
                if (Intrinsics.areEqual(frameType, "male")) {
                    binding.detailStatusChanged.setText(this.getString(2131952416));
                } else {
                    binding.detailStatusChanged.setText(this.getString(2131952536));
                }
            }

            // Loads the first photo's path into the status icon with Glide; with no photos the
            // icon is left as it is.
            if (!holder.getPhotos().isEmpty()) {
                com.bumptech.glide.Glide.with(this.requireContext()).asDrawable().load(CollectionsKt.first(holder.getPhotos()).getPath()).into(binding.statusIcon);
            }

            // 8 is View.GONE, so the rental title and icon are removed from the layout.
            binding.rentalTitle.setVisibility(8);
            binding.rentalIcon.setVisibility(8);
            // Reads the case through the binding rather than the holder; a null case or a null
            // address gives a placeholder made of two joined strings.
            BranoVo branoVo = binding.getTheft();
            if ((branoVo != null ? branoVo.getOwnerAddress() : null) == null) {
                String placeholder = this.getString(2131953354) + " " + this.getString(2131951662);
                binding.detailProfileSubtitle.setText(placeholder);
            }
        }

    }

    /**
     * Copies the user's profile fields onto the shared case; a null user leaves the case
     * untouched.
     */
    private final void bindOwnerDetails(User user) {
        if (user != null) {
            TheftReportHolder holder = TheftReportHolder.INSTANCE;
            BranoVo branoVo = holder.getBranoVo();
            branoVo.setOwnerName(user.getName());
            // The address is written only when both street and house number exist, joined by a
            // space, e.g. "X" and 12 give "X 12"; otherwise the earlier address stays.
            if (user.getAddress() != null && user.getHouseNumber() != null) {
                branoVo.setOwnerAddress(user.getAddress() + " " + user.getHouseNumber());
            }

            // These fields are copied even when null, replacing earlier values.
            branoVo.setOwnerCity(user.getCity());
            branoVo.setOwnerCountry(user.getCountry());
            branoVo.setOwnerEmail(user.getEmail());
            branoVo.setOwnerPhone(user.getPhoneNumber());
            branoVo.setOwnerPostalCode(user.getPostalCode());
            holder.setReportLink(user.getHouseNumber() == null ? null : String.valueOf(user.getHouseNumber()));
            holder.setReportNumber(user.getAddress() != null ? user.getAddress() : null);
        }

    }

    /**
     * Repaints outlines and the action card from the current validationState; it runs after the
     * validity updates so the colors reflect them.
     */
    private final void refreshValidation() {
        this.updateStrokeColors();
        this.updateCardStatus();
    }

    /**
     * Derives bike completeness from the texts bindBikeDetails put on screen, not from the case,
     * so it must run after that binding.
     */
    private final void updateBikeValidity() {
        BikeDetailBinding3 binding = this.binding;
        if (binding != null) {
            // Additional details feed only this flag and never the filledIn result.
            this.additionalDetailsMissing = Intrinsics.areEqual(binding.detailStatusMessage.getText(), "-");
            CharSequence frameText;
            CharSequence colorText;
            boolean filledIn;
            // Frame type and color must each be neither "-" nor blank for the bike section to
            // count as filled in.
            if (!Intrinsics.areEqual(binding.detailStatusChanged.getText(), "-") && (frameText = binding.detailStatusChanged.getText()) != null && !StringsKt.isBlank(frameText)
                    && !Intrinsics.areEqual(binding.detailStatusDenied.getText(), "-") && (colorText = binding.detailStatusDenied.getText()) != null && !StringsKt.isBlank(colorText)) {
                filledIn = true;
            } else {
                filledIn = false;
            }

            this.validationState.setBikeFormFilledIn(filledIn);
        }

    }

    /**
     * Marks the owner section complete only when name, email, city, phone, country and postal code
     * are all non-blank and an address is present; the address is checked for null only.
     */
    private final void updateOwnerValidity() {
        BikeDetailBinding3 binding = this.binding;
        if (binding != null) {
            BranoVo branoVo = binding.getTheft();
            // With no case on the binding the previous owner result is kept.
            if (branoVo != null) {
                String ownerName = branoVo.getOwnerName();
                String ownerEmail;
                String ownerCity;
                String ownerPhone;
                String ownerCountry;
                String ownerPostalCode;
                String ownerCountryAgain;
                boolean filledIn;
                if (ownerName != null && !StringsKt.isBlank(ownerName) && (ownerEmail = branoVo.getOwnerEmail()) != null
                        && !StringsKt.isBlank(ownerEmail) && (ownerCity = branoVo.getOwnerCity()) != null && !StringsKt.isBlank(ownerCity)
                        && (ownerPhone = branoVo.getOwnerPhone()) != null && !StringsKt.isBlank(ownerPhone)
                        && branoVo.getOwnerAddress() != null && (ownerCountry = branoVo.getOwnerCountry()) != null
                        && !StringsKt.isBlank(ownerCountry) && (ownerPostalCode = branoVo.getOwnerPostalCode()) != null
                        && !StringsKt.isBlank(ownerPostalCode) && (ownerCountryAgain = branoVo.getOwnerCountry()) != null
                        && !StringsKt.isBlank(ownerCountryAgain)) {
                    filledIn = true;
                } else {
                    filledIn = false;
                }

                this.validationState.setOwnerInfoFilledIn(filledIn);
            }
        }

    }

    /**
     * Pops the top entry of the activity's fragment back stack; without an attached activity
     * nothing happens.
     */
    @Override
    public void onShow() {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            FragmentManager manager = activity.getSupportFragmentManager();
            if (manager != null) {
                manager.popBackStack();
            }
        }
    }

    /**
     * Opens the owner form as a new level, passing this fragment, which implements ResultCallback.
     */
    @Override
    public void onHide() {
        LevelLayoutHelper.Companion companion = LevelLayoutHelper.Companion;
        FragmentActivity activity = this.requireActivity();
        LevelLayoutHelper.Companion.showLevel(activity, OwnerDetailsFragment.Factory.newInstance(this),
                "com.privalio.component.branovo.fragment.BranoVoUserFormFragment", null, app.R.id.appContainer);
    }

    @Override
    public void onSelect() {
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    /**
     * Handles a finished form: a bike result rebinds and revalidates the bike panel and sets
     * bikeFormDone, while any other FormType counts as the owner form.
     */
    @Override
    public void onResult(FormType form) {
        if (form == FormType.BikeForm) {
            this.bindBikeDetails();
            this.updateBikeValidity();
            this.bikeFormDone = true;
        } else {
            formReviewed = true;
            // This runs before setTheft below, so it validates whatever case was bound earlier.
            this.updateOwnerValidity();
        }

        BikeDetailBinding3 binding = this.binding;
        if (binding != null) {
            // Rebinds the view model's bike and the holder's case, then shows the owner address or
            // the two-string placeholder.
            binding.setBike(this.getViewModel().getBike());
            binding.setTheft(TheftReportHolder.INSTANCE.getBranoVo());
            BranoVo branoVo = binding.getTheft();
            if ((branoVo != null ? branoVo.getOwnerAddress() : null) == null) {
                String placeholder = this.getString(2131953354) + " " + this.getString(2131951662);
                binding.detailProfileSubtitle.setText(placeholder);
            } else {
                TextView addressView = binding.detailProfileSubtitle;
                BranoVo currentCase = binding.getTheft();
                addressView.setText(currentCase != null ? currentCase.getOwnerAddress() : null);
            }
        }

        // Repaints after the flags above are set, since updateStrokeColors reads bikeFormDone and
        // formReviewed.
        this.refreshValidation();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is not attached to container here; the fragment system adds the returned root
        // view.
        BikeDetailBinding3 binding = BikeDetailBinding3.inflate(inflater, container, false);
        this.binding = binding;
        return binding != null ? binding.getRoot() : null;
    }

    /**
     * Clears bikeFormDone and the static formReviewed flag and puts a newly constructed case into
     * the holder, so the next review starts without the data gathered here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.bikeFormDone = false;
        formReviewed = false;
        TheftReportHolder.INSTANCE.setBranoVo(new BranoVo(0, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, false, false, null, false, false, 67108863, null));
    }

    /**
     * Routes by the title set in updateCardStatus: the bike-incomplete title opens the bike form,
     * the owner-incomplete title opens the owner form, and any other text opens the next screen.
     */
    @Override
    public void onDismiss() {
        BikeDetailBinding3 binding = this.binding;
        if (binding != null) {
            CharSequence text = binding.actionTitle.getText();
            if (Intrinsics.areEqual(text, this.getString(2131952316))) {
                this.onConfirm();
            } else if (Intrinsics.areEqual(text, this.getString(2131952317))) {
                this.onHide();
            } else {
                this.openSentScreen();
            }
        }

    }

    /**
     * Once the map parts are ready, clears the overlay, marks the bike's last location and moves
     * the camera there at zoom 14 without animation; nothing happens without a bound bike and
     * location.
     */
    @Override
    public void onComponentsReady() {
        BikeDetailBinding3 binding = this.binding;
        if (binding != null) {
            Bike bike = binding.getBike();
            if (bike != null) {
                Location lastLocation = bike.getLastLocation();
                if (lastLocation != null) {
                    MapComponentOverlay overlay = this.getTrafficComponent();
                    if (overlay != null) {
                        overlay.clear();
                    }

                    BikeLocationOverlay locationOverlay = this.getTrafficComponent();
                    if (locationOverlay != null) {
                        locationOverlay.showItem(lastLocation);
                    }

                    com.mapbox.mapboxsdk.maps.MapboxMap map = this.getMapboxMap();
                    if (map != null) {
                        map.moveCamera(com.mapbox.mapboxsdk.camera.CameraUpdateFactory.newLatLngZoom(new LatLng(lastLocation.getLat(), lastLocation.getLon()), 14.0));
                    }
                }
            }
        }

    }

    /**
     * Opens the bike form as a new level, passing this fragment, which implements ResultCallback.
     */
    @Override
    public void onConfirm() {
        LevelLayoutHelper.Companion companion = LevelLayoutHelper.Companion;
        FragmentActivity activity = this.requireActivity();
        LevelLayoutHelper.Companion.showLevel(activity, BikeFormFragment.Companion.newInstance(this),
                "com.privalio.component.branovo.fragment.BranoVoBikeFormFragment", null, app.R.id.appContainer);
    }

    /**
     * Sets up the map, seeds the shared case from the bike, its type and the stored user, binds
     * both sections, then validates and paints them.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BikeDetailBinding3 binding = this.binding;
        if (binding != null) {
            binding.setViewModel(this);
            // The map only displays the location, so every gesture is turned off.
            this.setMapView(binding.mapView);
            com.mapbox.mapboxsdk.maps.MapboxMap map = this.getMapboxMap();
            if (map != null) {
                com.mapbox.mapboxsdk.maps.UiSettings settings = map.getUiSettings();
                if (settings != null) {
                    settings.setAllGesturesEnabled(false);
                }
            }

            binding.setBikeType(this.getViewModel().getBikeType());
            // Frame type and color are derived from bike data only until a bike form result has
            // arrived, so later view creation does not re-derive them.
            if (!this.bikeFormDone) {
                BikeType bikeType = binding.getBikeType();
                this.applyFrameType(bikeType != null ? bikeType.getCharacteristics() : null);
                Context context = this.requireContext();
                this.applyBikeColor(context);
            }

            binding.setBike(this.getViewModel().getBike());
            BikeType bikeType = binding.getBikeType();
            List<String> images;
            String bikeImageUrl;
            // Uses the first bike type image; the bike's own image URL is used only when the type
            // has an image list that is empty, while a null type or null list leaves bikeImageUrl
            // null.
            if (bikeType != null && (images = bikeType.getImages()) != null && images.isEmpty()) {
                Bike bike = binding.getBike();
                bikeImageUrl = bike != null ? bike.getBikeImageUrl() : null;
            } else {
                BikeType currentType = binding.getBikeType();
                List<String> typeImages = currentType != null ? currentType.getImages() : null;
                bikeImageUrl = typeImages != null ? CollectionsKt.firstOrNull(typeImages) : null;
            }

            TheftReportHolder holder = TheftReportHolder.INSTANCE;
            // Adds the URL as a File only when the holder has no photos yet, so it is not added
            // twice; bindBikeDetails loads its path with Glide.
            if (!holder.hasPhotos() && bikeImageUrl != null) {
                holder.getPhotos().add(new File(bikeImageUrl));
            }

            BranoVo branoVo = holder.getBranoVo();
            Bike bike = binding.getBike();
            // The bike id is stored boxed, or null without a bike.
            branoVo.setBikeId(bike != null ? Integer.valueOf(bike.getId()) : null);
            BikeDetailBinding3 currentBinding = this.binding;
            BikeType typeForName;
            String name;
            if (currentBinding != null && (typeForName = currentBinding.getBikeType()) != null) {
                name = typeForName.getName();
            } else {
                name = null;
            }

            branoVo.setBikeType(name);
            // The insured flag comes from the subscription check, not from the bike.
            branoVo.setBikeInsured(SubscriptionChecker.INSTANCE.hasInsurance());
            // Resets additional details each time the view is created, so the details line starts
            // as "-" and additionalDetailsMissing becomes true.
            branoVo.setAdditionalDetails("");
            // The bike panel is bound before the case is set on the binding; the address line it
            // writes is replaced by the block below.
            this.bindBikeDetails();
            this.bindOwnerDetails(((AppState) AppStore.getStore().getState()).getUserState().getUser());
            binding.setTheft(holder.getBranoVo());
            BranoVo reviewCase = binding.getTheft();
            if (reviewCase != null) {
                String ownerCountry = reviewCase.getOwnerCountry();
                if (ownerCountry != null) {
                    // Treats the owner country as a region code and shows its name in the device
                    // language, e.g. "DE" shows "Germany" on an English device.
                    Locale locale = new Locale("", ownerCountry);
                    binding.detailProfileTitle.setText(locale.getDisplayCountry());
                }
            }

            // Shows the street address only when address, city and postal code are all present,
            // otherwise the two-string placeholder; city and postal code themselves are not shown
            // here.
            addressShown: {
                BranoVo addressCase = binding.getTheft();
                if ((addressCase != null ? addressCase.getOwnerAddress() : null) != null) {
                    BranoVo cityCase = binding.getTheft();
                    if ((cityCase != null ? cityCase.getOwnerCity() : null) != null) {
                        BranoVo postalCase = binding.getTheft();
                        if ((postalCase != null ? postalCase.getOwnerPostalCode() : null) != null) {
                            TextView addressView = binding.detailProfileSubtitle;
                            BranoVo shownCase = binding.getTheft();
                            addressView.setText(shownCase != null ? shownCase.getOwnerAddress() : null);
                            break addressShown;
                        }
                    }
                }

                String placeholder = this.getString(2131953354) + " " + this.getString(2131951662);
                binding.detailProfileSubtitle.setText(placeholder);
            }

            // Validity is checked after all binding because bike validity reads the view texts;
            // refreshValidation then paints the results.
            this.updateOwnerValidity();
            this.updateBikeValidity();
            this.refreshValidation();
        }
    }

    /**
     * Builds the lazy view model owned by this fragment's store; the null last argument means no
     * custom factory, so the default factory applies.
     */
    public BranoVoReviewFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(BikeDataViewModel.class),
                new ViewModelStoreProvider(fragmentProvider),
                this::getDefaultViewModelCreationExtras,
                null);
        // Each screen instance starts with no results, so both sections stay unchecked until
        // validated.
        this.validationState = new BranoVoOverviewButtonState();
    }

    public static final class Companion {

        /**
         * Reports the static formReviewed flag, which is shared by all instances.
         */
        public final boolean isValidationEnabled() {
            return BranoVoReviewFragment.isFormReviewed();
        }

        /**
         * Creates the fragment with an empty argument Bundle.
         */
        public final BranoVoReviewFragment newInstance() {
            Bundle args = new Bundle();
            BranoVoReviewFragment fragment = new BranoVoReviewFragment();
            fragment.setArguments(args);
            return fragment;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

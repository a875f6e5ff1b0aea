/*
 * Shows a dealer's details through data binding and acts on the binding's callbacks. Website,
 * phone and email taps open a web page level, the dialer or a mail composer. A location tap opens
 * a map search, and a selection either closes the card or hands the dealer to a callback. The
 * dealer, the flags and the callback are set through Creator.newInstance or the setters before the
 * view is created. onViewCreated then copies them into the binding. Only the closeOnSelect and
 * showActions flags are written to a parcel; the dealer and the callback are not restored from
 * one.
 */
package com.privalio.component.history.cards;

import app.base.BaseMapFragment;
import app.bike.view.BikeLocationView;
import app.databinding.DealerInfoBinding;
import app.geofence.LocationComponent;
import app.level.LevelLayoutHelper;
import app.common.utils.UiUtils;
import app.base2.BaseFragment;
import app.web.WebPageFragment;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.privalio.R;
import com.privalio.drarorio.sdk.data.Dealer;
import com.privalio.drarorio.sdk.data.LatLong;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class DealerInfoFragment extends BaseFragment<Object> implements BikeLocationView, Parcelable {

    /**
     * Parcelable creator. It rebuilds the fragment from the two flag bytes only.
     */
    public static final Creator CREATOR = new Creator(null);
    private DealerInfoBinding binding;
    private boolean closeOnSelect;
    private boolean showActions;
    /**
     * Not part of the parcel. It must be set again through setDealer after createFromParcel.
     */
    private Dealer dealer;
    private Function1<? super Dealer, Unit> dealerCallback;

    public DealerInfoFragment() {
    }

    /**
     * The read order must match writeToParcel: closeOnSelect first, then showActions. Any non-zero
     * byte means true.
     */
    public DealerInfoFragment(Parcel parcel) {
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.closeOnSelect = parcel.readByte() != 0;
        this.showActions = parcel.readByte() != 0;
    }

    public final void setShowActions(boolean showActions) {
        this.showActions = showActions;
    }

    public final void setDealer(Dealer dealer) {
        this.dealer = dealer;
    }

    public final void setCloseOnSelect(boolean closeOnSelect) {
        this.closeOnSelect = closeOnSelect;
    }

    public final void setDealerCallback(Function1<? super Dealer, Unit> callback) {
        this.dealerCallback = callback;
    }

    @Override
    public void showMessage(final String tag, final String value) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(value, "value");
        // The tag is compared with string resources. The website tag opens a WebPageFragment level
        // in appContainer, titled with the dealer's name, or null when there is no dealer. Phone
        // dials, email composes, and any other tag is ignored.
        if (Intrinsics.areEqual(tag, this.getString(R.string.tag_website))) {
            LevelLayoutHelper.Companion levelLayoutHelper = LevelLayoutHelper.Companion;
            FragmentActivity requireActivity = this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
            WebPageFragment.Companion webPageFactory = WebPageFragment.Companion;
            Dealer dealer = this.dealer;
            LevelLayoutHelper.Companion.showLevel(requireActivity,
                    webPageFactory.newInstance(value, dealer != null ? dealer.getName() : null, null),
                    "com.privalio.CustomWebViewFragment", null, app.R.id.appContainer);
        } else if (Intrinsics.areEqual(tag, this.getString(R.string.tag_phone))) {
            UiUtils uiUtils = UiUtils.INSTANCE;
            Context context = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            uiUtils.dialNumber(context, value);
        } else if (Intrinsics.areEqual(tag, this.getString(R.string.tag_email))) {
            UiUtils uiUtils = UiUtils.INSTANCE;
            Context context = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            uiUtils.sendEmail(context, value);
        }

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = DealerInfoBinding.inflate(inflater, container, false);
        return this.binding != null ? this.binding.getRoot() : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void showLocation(LatLong location) {
        // A null location is ignored. Otherwise a map search VIEW intent is started with the query
        // "lat,lon". For example, lat 41.4 and lon 2.17 give "41.4,2.17".
        if (location != null) {
            this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(
                    "https://www.google.com/maps/search/?api=1&query=" + location.getLat() + ',' + location.getLon())));
        }

    }

    @Override
    public void showProgress() {
        // With closeOnSelect set, selecting closes the card through hideProgress. Otherwise the
        // callback, if any, receives the current dealer, which may be null.
        if (this.closeOnSelect) {
            this.hideProgress();
        } else {
            Function1<? super Dealer, Unit> callback = this.dealerCallback;
            if (callback != null) {
                callback.invoke(this.dealer);
            }
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Binding happens only when onCreateView produced a binding. Without one,
        // super.onViewCreated is also skipped.
        if (this.binding != null) {
            this.binding.setListener(this);
            this.binding.setDealer(this.dealer);
            Dealer binderDealer = this.binding.getDealer();
            // The email text is underlined only when the bound dealer has an email. A missing
            // email leaves the row as the layout set it.
            if (binderDealer != null) {
                String email = binderDealer.getEmail();
                if (email != null) {
                    UiUtils uiUtils = UiUtils.INSTANCE;
                    AppCompatTextView dataValue = this.binding.emailRow.secondaryLabel;
                    Intrinsics.checkNotNullExpressionValue(dataValue, "dataValue");
                    uiUtils.setUnderlinedText(dataValue, email);
                }
            }

            // The dealer is read back from the binding, not from the field, so the phone row
            // follows whatever the binding holds.
            binderDealer = this.binding.getDealer();
            if (binderDealer != null) {
                String phoneNumber = binderDealer.getPhoneNumber();
                if (phoneNumber != null) {
                    UiUtils uiUtils = UiUtils.INSTANCE;
                    AppCompatTextView dataValue = this.binding.phoneRow.secondaryLabel;
                    Intrinsics.checkNotNullExpressionValue(dataValue, "dataValue");
                    uiUtils.setUnderlinedText(dataValue, phoneNumber);
                }
            }

            // The flags go to the binding last, after the dealer and the underlined rows are set.
            this.binding.setCloseOnSelect(this.closeOnSelect);
            this.binding.setShowActions(this.showActions);
            super.onViewCreated(view, savedInstanceState);
        }
    }

    @Override
    public void hideProgress() {
        // Collects the activity's fragments that are BaseMapFragment and takes the first one in
        // fragment manager order, or null when there are none.
        List<Fragment> fragments = this.requireActivity().getSupportFragmentManager().getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
        ArrayList<Object> mapFragments = new ArrayList<>();
        for (Object element : fragments) {
            if (element instanceof BaseMapFragment) {
                mapFragments.add(element);
            }
        }

        BaseMapFragment fragment = (BaseMapFragment) CollectionsKt.getOrNull(mapFragments, 0);
        if (fragment != null) {
            LocationComponent locationComponent = fragment.getLocationComponent();
            if (locationComponent != null) {
                // The map's location component is disabled before the pop, and only when a map
                // fragment and its component both exist.
                locationComponent.disable();
            }
        }

        // The back stack is popped whether or not a map fragment was found.
        this.requireActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Each flag is written as one byte, 1 or 0, in the order the parcel constructor reads it.
        parcel.writeByte(this.closeOnSelect ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.showActions ? (byte) 1 : (byte) 0);
    }

    public static final class Creator implements android.os.Parcelable.Creator<DealerInfoFragment> {
        private Creator() {
        }

        /**
         * Public entry that takes a marker argument it does not use. It delegates to the private
         * constructor.
         */
        public Creator(DefaultConstructorMarker marker) {
            this();
        }

        // Fills in the defaults for the arguments whose bits are set in mask
        public static DealerInfoFragment newInstanceDefaults(DealerInfoFragment.Creator creator, Dealer dealer, boolean showActions, boolean closeOnSelect, Function1 callback, int mask, Object marker) {
            // Bit 2 defaults showActions to false, bit 4 defaults closeOnSelect to false, and bit
            // 8 defaults the callback to null. Bit 1 is never checked because dealer has no
            // default. For example, mask 6 passes false, false and the given callback.
            return creator.newInstance(dealer, (mask & 2) != 0 ? false : showActions, (mask & 4) != 0 ? false : closeOnSelect, (mask & 8) != 0 ? null : callback);
        }

        @Override
        public DealerInfoFragment createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new DealerInfoFragment(parcel);
        }

        @Override
        public DealerInfoFragment[] newArray(int size) {
            return new DealerInfoFragment[size];
        }

        public final DealerInfoFragment newInstance(Dealer dealer, boolean showActions, boolean closeOnSelect, Function1<? super Dealer, Unit> callback) {
            // A null dealer is rejected here. The setters run before the fragment is attached, so
            // onViewCreated finds the values in place.
            Intrinsics.checkNotNullParameter(dealer, "dealer");
            DealerInfoFragment fragment = new DealerInfoFragment();
            fragment.setDealer(dealer);
            fragment.setCloseOnSelect(closeOnSelect);
            fragment.setShowActions(showActions);
            fragment.setDealerCallback(callback);
            return fragment;
        }
    }
}

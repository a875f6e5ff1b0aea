/*
 * Explains what went wrong with a recorded ride and lets the user continue. onViewCreated reads
 * the ride id and fromProgress from the arguments, asks the fragment-scoped RideDetailsViewModel
 * to load that ride, then observes it. Each emitted ride sets the title, texts and the binding's
 * flag according to its errorMask and distance, and in the fallback case adds one
 * RideWarningBoxFragment per detected issue as a child. onContinueClick pops the back stack and,
 * only when fromProgress is set, opens the ride summary, while onToggleClick flips the binding's
 * flag.
 */
package app.ride.ui;

import app.analytics.Analytics;
import app.base2.BaseFragment;
import app.rides.DashboardScreen;
import app.databinding.FragmentDetailsBinding;
import app.level.LevelLayoutHelper;
import app.ui.listener.ClickListener;
import animation.MarkupSpansKt;
import model.RideIssue;
import app.common.utils.UiUtils;
import app.bike.ride.RideDetailsViewModel;

import kotlin.Lazy;
import kotlin.Unit;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.privalio.drarorio.sdk.data.Ride;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class RideWarningFragment extends BaseFragment<Object> implements ClickListener {
    public static final Companion FACTORY = new Companion(null);
    private FragmentDetailsBinding binding;
    /**
     * Read from arguments in onViewCreated; it decides the second text and whether continue opens
     * the summary.
     */
    private boolean fromProgress;
    /**
     * Null only when the fragment has no arguments, and continue does nothing then.
     */
    private Integer rideId;
    private final Lazy viewModelLazy$delegate;

    public RideWarningFragment() {
        final RideWarningFragment fragment = this;
        // No factory producer: the default view model factory is used.
        Function0 callback = null;
        final RideWarningFragmentSupplier fragmentSupplier = new RideWarningFragmentSupplier(fragment);
        // The view model comes from this fragment's own store, so each instance gets its own
        // RideDetailsViewModel.
        this.viewModelLazy$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RideDetailsViewModel.class), new RideWarningViewModelStoreSupplier(fragmentSupplier), this::getDefaultViewModelCreationExtras, callback);
    }

    /**
     * Each case picks a title, a description and a child container, and tags the box with a fixed
     * prefix plus the issue's string form. Each case uses its own container id, so a GPS box, a
     * short-ride box and a box from the default case can be shown together.
     */
    private final void showWarningBox(RideIssue rideIssue) {
        RideWarningBoxFragment rideWarningBoxFragment;
        FragmentActivity activity = getActivity();
        switch (rideIssue) {
            case ShortRide:
                RideWarningBoxFragment.Companion companion = RideWarningBoxFragment.FACTORY;
                String string = getString(2131953188);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                String str = "com.privalio.component.phoneasgps.fragment.RideWarningBoxFragment" + rideIssue;
                String string2 = getString(2131953194);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                rideWarningBoxFragment = companion.newInstance(string, string2);
                UiUtils.INSTANCE.replaceChildFragment(this, activity, 2131363277, rideWarningBoxFragment, str);
                return;
            case GpsIssue:
                RideWarningBoxFragment.Companion companion2 = RideWarningBoxFragment.FACTORY;
                String string3 = getString(2131953187);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                String str2 = "com.privalio.component.phoneasgps.fragment.RideWarningBoxFragment" + rideIssue;
                String string4 = getString(2131953193);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                rideWarningBoxFragment = companion2.newInstance(string3, string4);
                UiUtils.INSTANCE.replaceChildFragment(this, activity, 2131362629, rideWarningBoxFragment, str2);
                return;
            // Every issue other than ShortRide and GpsIssue lands here, including BluetoothIssue.
            default:
                RideWarningBoxFragment.Companion companion3 = RideWarningBoxFragment.FACTORY;
                String string5 = getString(2131953185);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                String str3 = "com.privalio.component.phoneasgps.fragment.RideWarningBoxFragment" + rideIssue;
                String string6 = getString(2131953192);
                Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                rideWarningBoxFragment = companion3.newInstance(string5, string6);
                UiUtils.INSTANCE.replaceChildFragment(this, activity, 2131362136, rideWarningBoxFragment, str3);
                return;
        }
    }

    private final RideDetailsViewModel getViewModel() {
        return (RideDetailsViewModel) this.viewModelLazy$delegate.getValue();
    }

    /**
     * The checks are separate ifs, not a chain, so a short-ride box adds to any error box.
     * Example: mask 3 with distance 50.0 asks for a Bluetooth box, a GPS box and a short-ride box.
     * Any mask other than 1, 2 or 3 gets only the short-ride check.
     */
    private final void checkRideErrors(Ride ride) {
        // areEqual compares the mask with the boxed Integer by equals, so only an exact match
        // counts.
        if (Intrinsics.areEqual(ride.getErrorMask(), 1)) {
            showWarningBox(RideIssue.GpsIssue);
        }
        if (Intrinsics.areEqual(ride.getErrorMask(), 2)) {
            showWarningBox(RideIssue.BluetoothIssue);
        }
        if (Intrinsics.areEqual(ride.getErrorMask(), 3)) {
            showWarningBox(RideIssue.BluetoothIssue);
            showWarningBox(RideIssue.GpsIssue);
        }
        if (ride.getDistanceTraveled() < 100.0d) {
            showWarningBox(RideIssue.ShortRide);
        }
    }

    /**
     * Returns without observing when the binding, the view model or its ride LiveData is null; the
     * observer is bound to the view lifecycle owner and captures the binding present at this
     * moment.
     */
    private final void observeRide() {
        final FragmentDetailsBinding fragmentDetailsBinding = this.binding;
        if (fragmentDetailsBinding == null) {
            return;
        }
        RideDetailsViewModel viewModel = getViewModel();
        LiveData selectedRide = viewModel == null ? null : viewModel.getRide();
        if (selectedRide == null) {
            return;
        }
        LifecycleOwner owner = getViewLifecycleOwner();
        final RideWarningFragment rideWarningFragment = this;
        selectedRide.observe(owner, new RideWarningObserver((Function1<Ride, Unit>) ride -> updateRideView(fragmentDetailsBinding, rideWarningFragment, ride)));
    }

    /**
     * Only the fallback branch calls checkRideErrors; the three earlier branches set the title and
     * texts directly. Example: mask 1 with distance 50.0 fails the mask 1 branch, which needs more
     * than 100.0, so it falls through, hides texts five and six, clears the flag and shows a GPS
     * box and a short-ride box.
     */
    private static final Unit updateRideView(FragmentDetailsBinding this_apply, RideWarningFragment this$0, Ride ride) {
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A clean ride longer than 100.0 leaves the view as onViewCreated set it.
        if (Intrinsics.areEqual(ride.getErrorMask(), 0) && ride.getDistanceTraveled() > 100.0d) {
            return Unit.INSTANCE;
        }
        String message;
        if (Intrinsics.areEqual(ride.getErrorMask(), 0) && ride.getDistanceTraveled() < 100.0d) {
            this_apply.setFlag(Boolean.TRUE);
            this_apply.textSix.setVisibility(8);
            this_apply.textFive.setVisibility(8);
            message = this$0.getString(2131953189);
        } else if (Intrinsics.areEqual(ride.getErrorMask(), 1) && ride.getDistanceTraveled() > 100.0d) {
            this_apply.textFive.setVisibility(0);
            // textSix gets the same description string the GPS warning box uses.
            this_apply.textSix.setText(this$0.getString(2131953193));
            message = this$0.getString(2131953184);
        } else if (Intrinsics.areEqual(ride.getErrorMask(), 2) && ride.getDistanceTraveled() > 100.0d) {
            this_apply.textFive.setVisibility(0);
            // textSix gets the same description string the default warning box uses.
            this_apply.textSix.setText(this$0.getString(2131953192));
            message = this$0.getString(2131953182);
        } else {
            this_apply.textFive.setVisibility(8);
            this_apply.setFlag(Boolean.FALSE);
            this_apply.textSix.setVisibility(8);
            Intrinsics.checkNotNull(ride);
            this$0.checkRideErrors(ride);
            message = this$0.getString(2131953186);
        }
        this_apply.setTitle(message);
        return Unit.INSTANCE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentDetailsBinding inflate = FragmentDetailsBinding.inflate(inflater, container, false);
        this.binding = inflate;
        if (inflate != null && (view = inflate.getRoot()) != null) {
            // The level style is applied to the root only when inflation produced a binding.
            LevelLayoutHelper.Companion.applyLevelStyle(view, requireActivity(), null);
        }
        ViewDataBinding viewBinding = this.binding;
        return viewBinding != null ? viewBinding.getRoot() : null;
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.INSTANCE.trackScreen("paag.error");
    }

    @Override
    public void onContinueClick() {
        // Needs a ride id, a bound view and an activity; otherwise the click does nothing.
        Number number = this.rideId;
        if (number != null) {
            int intValue = number.intValue();
            if (this.binding != null) {
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                // The current entry is popped in both cases, so without fromProgress the click
                // only goes back.
                activity.getSupportFragmentManager().popBackStack();
                if (this.fromProgress) {
                    LevelLayoutHelper.Companion companion = LevelLayoutHelper.Companion;
                    RideSummaryFragment.Companion companion2 = RideSummaryFragment.Companion;
                    DashboardScreen dashboardScreen = DashboardScreen.RideDashBoard;
                    // The summary is opened with false as its third argument, unlike the true
                    // passed by RideEndFragment.
                    LevelLayoutHelper.Companion.showLevel(activity, companion2.newInstance(intValue, dashboardScreen, false), "com.privalio.component.phoneasgps.fragment.RideSummaryFragment", null, 2131362314);
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        BaseBundle arguments = getArguments();
        // Bundle.getInt returns 0 when the key is absent, so arguments without WARNING_RIDE_ID
        // give ride id 0, not null.
        this.rideId = arguments == null ? null : Integer.valueOf(arguments.getInt("WARNING_RIDE_ID"));
        BaseBundle arguments2 = getArguments();
        this.fromProgress = arguments2 == null ? false : arguments2.getBoolean("FROM_PROGRESS");
        Number number = this.rideId;
        if (number != null) {
            int intValue = number.intValue();
            RideDetailsViewModel viewModel = getViewModel();
            if (viewModel != null) {
                // The load is requested before observeRide subscribes, and the second argument is
                // always false here.
                viewModel.loadRide(intValue, false);
            }
        }
        FragmentDetailsBinding fragmentDetailsBinding = this.binding;
        if (fragmentDetailsBinding != null) {
            TextView textFive = fragmentDetailsBinding.textFive;
            // Underline the text.
            textFive.setPaintFlags(textFive.getPaintFlags() | 8);
            // Starts with the flag set; the ride observer and onToggleClick may change it later.
            fragmentDetailsBinding.setFlag(Boolean.TRUE);
            // Hands this fragment to the binding as its ClickListener.
            fragmentDetailsBinding.setDetails(this);
            TextView textView = fragmentDetailsBinding.textFour;
            String string = getString(2131953217);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            textView.setText(MarkupSpansKt.colorAsteriskSpans(string, ContextCompat.getColor(requireContext(), 2131099731)));
            fragmentDetailsBinding.textTwo.setText(this.fromProgress ? getString(2131953183) : getString(2131952352));
        }
        observeRide();
    }

    @Override
    public void onToggleClick() {
        FragmentDetailsBinding fragmentDetailsBinding = this.binding;
        if (fragmentDetailsBinding == null) {
            return;
        }
        // A null flag counts as not true, so the first toggle from null sets it to true.
        fragmentDetailsBinding.setFlag(!Intrinsics.areEqual(fragmentDetailsBinding.getFlag(), Boolean.TRUE));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The keys must match those read in onViewCreated.
         */
        public final RideWarningFragment newInstance(boolean fromProgress, int rideId) {
            RideWarningFragment rideWarningFragment = new RideWarningFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("WARNING_RIDE_ID", rideId);
            bundle.putBoolean("FROM_PROGRESS", fromProgress);
            rideWarningFragment.setArguments(bundle);
            return rideWarningFragment;
        }
    }
}

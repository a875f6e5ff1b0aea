/*
 * Waits for the latest ride from a fragment-scoped BikeViewModel and, two seconds after each
 * emission, replaces itself with either a ride warning screen or a ride summary screen. The view
 * model factory reads the RideTracker held in settings, so onViewCreated must assign settings
 * before observeRide first resolves the lazy view model. Rides that land while the fragment is
 * stopped are parked in pendingRide and hasPendingRide, and onStart shows the parked ride once.
 * The paused flag, set by onStart and onStop, decides between showing a ride and parking it.
 */
package app.ride.ui;

import app.analytics.Analytics;
import app.base2.BaseFragment;
import app.rides.DashboardScreen;
import databinding.RideEndBinding;
import app.level.LevelLayoutHelper;
import animation.MarkupSpansKt;
import app.ride.tracking.RideTracker;
import app.common.utils.BitFlags;
import app.bike.viewmodel.BikeViewModel;
import app.bike.viewmodel.ServiceViewModelFactory;

import kotlin.Lazy;
import kotlin.Unit;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.privalio.drarorio.sdk.data.Ride;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class RideEndFragment extends BaseFragment<Object> {
    public static final Companion FACTORY = new Companion(null);
    private RideEndBinding binding;
    private boolean hasPendingRide;
    private Ride pendingRide;
    /**
     * Assigned in onViewCreated and read by createViewModelFactory; it is null until then.
     */
    private RideTracker settings;
    private final Lazy viewModelLazy$delegate;
    /**
     * Starts true, so a ride that arrives before onStart has run is held rather than shown.
     */
    private boolean paused = true;

    public RideEndFragment() {
        final RideEndFragment fragment = this;
        Function0 callback = () -> createViewModelFactory(fragment);
        final RideEndFragmentSupplier fragmentSupplier = new RideEndFragmentSupplier(fragment);
        // The view model is resolved lazily on the first getValue, from this fragment's own store,
        // so it lives as long as the fragment does.
        this.viewModelLazy$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BikeViewModel.class), new RideEndViewModelStoreSupplier(fragmentSupplier), this::getDefaultViewModelCreationExtras, callback);
    }

    private final BikeViewModel getViewModel() {
        return (BikeViewModel) this.viewModelLazy$delegate.getValue();
    }

    /**
     * The observer is bound to the view lifecycle owner, so emissions stop reaching onRideChanged
     * once the view is destroyed.
     */
    private final void observeRide() {
        LiveData latestRide = getViewModel().getLatestRide();
        LifecycleOwner owner = getViewLifecycleOwner();
        final RideEndFragment fragment = this;
        Function1 consumer = (Function1<Ride, Unit>) ride -> onRideChanged(fragment, ride);
        latestRide.observe(owner, new RideEndObserver(consumer));
    }

    /**
     * Each emission posts its own delayed task, and paused is checked when the task runs, not when
     * it is posted, so a ride that arrives while started but lands after onStop is parked.
     */
    private static final Unit onRideChanged(RideEndFragment this$0, Ride ride) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Handle the ride on the main thread after a 2 second delay.
        new Handler(Looper.getMainLooper()).postDelayed(() -> handleRideUpdate(this$0, ride), 2000L);
        return Unit.INSTANCE;
    }

    /**
     * pendingRide is kept in both branches; hasPendingRide is set only while paused, and onStart clears
     * it after showing the ride once.
     */
    private static final void handleRideUpdate(RideEndFragment this$0, Ride ride) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (this$0.paused) {
            // Keep the ride until the fragment is active again.
            this$0.hasPendingRide = true;
            this$0.pendingRide = ride;
        } else {
            this$0.pendingRide = ride;
            this$0.showRideSummary(ride);
        }
    }

    private final void showRideWarning(Ride ride) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Opens the warning screen with fromProgress true, so its continue action goes on to
            // the ride summary.
            LevelLayoutHelper.Companion.showLevel(activity, RideWarningFragment.FACTORY.newInstance(true, ride.getId()), "com.privalio.component.phoneasgps.fragment.RideWarningFragment", null, app.R.id.appContainer);
        }
    }

    /**
     * Pops the top back stack entry before choosing what to show, and does so even when ride is
     * null, in which case nothing further is shown.
     */
    private final void showRideSummary(Ride ride) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.getSupportFragmentManager().popBackStack();
            if (ride != null) {
                Number errorMask = ride.getErrorMask();
                // A warning needs a non-null errorMask plus either a non-empty activeBits result
                // or a distance under 100.0: a non-null mask with distance 50.0 gives the warning,
                // while a null mask with distance 50.0 gives the summary.
                if (errorMask != null && (!BitFlags.activeBits(errorMask.intValue()).isEmpty() || ride.getDistanceTraveled() < 100.0d)) {
                    showRideWarning(ride);
                    return;
                }
            }
            if (ride == null) {
                return;
            }
            ride.getId();
            LevelLayoutHelper.Companion.showLevel(activity, RideSummaryFragment.Companion.newInstance(ride.getId(), DashboardScreen.RideDashBoard, true), "com.privalio.component.phoneasgps.fragment.RideSummaryFragment", null, app.R.id.appContainer);
        }
    }

    private static final ViewModelProvider.Factory createViewModelFactory(RideEndFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Runs only when the store has no BikeViewModel yet, and it hands over whatever settings
        // holds at that moment.
        return new ServiceViewModelFactory(this$0.settings);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        RideEndBinding inflate = RideEndBinding.inflate(inflater, container, false);
        this.binding = inflate;
        if (inflate == null) {
            return null;
        }
        return inflate.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.INSTANCE.trackScreen("paag.rideEnd");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cleared first so that delayed tasks running from now on show rides directly.
        this.paused = false;
        if (this.hasPendingRide) {
            Ride ride = this.pendingRide;
            if (ride != null) {
                showRideSummary(ride);
            }
            // Cleared even when pendingRide was null, so a parked ride is shown at most once.
            this.hasPendingRide = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // From here until onStart runs again, incoming rides are held instead of shown.
        this.paused = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        RideTracker.Companion companion = RideTracker.Companion;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        // Must be assigned before observeRide below, which first resolves the view model whose
        // factory reads settings.
        this.settings = companion.getInstance(context);
        RideEndBinding rideEndBinding = this.binding;
        if (rideEndBinding != null) {
            TextView textView = rideEndBinding.textTitle;
            if (textView != null) {
                String string = getString(2131953219);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // The title string gets its asterisk-marked parts colored with a color resource.
                textView.setText(MarkupSpansKt.colorAsteriskSpans(string, ContextCompat.getColor(requireContext(), 2131099731)));
            }
        }
        observeRide();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Takes no arguments; every input comes from the shared BikeViewModel.
         */
        public final RideEndFragment newInstance() {
            return new RideEndFragment();
        }
    }
}

/*
 * Runs the screen shown while waiting for a bike to be paired. onViewCreated fills in the layout
 * and calls setupAnimation and then observePairingState. That starts a Timer which calls the view
 * model's startRegistration every 30 seconds while the bikeAdded LiveData is watched. When
 * bikeAdded turns true, onPairingChanged plays the animation, shows the paired state and cancels
 * the timer. onPause and onResume stop and restart polling through the pollingPaused flag, and the
 * connection callbacks move on to other screens or to the system settings.
 */
package cylevel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;

import animation.MarkupSpansKt;
import animation.ViewAnimations;

import app.action.ActivityContextAction;
import app.actions.AppState;
import app.actions.AppStore;
import app.analytics.Analytics;
import app.base2.BaseFragment;
import app.base2.SessionState;
import app.bike.activation.BikeRegistrationViewModel;
import app.bike.callback.ConnectionListener;
import app.callbacks.ActionCallbacks;
import app.databinding.ProfileBinding;
import app.databinding.ToggleRowBinding;
import app.features.BikePairingFeature;
import app.features.FeatureManager;

import com.airbnb.lottie.LottieAnimationView;
import com.privalio.R;
import com.privalio.activity.DashboardActivity;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;

import com.airbnb.lottie.model.KeyPath;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.concurrent.TimersKt;
import org.rekotlin.Store;

public final class BikePairingFragment extends BaseFragment<Object> implements SessionState, ConnectionListener, ActionCallbacks {
    /**
     * Holds the polling timer that is currently scheduled, or a cancelled one. It is set back to
     * null only after pairing succeeds.
     */
    private Timer refreshTimer = null;
    /**
     * True only when onPause cancelled an existing timer. It tells onResume to start polling
     * again.
     */
    private boolean pollingPaused = false;
    private ProfileBinding binding = null;
    /**
     * The view model is scoped to this fragment's own ViewModelStore, so it lives as long as the
     * fragment, not the activity.
     */
    private final Lazy viewModel;

    public BikePairingFragment() {
        super();

        // The owner producer returns this fragment, and the store provider asks it for its
        // ViewModelStore each time the lazy is resolved.
        OwnerProducer ownerProducer = new OwnerProducer(this);
        ViewModelStoreProvider storeProducer = new ViewModelStoreProvider(ownerProducer);
        // A null factory producer makes createViewModelLazy use the fragment's default view model
        // factory. The creation extras come from getDefaultViewModelCreationExtras.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BikeRegistrationViewModel.class), storeProducer, this::getDefaultViewModelCreationExtras, null);
    }

    public static final Factory FACTORY = new Factory(null);

    public final static class Factory {

        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Creates the fragment with an empty arguments bundle.
         */
        public final BikePairingFragment create() {
            Bundle args = new Bundle();
            BikePairingFragment fragment = new BikePairingFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public boolean isSignedIn() {
        // Always reports the user as not signed in.
        return false;
    }

    /**
     * A static accessor so the TimerTask, which runs on the timer thread, can reach the private
     * view model.
     */
    public static final BikeRegistrationViewModel viewModelOf(BikePairingFragment fragment) {
        return fragment.getViewModel();
    }

    private final BikeRegistrationViewModel getViewModel() {
        return (BikeRegistrationViewModel) this.viewModel.getValue();
    }

    /**
     * Does nothing until onCreateView has set the binding.
     */
    private void playAnimation() {
        if (binding != null) {
            LottieAnimationView animationView = binding.animationView;
            if (animationView != null) {
                animationView.playAnimation();
            }
        }
    }

    /**
     * Cancels any earlier timer first, so at most one polling timer runs from here. A cancelled
     * java.util.Timer cannot be scheduled again, so a new one is built each time.
     */
    private void startRefreshTimer() {
        Timer timer = this.refreshTimer;
        if (timer != null) {
            timer.cancel();
        }

        // The second argument is false, so the timer thread is not a daemon thread.
        Timer timer2 = TimersKt.timer("bike pairing refresh", false);
        // The first run starts at once (delay 0), and later runs follow every 30 * 1000 = 30000
        // ms. The task runs on the timer thread, not the main thread.
        timer2.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                viewModelOf(BikePairingFragment.this).startRegistration();
            }
        }, 0L, 30L * 1000L);
        this.refreshTimer = timer2;
    }

    /**
     * Loads the opening clip synchronously from raw resources and colours the dress layers.
     * Playback does not start here; playAnimation starts it once pairing succeeds.
     */
    private void setupAnimation(LottieAnimationView animationView) {
        // Set until the first repeat, when the listener switches to the fast animation
        BooleanRef flag = new BooleanRef();
        flag.element = true;
        AnimationRepeatListener listener = new AnimationRepeatListener(flag, this, animationView);
        LottieResult<LottieComposition> composition = LottieCompositionFactory.fromRawResSync(requireContext(), R.raw.bike_pairing_connecting);
        if (composition != null) {
            LottieComposition value = composition.getValue();
            if (value != null) {
                animationView.setComposition(value);
            }
        }
        MarkupSpansKt.bindColorFilter(animationView, new KeyPath("lady", "dress", "dress", "Fill 1", "**"),
                ContextCompat.getColor(requireContext(), R.color.fat_dark_red));

        // A repeat count of 1 plays the clip twice. The repeat between the two plays fires the
        // listener added below.
        animationView.setRepeatCount(1);
        animationView.addAnimatorListener(listener);
    }

    /**
     * Observing with the view's lifecycle owner ties updates to the current view. Because this
     * runs at the end of onViewCreated, every new view also starts a new polling timer.
     */
    private void observePairingState() {
        getViewModel().getBikeAdded()
                .observe(getViewLifecycleOwner(), new FunctionObserver<Boolean>(
                        bikeAdded -> onPairingChanged(this, bikeAdded)
                ));
        startRefreshTimer();
    }

    /**
     * Enables the layout's flag, shows the found text and shows the action button, which
     * onViewCreated had hidden. It does nothing without a binding.
     */
    private final void showPaired() {
        if (binding != null) {
            binding.setEnabledFlag(true);
            binding.subtitleView.setText(getString(R.string.bike_pairing_found));
            binding.actionButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called on the main thread by the LiveData observer. Only a true value acts: polling stops
     * for good and pollingPaused is cleared. A false value changes nothing, so polling continues.
     */
    private static final Unit onPairingChanged(BikePairingFragment fragment, Boolean bikeAdded) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (bikeAdded) {
            fragment.playAnimation();
            fragment.showPaired();
            if (fragment.refreshTimer != null) {
                Timer timer = fragment.refreshTimer;
                timer.cancel();
                fragment.refreshTimer = null;
            }
            // Cleared so that a later onResume does not start polling again after pairing.
            fragment.pollingPaused = false;
        }

        return Unit.INSTANCE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The binding is kept for the later lifecycle methods, which all check it for null.
        binding = ProfileBinding.inflate(inflater, container, false);
        return binding == null ? null : binding.getRoot();

    }

    @Override
    public void onUnpaired() {
        // Replaces the host's screen container with a FrameFragment created with true. Nothing
        // happens without a parent fragment.
        CyleVelFragment2 frameFragment = CyleVelFragment2.FACTORY.newInstance(true);
        Fragment parent = getParentFragment();
        if (parent != null) {
            FragmentManager manager = parent.getChildFragmentManager();
            if (manager != null) {
                new ViewAnimations().replaceFragmentAnimated(
                        manager,
                        R.id.container, frameFragment,
                        "com.privalio.component.cylevel.fragment.FrameFragment", true);
            }
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing DashboardActivity in the
     * task. The current activity is then finished, so back does not return to pairing. Nothing
     * happens while the fragment is detached.
     */
    @Override
    public void onPaired() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, DashboardActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    /**
     * Polling stops here and is restarted in onResume. A new view, through
     * observePairingState, also starts it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (this.refreshTimer != null) {
            Timer timer = this.refreshTimer;
            timer.cancel();
            // Set only when a timer existed. After pairing the field is null, so pausing then
            // leaves polling off. The cancelled timer stays in the field; cancelling it again in
            // startRefreshTimer has no effect.
            this.pollingPaused = true;
        }
    }

    /**
     * Stops polling when the view goes away but leaves pollingPaused as it was. The next
     * onViewCreated starts a new timer through observePairingState.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.refreshTimer != null) {
            Timer timer = this.refreshTimer;
            timer.cancel();
        }
    }


    /**
     * Hands back navigation to the global store as an ActivityContextAction built from the
     * activity and context. requireActivity and requireContext throw if the fragment is detached.
     */
    @Override
    public void handleBackPress() {
        Store<AppState> store = AppStore.getStore();
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        ActivityContextAction ctxAction = new ActivityContextAction(activity, context);
        store.dispatch(ctxAction);
    }

    /**
     * ACTION_APPLICATION_DETAILS_SETTINGS needs a "package:<name>" URI, which here points at this
     * app's own settings page.
     */
    @Override
    public void onConnectionError() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + requireActivity().getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Left empty, so the close action has no effect on this screen.
     */
    @Override
    public void onCloseClicked() {

    }

    /**
     * Polling restarts only if onPause had paused it. The notification toggle is read again on
     * each resume, so it reflects changes made in the system settings.
     */
    @Override
    public void onResume() {
        super.onResume();
        Analytics.INSTANCE.trackScreen("bikePairing.main");
        dismissKeyboard();
        if (this.pollingPaused) {
            this.pollingPaused = false;
            startRefreshTimer();
        }
        if (binding != null) {
            binding.setSelectedFlag(NotificationManagerCompat.from(requireContext()).areNotificationsEnabled());
        }
    }

    /**
     * Reads the waiting time in hours from the bike pairing feature, defaulting to 1 when the
     * manager or the feature is absent. The title and action button start hidden, and the layout
     * and the toggle row both get this fragment as their model.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        if (binding != null) {
            BikePairingFeature bikePairingFeature = null;
            int hours = 1;

            FeatureManager manager = FeatureManager.Companion.getInstance();
            if (manager != null) {
                bikePairingFeature = manager.getBikePairingFeature();
            }
            if (bikePairingFeature != null) {
                hours = bikePairingFeature.getHours();
            }

            ToggleRowBinding settingsBinding = binding.floaterCard;
            binding.setProfile(this);
            binding.setSelectedFlag(NotificationManagerCompat.from(requireContext()).areNotificationsEnabled());

            TextView subtitleView = binding.subtitleView;
            String subtitle = "";
            // Chooses the plural text only above 1. For example, hours = 3 formats
            // bike_pairing_subtitle with 3, while 1, 0 or a negative value uses the singular text.
            if (hours > 1) {
                String format = getString(R.string.bike_pairing_subtitle);
                Intrinsics.checkNotNullExpressionValue(format, "getString(...)");
                // hours is the only format argument.
                subtitle = String.format(format, Arrays.copyOf(new Object[]{hours}, 1));
                Intrinsics.checkNotNullExpressionValue(subtitle, "format(...)");
            } else {
                String format2 = getString(R.string.bike_pairing_subtitle_singular);
                Intrinsics.checkNotNullExpressionValue(format2, "getString(...)");
                subtitle = String.format(format2, Arrays.copyOf(new Object[]{hours}, 1));
                Intrinsics.checkNotNullExpressionValue(subtitle, "format(...)");
            }
            subtitleView.setText(subtitle);

            LottieAnimationView lottieView = binding.animationView;
            Intrinsics.checkNotNullExpressionValue(lottieView, "lottieView");
            setupAnimation(lottieView);

            binding.titleView.setText(getString(R.string.wn_joined_bike));
            // The title stays hidden, and showPaired reveals only the action button.
            binding.titleView.setVisibility(View.GONE);
            binding.actionButton.setVisibility(View.GONE);
            settingsBinding.setModel(this);

            // The title is null when the fragment has no context.
            settingsBinding.setTitle(getContext() == null ? null : getContext().getString(R.string.notifications_action));
            settingsBinding.closeButton.setVisibility(View.GONE);

        }
        // Runs even when there is no binding, so polling starts whenever a view is created.
        observePairingState();

    }
}

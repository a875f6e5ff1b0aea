/*
 * Decides where the app goes on start, from a chain of checks each time the fragment resumes.
 * onResume fetches remote config, and the fetch callback asks MainPresenter to check the session.
 * routeNextScreen then shows, at most one, the account-deleted survey, an error screen, or an
 * update screen; if none applies, it observes the presenter's auth state. Each MainEvent sends the
 * user to a screen once per view, saves a preference, or requests the FCM token, whose value goes
 * back to the presenter. Static flags shared by all instances keep the error and update screens to
 * one showing until Companion resets them.
 */
package app.home;

import app.base2.BaseFragment;

import config.ConfigKey;

import app.databinding.HomeBinding;

import fragment.error.ErrorFragment;

import app.features.FeatureManager;
import app.features.FeatureModel;
import app.features.GenericErrorFeature;

import logging.Logger;

import app.main.MainPresenter;

import app.navigation.ActivityNavigator;

import ui.newversion.NewVersionFragment;

import prefs.AppPrefs;

import routing.MainEvent;

import app.common.utils.UiUtils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.RemoteConfigKt;
import com.google.gson.Gson;

import java.util.Map;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class HomeFragment extends BaseFragment<Object> {
    /**
     * Static, so once the error screen has been shown, later HomeFragment instances skip it until
     * setErrorShown(false) is called.
     */
    private static boolean errorShown;
    /**
     * Static in the same way as errorShown, reset through setNewVersionShown.
     */
    private static boolean newVersionShown;
    public static final Companion Companion = new Companion();

    /**
     * Set in onCreateView and read in onViewCreated.
     */
    private HomeBinding binding;
    /**
     * Specifies action to move to
     */
    private String moveToAction = "";
    /**
     * Specifies shortcut screen to be shown
     */
    private String shortcut;
    /**
     * Live data for the [MainEvent]
     */
    private LiveData<MainEvent> state;
    /**
     * Lazily created MainPresenter instance
     */
    private final Lazy viewModel$delegate;
    /**
     * Tracks the navigation
     */
    private boolean navigated;
    /**
     * Tracks the task for fcm token update
     */
    private boolean tokenRequested;

    public static final class Companion {
        private Companion() {
        }

        public final HomeFragment newInstance(Bundle extras) {
            HomeFragment fragment = new HomeFragment();
            fragment.setArguments(extras);
            return fragment;
        }

        public final void setErrorShown(boolean isShown) {
            HomeFragment.errorShown = isShown;
        }

        public final void setNewVersionShown(boolean isShown) {
            HomeFragment.newVersionShown = isShown;
        }
    }

    /**
     * Invokes the function with one argument; used to forward the token from the success listener.
     */
    private static final void callFunction(Function1 function, Object p1) {
        function.invoke(p1);
    }

    /**
     * Success path of the token request: skips registration while the fragment is being removed
     * and still has a context, and otherwise passes the token to the presenter.
     */
    private static final Unit storeFcmToken(HomeFragment this$0, String it) {
        if (this$0.isRemoving() && this$0.getContext() != null) {
            return Unit.INSTANCE;
        }
        MainPresenter viewModel = this$0.getViewModel();
        viewModel.registerFcmToken(it);
        return Unit.INSTANCE;
    }

    /**
     * The first call creates the presenter through the lazy delegate built in the constructor;
     * later calls return the same instance.
     */
    private final MainPresenter getViewModel() {
        return (MainPresenter) this.viewModel$delegate.getValue();
    }

    /**
     * Builds the view model lazily: FragmentProducer supplies this fragment and
     * ViewModelStoreProducer takes its store, so the MainPresenter is scoped to this fragment.
     * Creation extras come from getDefaultViewModelCreationExtras and no factory producer is
     * given.
     */
    public HomeFragment() {
        FragmentProducer ownerProducer = new FragmentProducer(this);
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainPresenter.class), new ViewModelStoreProducer(ownerProducer), this::getDefaultViewModelCreationExtras, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Written on every onCreate.
        AppPrefs.getPrefs(requireContext()).edit().putBoolean("no_internet_first_shown", true).apply();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HomeBinding binding = HomeBinding.inflate(inflater, container, false);
        this.binding = binding;
        if (binding != null) {
            return binding.getRoot();
        }
        return null;
    }

    /**
     * Fetches the remote config and applies the features it contains
     */
    private final void fetchRemoteConfig() {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // Runs asynchronously; the activity-scoped listener is removed if the activity stops
        // before the fetch completes.
        config.fetchAndActivate().addOnCompleteListener(requireActivity(), task -> onRemoteConfigFetched(this, task));
        ConfigKey key = ConfigKey.FEATURES;
        // Read right after the fetch starts, so it sees the config values already active, not the
        // ones this fetch will bring.
        if (key != null && key.getKey() != null) {
            FeatureModel model = new Gson().fromJson(RemoteConfigKt.get(config, key.getKey()).asString(), FeatureModel.class);
            if (model != null) {
                FeatureManager manager = FeatureManager.Companion.getInstance();
                if (manager != null) {
                    manager.setFeature(model);
                }
            }
        }
    }

    /**
     * Runs whether or not the fetch succeeded; only the log line differs. The routing flag comes
     * from a boolean resource and stays false when no activity is attached.
     */
    private static final void onRemoteConfigFetched(HomeFragment this$0, Task task) {
        boolean enabled = false;
        if (task.isSuccessful()) {
            Boolean result = (Boolean) task.getResult();
            Logger.INSTANCE.log("Config params updated: " + result);
        } else {
            Logger.INSTANCE.log("Config params updated: failed");
        }
        Context context = this$0.getActivity();
        if (context != null) {
            Resources resources = context.getResources();
            if (resources != null) {
                enabled = resources.getBoolean(2131034118);
            }
        }
        this$0.getViewModel().checkSessionAndRoute(enabled);
    }

    /**
     * Requests the FCM token if required
     */
    private final void requestFcmToken() {
        // tokenRequested allows a single request until onPause clears it, so repeated CheckToken states
        // do not start more tasks.
        if (!isRemoving() && !tokenRequested && getContext() != null) {
            // Set before the task starts, so states that arrive before the token cannot start a
            // second request.
            tokenRequested = true;
            Task task = FirebaseMessaging.getInstance().getToken();
            Function1<String, Unit> consumer = token -> storeFcmToken(this, token);
            // Only success is handled; on failure the flag stays set until onPause clears it.
            task.addOnSuccessListener(result -> callFunction(consumer, result));
        }
    }

    /**
     * Routes to the next appropriate screen
     */
    private final void routeNextScreen() {
        // Nothing is routed while getView() returns null.
        if (getView() == null) {
            return;
        }

        // The survey flag comes first, and while it is set nothing else is checked or observed.
        if (AppPrefs.getPrefs(requireActivity()).getBoolean("showAccountDeletedSurvey", false)) {
            ActivityNavigator navigator = ActivityNavigator.INSTANCE;
            FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
            navigator.showAccountDeleted(fragmentManager);
            return;
        }
        FeatureManager feature = FeatureManager.Companion.getInstance();
        GenericErrorFeature alerts;
        Map errorList;
        if (feature != null && (alerts = feature.getAlertsFeature()) != null) {
            errorList = alerts.getErrorStrings();
        } else {
            errorList = null;
        }
        // Shown only when the alerts feature has at least one error string and the static flag is
        // clear; the flag is set after the screen is requested.
        if (errorList != null && !errorList.isEmpty() && !errorShown) {
            showErrorFragment();
            errorShown = true;
            return;
        }
        UiUtils uiUtils = UiUtils.INSTANCE;
        FragmentActivity requireActivity = requireActivity();
        // Checks with the default values for the optional arguments
        if (uiUtils.isAppUpdateRequired(requireActivity, null, null, null) && !newVersionShown) {
            showNewVersionFragment();
            // Marked right away so later resumes of any instance do not show the update screen
            // again.
            newVersionShown = true;
            return;
        }
        // Every call adds a fresh observer. onDestroyView removes all observers for the view lifecycle owner.
        LiveData liveData = getViewModel().getAuthState();
        // Kept so onDestroyView can remove this view's observers from the same LiveData.
        this.state = liveData;
        if (liveData != null) {
            LifecycleOwner owner = getViewLifecycleOwner();
            Function1<MainEvent, Unit> consumer = homeState -> onStateChanged(this, homeState);
            // Tied to the view lifecycle owner, so events reach onStateChanged only while the view
            // is at least started.
            liveData.observe(owner, new LiveDataObserver(consumer));
        }
    }

    /**
     * navigated makes each navigating state act once per view, and onDestroyView resets it. UserFound and
     * CheckToken never set it, so they may repeat. A null state throws.
     */
    private static final Unit onStateChanged(HomeFragment this$0, MainEvent homeState) {
        if (homeState == null) {
            throw new NoWhenBranchMatchedException();
        }
        switch (homeState) {
            // Starts the welcome tour on the host activity, and only if one is attached.
            case Authentication: {
                if (this$0.navigated) {
                    return Unit.INSTANCE;
                }
                this$0.navigated = true;
                FragmentActivity activity = this$0.getActivity();
                if (activity != null) {
                    ActivityNavigator.INSTANCE.showWelcomeTour(activity);
                }
                break;
            }
            case UserFound:
                // Saves the user_found flag without navigating.
                AppPrefs.getPrefs(this$0.requireContext()).edit().putBoolean("user_found", true).apply();
                break;
            case Forward: {
                if (this$0.navigated) {
                    return Unit.INSTANCE;
                }
                this$0.navigated = true;
                ActivityNavigator navigator = ActivityNavigator.INSTANCE;
                FragmentActivity requireActivity = this$0.requireActivity();
                // Passes the shortcut, which is null unless SHORTCUT_ENABLED was set, and
                // moveToAction, which is the empty string unless onViewCreated stored one.
                navigator.moveForward(requireActivity, this$0.shortcut, this$0.moveToAction);
                break;
            }
            case SendToPrivacyStatement: {
                if (this$0.navigated) {
                    return Unit.INSTANCE;
                }
                this$0.navigated = true;
                ActivityNavigator navigator = ActivityNavigator.INSTANCE;
                FragmentManager supportFragmentManager = this$0.requireActivity().getSupportFragmentManager();
                // Shows the login screen through the activity's fragment manager.
                navigator.showLogin(supportFragmentManager);
                break;
            }
            case BikeCreate:
                if (this$0.navigated) {
                    return Unit.INSTANCE;
                }
                this$0.navigated = true;
                this$0.showBikeCreate();
                break;
            case CheckToken:
                // Goes through requestFcmToken, so a repeated CheckToken starts no second request.
                this$0.requestFcmToken();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows the error fragment
     */
    private final void showErrorFragment() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ErrorFragment fragment = ErrorFragment.Companion.newInstance$default(ErrorFragment.Companion, null, null, 3, null);
            // Replaces the contents of the activity's container, adds the change to the back stack
            // under the given name, and commits even if the activity state has already been saved.
            activity.getSupportFragmentManager().beginTransaction().replace(2131362843, fragment).addToBackStack("com.privalio.component.errorlogging.ErrorFragment").commitAllowingStateLoss();
        }
    }

    /**
     * Shows the new version fragment
     */
    private final void showNewVersionFragment() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            NewVersionFragment fragment = NewVersionFragment.Companion.newInstance(null);
            // Same pattern as showErrorFragment, with its own back stack name.
            activity.getSupportFragmentManager().beginTransaction().replace(2131362843, fragment).addToBackStack("com.privalio.component.newversionavailable.NewVersionAvailableFragment")
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Begins the bike creation process
     */
    private final void showBikeCreate() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Does nothing when no activity is attached.
            ActivityNavigator.INSTANCE.showBikeRegistration(activity, true, false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the next view navigate once again.
        this.navigated = false;
        LiveData<MainEvent> liveData = this.state;
        if (liveData != null) {
            // Removes the observers tied to the view lifecycle owner being destroyed, so a
            // recreated view does not get extra deliveries from old observers.
            liveData.removeObservers(getViewLifecycleOwner());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Allows one new token request after the next resume.
        this.tokenRequested = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Config is fetched before routing, but its callback arrives later, so routeNextScreen
        // runs with the feature values active at this moment.
        fetchRemoteConfig();
        routeNextScreen();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HomeBinding binding = this.binding;
        if (binding != null) {
            binding.version.setText("v 16.40.0 b 42273");
            Bundle arguments = getArguments();
            // The shortcut is read only when SHORTCUT_ENABLED is true in the arguments.
            if (arguments != null && arguments.getBoolean("SHORTCUT_ENABLED", false)) {
                Bundle shortcutArguments = getArguments();
                this.shortcut = shortcutArguments != null ? shortcutArguments.getString("SHORTCUT") : null;
            }
            Bundle arguments2 = getArguments();
            String action = arguments2 != null ? arguments2.getString("move_to_action") : null;
            Bundle arguments3 = getArguments();
            // A missing bike_id reads as 0.
            Integer bikeId = arguments3 != null ? Integer.valueOf(arguments3.getInt("bike_id", 0)) : null;
            // An action is kept only if it is activity_view, or friends_view or digital_lock_view
            // with a non-zero bike_id; any other case raises the content view to elevation 12. For
            // example, friends_view with no bike_id gives 0, so the elevation is set, while
            // friends_view with id 5 is stored instead.
            if (action == null || !(((Intrinsics.areEqual(action, "friends_view") || Intrinsics.areEqual(action, "digital_lock_view")) && (bikeId == null || bikeId.intValue() != 0)) || Intrinsics.areEqual(action, "activity_view"))) {
                ViewCompat.setElevation(binding.contentView, (float) 12);
            } else {
                // Read later by the Forward case and passed on to moveForward.
                this.moveToAction = action;
            }
        }
    }
}

/*
 * Singleton that swaps the screens of the Bluetooth bike onboarding flow. showBluetoothOnBoarding
 * puts the host fragment into an activity-level container. Every other show method resolves the
 * calling fragment's parent and replaces R.id.container in that parent's child fragment manager
 * with the next step, handing the back-stack flag on to ViewAnimations. Those methods therefore
 * only act when called from a fragment nested in a parent whose child manager holds
 * R.id.container. PermissionResultHandler turns a Boolean outcome into either the photo step or
 * the no-internet screen.
 */
package app.dorretia;

import app.analytics.Analytics;

import animation.ViewAnimations;

import app.bike.picture.BikeCreatedFragment;

import cylevel.BluetoothConnectFragment;
import cylevel.PermissionHostFragment;
import cylevel.BluetoothPermissionFragment;
import cylevel.BluetoothSearchErrorFragment;
import cylevel.BluetoothSearchingFragment;
import cylevel.BluetoothPermissionFragment2;
import cylevel.BikePhotoFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.privalio.R;
import com.privalio.activity.MainActivity;

import prefs.AppPrefs;

import dispatch.BooleanResultDispatcher;

import app.status.BikeSearchResult;
import app.status.LocationRequirement;

import app.common.utils.UiUtils;

import java.util.List;
import java.util.Objects;

public final class CyleVelNavigator {

    /**
     * The only instance, since the constructor is private; PermissionResultHandler also navigates
     * through this field.
     */
    public static final CyleVelNavigator instance = new CyleVelNavigator();

    private CyleVelNavigator() {
    }

    /**
     * Navigates to the bluetooth onboarding fragments
     * @param activity The activity to perform this on
     */
    public final void showBluetoothOnBoarding(FragmentActivity activity, boolean directStart, boolean saveToBackStack) {
        // Only a MainActivity is scanned for the registration fragment; for any other activity
        // registrationShown stays false.
        boolean isMainActivity = activity instanceof MainActivity;
        int containerId;
        boolean registrationShown = false;
        if (isMainActivity) {
            List<Fragment> fragments = ((MainActivity) activity).getSupportFragmentManager().getFragments();
            // Matching is by exact tag string, so the registration fragment is found only if it
            // was added under this tag; the loop stops at the first match.
            for (Fragment child : fragments) {
                if (Objects.equals(child.getTag(), "com.privalio.component.cylevel.activity.BikeRegistrationFragment")) {
                    registrationShown = true;
                    break;
                }
            }
        }
        // Inside the bike registration flow the onboarding goes into the child container
        if (registrationShown) {
            containerId = R.id.MAChildContainer;
        } else {
            // Outside registration the container depends on the activity type: MainActivity gets
            // R.id.MAFullscreenContainer, any other activity gets R.id.IFullscreenContainer.
            containerId = isMainActivity ? R.id.MAFullscreenContainer : R.id.IFullscreenContainer;
        }

        ViewAnimations animations = new ViewAnimations();
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        // directStart goes to the host fragment's factory and saveToBackStack is handed to
        // ViewAnimations unchanged; the host is always added under the same fixed tag.
        animations.replaceFragmentAnimated(supportFragmentManager, containerId, PermissionHostFragment.FACTORY.newInstance(directStart), "com.privalio.component.cylevel.fragment.BluetoothOnBoardingFragment", saveToBackStack);
    }

    /**
     * Puts the permission screen into R.id.container, asking for location to be switched on. It is
     * never saved to the back stack. Nothing happens when getParentFragment() or getChildFragmentManager() yields null.
     */
    public final void showBluetoothPermission(Fragment fragment) {
        Fragment parent = fragment.getParentFragment();
        if (parent != null) {
            FragmentManager manager = parent.getChildFragmentManager();
            if (manager != null) {
                (new ViewAnimations()).replaceFragment(manager, R.id.container, BluetoothPermissionFragment.FACTORY.create(LocationRequirement.SwitchOn), "com.privalio.component.cylevel.fragment.BluetoothPermissionFragment", false);
            }
        }

    }

    /**
     * Same guard as the other show methods: this is a silent no-op when getParentFragment() or getChildFragmentManager() yields null.
     */
    public final void showBluetoothSearching(Fragment fragment, boolean saveBackStack) {
        Fragment parent = fragment.getParentFragment();
        if (parent != null) {
            FragmentManager manager = parent.getChildFragmentManager();
            if (manager != null) {
                (new ViewAnimations()).replaceFragmentAnimated(manager, R.id.container, BluetoothSearchingFragment.FACTORY.create(), "com.privalio.component.cylevel.fragment.BluetoothSearchingFragment", saveBackStack);
            }
        }

    }

    public final void showBluetoothConnect(Fragment fragment, boolean saveBackStack) {
        Fragment parent = fragment.getParentFragment();
        if (parent != null) {
            FragmentManager manager = parent.getChildFragmentManager();
            if (manager != null) {
                (new ViewAnimations()).replaceFragmentAnimated(manager, R.id.container, BluetoothConnectFragment.FACTORY.create(), "com.privalio.component.cylevel.fragment.BluetoothConnectFragment", saveBackStack);
            }
        }

    }

    public final void showBluetoothSearchSuccess(Fragment fragment, boolean saveBackStack) {
        Fragment parent = fragment.getParentFragment();
        if (parent != null) {
            FragmentManager manager = parent.getChildFragmentManager();
            if (manager != null) {
                (new ViewAnimations()).replaceFragmentAnimated(manager, R.id.container, BluetoothConnectFragment.FACTORY.create(), "com.privalio.component.cylevel.fragment.BluetoothSearchSuccessFragment", saveBackStack);
            }
        }

    }

    public final void showBluetoothTroubleshooting(Fragment fragment, boolean saveBackStack) {
        Fragment parent = fragment.getParentFragment();
        if (parent != null) {
            FragmentManager manager = parent.getChildFragmentManager();
            if (manager != null) {
                (new ViewAnimations()).replaceFragmentAnimated(manager, R.id.container, BluetoothPermissionFragment2.FACTORY.newInstance(), "com.privalio.component.cylevel.fragment.BluetoothTroubleshootingFragment", saveBackStack);
            }
        }

    }

    /**
     * searchResult is passed to the error screen's factory, so the error screen is built from the
     * outcome of the failed search.
     */
    public final void showBluetoothSearchError(Fragment fragment, BikeSearchResult searchResult, boolean saveBackStack) {
        Fragment parent = fragment.getParentFragment();
        if (parent != null) {
            FragmentManager manager = parent.getChildFragmentManager();
            if (manager != null) {
                (new ViewAnimations()).replaceFragmentAnimated(manager, R.id.container, BluetoothSearchErrorFragment.FACTORY.create(searchResult), "com.privalio.component.cylevel.fragment.BluetoothSearchErrorFragment", saveBackStack);
            }
        }

    }

    /**
     * bool is the back-stack flag handed to ViewAnimations; PermissionResultHandler always passes
     * true.
     */
    public final void showAddPictureFragment(Fragment fragment, boolean bool) {
        // The in_in_ble_onboarding flag is cleared before the parent guard, so it is reset even
        // when no child manager is found and no screen changes. apply() writes the change
        // asynchronously.
        AppPrefs.getPrefs(fragment.requireContext()).edit().putBoolean("in_in_ble_onboarding", false).apply();
        Fragment parent = fragment.getParentFragment();
        if (parent != null) {
            FragmentManager manager = parent.getChildFragmentManager();
            if (manager != null) {
                (new ViewAnimations()).replaceFragmentAnimated(manager, R.id.container, BikePhotoFragment.FACTORY.create(), "com.privalio.component.cylevel.fragment.NewAddPictureFragment", bool);
            }
        }

    }

    public final void checkBluetoothPermission(Fragment fragment) {
        // Wraps the fragment in a PermissionResultHandler and gives it to a new
        // BooleanResultDispatcher; the outcome is handled in onResult below.
        new BooleanResultDispatcher(new PermissionResultHandler(fragment));
    }

    public final void showBikeProfile(Fragment fragment, boolean saveBackStack, String bikeUrl, int bikeId) {
        // The profile fragment is built before the guard, so it is created even when the parent is
        // missing and the call then does nothing.
        BikeCreatedFragment profileFragment = BikeCreatedFragment.Companion.newInstance(bikeUrl, bikeId);
        Fragment parent = fragment.getParentFragment();
        if (parent != null) {
            FragmentManager manager = parent.getChildFragmentManager();
            if (manager != null) {
                (new ViewAnimations()).replaceFragmentAnimated(manager, R.id.container, profileFragment, "view_bike_profile", saveBackStack);
            }
        }

    }

    /**
     * Callback that maps a Boolean outcome to the next navigation step for the fragment it holds.
     */
    public static final class PermissionResultHandler implements BooleanResultDispatcher.BooleanResultCallback {

        final Fragment fragment;

        PermissionResultHandler(Fragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onResult(Boolean result) {
            // Boolean.TRUE.equals treats null like false: null or false shows the no-internet
            // screen, true opens the photo step saved to the back stack.
            if (!Boolean.TRUE.equals(result)) {
                FragmentActivity activity = fragment.getActivity();
                // getActivity() is null when the fragment is not attached; in that case nothing is
                // shown.
                if (activity != null) {
                    UiUtils.INSTANCE.showNoInternetScreen(activity);
                }
            } else {
                CyleVelNavigator.instance.showAddPictureFragment(fragment, true);
            }
        }
    }

}

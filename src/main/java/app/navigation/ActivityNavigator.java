/*
 * Routes a FragmentActivity to the next screen through the single shared INSTANCE. moveForward is
 * the main entry point: it reads the current bike from the AppStore state and the default shared
 * preferences, and clears a stale share date. It then opens the BranoVo dashboard for a stolen
 * bike, Bluetooth onboarding while the onboarding flag is set, or else openDashboard. Each
 * fragment helper replaces a container with a new fragment and adds the transaction to the back
 * stack under a fixed name, so Back returns to the previous screen.
 */
package app.navigation;

import app.actions.AppState;
import app.actions.AppStore;
import app.cylevel.CyleVelFragment;
import app.dorretia.CyleVelNavigator;
import account.deletion.AccountDeletionSurveyFragment;
import app.ixrolin.IxroLinFragment;
import app.data.lookup.BranoVoInfo;
import app.branovo.ui.BranoVoFragment;
import app.welcome.WelcomeFragment;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;

import com.privalio.R;
import com.privalio.activity.DashboardActivity;
import com.privalio.activity.MainActivity;
import com.privalio.component.widgets.BikeDetailsWidget;
import com.privalio.drarorio.sdk.data.Bike;
import timber.log.Timber;
import androidx.preference.PreferenceManager;

public final class ActivityNavigator {
    public static final ActivityNavigator INSTANCE = new ActivityNavigator();

    private ActivityNavigator() {}

    /**
     * Finishes the caller and starts DashboardActivity. SHORTCUT_ENABLED is true exactly when
     * shortcut is non-null, so a null shortcut sends false together with a null SHORTCUT extra.
     */
    public final void openDashboard(FragmentActivity activity, String shortcut, String moveToAction) {
        activity.finish();
        Intent intent = new Intent(activity, DashboardActivity.class);
        intent.addFlags(268468224);
        intent.putExtra("SHORTCUT_ENABLED", shortcut != null);
        intent.putExtra("SHORTCUT", shortcut);
        intent.putExtra("move_to_action", moveToAction);
        activity.startActivity(intent);
        // Redraws every placed BikeDetailsWidget after the switch by looking up its ids and
        // calling onUpdate directly on a fresh provider instance, instead of waiting for a system
        // update broadcast.
        int[] appWidgetIds = AppWidgetManager.getInstance(activity.getApplication())
                .getAppWidgetIds(new ComponentName(activity.getApplication(), BikeDetailsWidget.class));
        BikeDetailsWidget bikeDetailsWidget = new BikeDetailsWidget();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(activity);
        bikeDetailsWidget.onUpdate(activity, appWidgetManager, appWidgetIds);
    }

    private final void showBranoVoDashboard(FragmentActivity activity) {
        // The fragment goes into container_home inside MainActivity and into
        // docked_home_to_bykvaronCard in any other activity.
        int containerId = activity instanceof MainActivity ? R.id.container_home : R.id.docked_home_to_bykvaronCard;
        BranoVoFragment branoVoFragment = BranoVoFragment.FACTORY.newInstance();
        // Unlike the other helpers here, this uses commit(), so a call made after the activity has
        // saved its state throws IllegalStateException instead of silently losing the change.
        activity.getSupportFragmentManager().beginTransaction().replace(containerId, branoVoFragment).addToBackStack("com.privalio.component.branovo.fragment.BranoVoDashboardFragment").commit();
    }

    /**
     * Fills in defaults from a bit mask: bit 2 nulls shortcut and bit 4 nulls moveToAction. For
     * example, mask 6 calls moveForward(activity, null, null), while mask 0 passes both arguments
     * through.
     */
    public static void moveForward$default(ActivityNavigator activityNavigator, FragmentActivity activity, String shortcut, String moveToAction, int mask, Object handler) {
        if ((mask & 2) != 0) {
            shortcut = null;
        }
        if ((mask & 4) != 0) {
            moveToAction = null;
        }
        activityNavigator.moveForward(activity, shortcut, moveToAction);
    }

    public static final void openMain(FragmentActivity activity) {
        // When MainActivity restarts itself, it finishes and relaunches with its own intent.
        // overridePendingTransition(0, 0) follows each step, so neither the exit nor the entry is
        // animated.
        if (activity instanceof MainActivity) {
            activity.finish();
            activity.overridePendingTransition(0, 0);
            activity.startActivity(activity.getIntent());
            activity.overridePendingTransition(0, 0);
            return;
        }
        // From any other activity, this starts MainActivity and then finishes the caller.
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(67108864);
        activity.startActivity(intent);
        activity.finish();
    }

    public final void showBikeRegistration(FragmentActivity activity, boolean registrationFlag, boolean secondaryFlag) {
        int containerId = activity instanceof MainActivity ? R.id.container_home : R.id.docked_home_to_bykvaronCard;
        CyleVelFragment cyleVelFragment = CyleVelFragment.Companion.newInstance(registrationFlag, secondaryFlag);
        activity.getSupportFragmentManager().beginTransaction().replace(containerId, cyleVelFragment).addToBackStack("com.privalio.component.cylevel.activity.BikeRegistrationFragment").commitAllowingStateLoss();
    }

    /**
     * Bit 2 of mask resets secondaryFlag to false; registrationFlag has no default and is always
     * passed through.
     */
    public static void showBikeRegistration$default(ActivityNavigator activityNavigator, FragmentActivity activity, boolean registrationFlag, boolean secondaryFlag, int mask, Object handler) {
        if ((mask & 2) != 0) {
            secondaryFlag = false;
        }
        activityNavigator.showBikeRegistration(activity, registrationFlag, secondaryFlag);
    }

    public final void showWelcomeTour(FragmentActivity activity) {
        WelcomeFragment welcomeFragment = WelcomeFragment.FACTORY.newInstance();
        // There is no MainActivity check here, so this relies on the calling activity's layout
        // having container_home.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container_home, welcomeFragment).addToBackStack("com.privalio.component.welcometour.WelcomePagesFragment").commitAllowingStateLoss();
    }

    public final void moveForward(FragmentActivity activity, String shortcut, String moveToAction) {
        // A null bike skips both the share-date cleanup and the stolen branch and goes straight to
        // the onboarding check.
        Bike bike = ((AppState) AppStore.getStore().getState()).getBikeState().getBike();
        // 0L is returned when share_date was never stored, and the cleanup below treats it as no
        // date.
        long shareDate = PreferenceManager.getDefaultSharedPreferences(activity).getLong("share_date", 0L);
        // A stored share date is dropped once the bike is no longer stolen, and the share date and
        // note in BranoVoInfo are cleared with it.
        if (bike != null && !bike.getStolen() && shareDate != 0L) {
            PreferenceManager.getDefaultSharedPreferences(activity).edit().remove("share_date").apply();
            // The result is null-checked, so the share date and note are cleared only when an
            // instance comes back.
            BranoVoInfo branoVoInfo = BranoVoInfo.Companion.getOrCreate(null, activity);
            if (branoVoInfo != null) {
                branoVoInfo.setShareDate(null);
                branoVoInfo.setNote(null);
            }
        }
        // A stolen bike takes priority: a stolen bike with in_in_ble_onboarding true still opens
        // the BranoVo dashboard.
        if (bike != null && bike.getStolen()) {
            showBranoVoDashboard(activity);
            return;
        }
        // in_in_ble_onboarding defaults to false, so with no stored value the dashboard opens.
        // shortcut and moveToAction reach only openDashboard, never onboarding.
        if (PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("in_in_ble_onboarding", false)) {
            CyleVelNavigator.instance.showBluetoothOnBoarding(activity, false, false);
        } else {
            Timber.Forest.d("\u21e2 Moving forward");
            openDashboard(activity, shortcut, moveToAction);
        }
    }

    /**
     * Takes a FragmentManager instead of an activity, so the caller chooses the manager; the
     * fragment always goes into container_home.
     */
    public final void showAccountDeleted(FragmentManager manager) {
        AccountDeletionSurveyFragment accountDeletedFragment = AccountDeletionSurveyFragment.Companion.newInstance();
        manager.beginTransaction().replace(R.id.container_home, accountDeletedFragment).addToBackStack("com.privalio.component.deleteaccount.fragments.AccountDeletedFragment").commitAllowingStateLoss();
    }

    public final void showLogin(FragmentManager manager) {
        IxroLinFragment loginMainFragment = IxroLinFragment.factory.newInstance(true);
        manager.beginTransaction().replace(R.id.container_home, loginMainFragment).addToBackStack("com.privalio.component.login.LoginMainFragment").commitAllowingStateLoss();
    }
}

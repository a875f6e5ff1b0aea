package app.navigation;

import app.actions.AppState;
import app.actions.AppStore;
import app.cylevel.CyleVelFragment;
import app.dorretia.CyleVelNavigator;
import deleteaccount.AccountDeletedFragment;
import login.LoginMainFragment;
import app.data.lookup.BranoVoInfo;
import app.branovo.ui.BranoVoFragment;
import app.welcome.WelcomeFragment;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.h_2;

import com.privalio.R;
import com.privalio.activity.DashboardActivity;
import com.privalio.activity.MainActivity;
import com.privalio.component.widgets.BikeDetailsWidget;
import com.privalio.drarorio.sdk.data.Bike;

public final class ActivityNavigator {
    public static final ActivityNavigator INSTANCE = new ActivityNavigator();

    private ActivityNavigator() {}

    private final void openDashboard(h_2 activity, String shortcut, String moveToAction) {
        activity.finish();
        Intent intent = new Intent(activity, DashboardActivity.class);
        // NEW_TASK | CLEAR_TASK starts the dashboard as the only activity in a fresh task, so Back
        // cannot return to the screens before it.
        intent.addFlags(268468224);
        intent.putExtra("SHORTCUT_ENABLED", shortcut != null);
        intent.putExtra("SHORTCUT", shortcut);
        intent.putExtra("move_to_action", moveToAction);
        activity.startActivity(intent);
        // Every placed bike widget is refreshed after the dashboard starts. With no widget placed,
        // the id array is empty.
        int[] appWidgetIds = AppWidgetManager.getInstance(activity.getApplication())
                .getAppWidgetIds(new ComponentName(activity.getApplication(), BikeDetailsWidget.class));
        BikeDetailsWidget bikeDetailsWidget = new BikeDetailsWidget();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(activity);
        bikeDetailsWidget.onUpdate(activity, appWidgetManager, appWidgetIds);
    }

    private final void showBranoVoDashboard(h_2 activity) {
        // MainActivity uses container_home, and every other activity gets the docked container.
        int containerId = activity instanceof MainActivity ? R.id.container_home : R.id.docked_home_to_bykvaronCard;
        BranoVoFragment branoVoFragment = BranoVoFragment.INSTANCE.newInstance();
        activity.f0().q().r(containerId, branoVoFragment).g("com.privalio.component.branovo.fragment.BranoVoDashboardFragment").i();
    }

    /**
     * Mask bit 2 resets shortcut and bit 4 resets moveToAction to null, ignoring the values passed
     * for them.
     */
    public static void moveForward$default(ActivityNavigator activityNavigator, h_2 activity, String shortcut, String moveToAction, int mask, Object handler) {
        if ((mask & 2) != 0) {
            shortcut = null;
        }
        if ((mask & 4) != 0) {
            moveToAction = null;
        }
        activityNavigator.moveForward(activity, shortcut, moveToAction);
    }

    public final void openMain(h_2 activity) {
        if (activity instanceof MainActivity) {
            activity.finish();
            // Relaunching MainActivity with its own intent restarts it in place. Zero transitions
            // on both the finish and the start hide the restart.
            activity.overridePendingTransition(0, 0);
            activity.startActivity(activity.getIntent());
            activity.overridePendingTransition(0, 0);
            return;
        }
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TOP reuses an existing MainActivity in the task and closes the activities above
        // it.
        intent.addFlags(67108864);
        activity.startActivity(intent);
        activity.finish();
    }

    public final void showBikeRegistration(h_2 activity, boolean registrationFlag, boolean secondaryFlag) {
        int containerId = activity instanceof MainActivity ? R.id.container_home : R.id.docked_home_to_bykvaronCard;
        CyleVelFragment cyleVelFragment = CyleVelFragment.INSTANCE.newInstance(registrationFlag, secondaryFlag);
        activity.f0().q().r(containerId, cyleVelFragment).g("com.privalio.component.cylevel.activity.BikeRegistrationFragment").j();
    }

    public static void showBikeRegistration$default(ActivityNavigator activityNavigator, h_2 activity, boolean registrationFlag, boolean secondaryFlag, int mask, Object handler) {
        // Mask bit 2 resets secondaryFlag to false.
        if ((mask & 2) != 0) {
            secondaryFlag = false;
        }
        activityNavigator.showBikeRegistration(activity, registrationFlag, secondaryFlag);
    }

    public final void showWelcomeTour(h_2 activity) {
        WelcomeFragment welcomeFragment = WelcomeFragment.INSTANCE.newInstance();
        activity.f0().q().r(R.id.container_home, welcomeFragment).g("com.privalio.component.welcometour.WelcomePagesFragment").j();
    }

    public final void moveForward(h_2 activity, String shortcut, String moveToAction) {
        Bike bike = ((AppState) AppStore.getStore().e()).getBikeState().getBike();
        long shareDate = K0.b_2.a(activity).getLong("share_date", 0L);
        // A stored share date is dropped once the bike is no longer stolen, and the share date and
        // note in BranoVoInfo are cleared with it.
        if (bike != null && !bike.getStolen() && shareDate != 0L) {
            K0.b_2.a(activity).edit().remove("share_date").apply();
            BranoVoInfo branoVoInfo = BranoVoInfo.INSTANCE.setInstance(null, activity);
            if (branoVoInfo != null) {
                branoVoInfo.setShareDate(null);
                branoVoInfo.setNote(null);
            }
        }
        // A stolen bike always leads to the theft case screen. Onboarding and the dashboard are
        // skipped, and shortcut and moveToAction go unused.
        if (bike != null && bike.getStolen()) {
            showBranoVoDashboard(activity);
            return;
        }
        // The onboarding flag takes precedence over the dashboard. In that branch shortcut and
        // moveToAction are not passed on.
        if (K0.b_2.a(activity).getBoolean("in_in_ble_onboarding", false)) {
            CyleVelNavigator.startOnboarding$default(CyleVelNavigator.instance, activity, false, false, 3, null);
        } else {
            k9.a_2.a.a("\u21e2 Moving forward");
            openDashboard(activity, shortcut, moveToAction);
        }
    }

    public final void showAccountDeleted(FragmentManager manager) {
        AccountDeletedFragment accountDeletedFragment = AccountDeletedFragment.INSTANCE.newInstance();
        manager.q().r(R.id.container_home, accountDeletedFragment).g("com.privalio.component.deleteaccount.fragments.AccountDeletedFragment").j();
    }

    public final void showLogin(FragmentManager manager) {
        LoginMainFragment loginMainFragment = LoginMainFragment.INSTANCE.newInstance(true);
        manager.q().r(R.id.container_home, loginMainFragment).g("com.privalio.component.login.LoginMainFragment").j();
    }
}

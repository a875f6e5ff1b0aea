/*
 * Shows a survey after account deletion, in which the user picks a deletion reason and then closes
 * the screen. The chosen DeletionReason is kept only in the binding's bikeStatus property.
 * onReasonSelected toggles that property. onSurveyClosed clears the survey flag in preferences,
 * opens the welcome tour and then reads the property to send an analytics event. onCreateView has
 * to run before the other callbacks, because each of them does nothing while binding is null.
 */
package account.deletion;

import app.databinding.FragmentStatusBinding;

import app.actions.AppState;
import app.actions.AppStore;

import app.analytics.Analytics;
import app.analytics.TrackingEvent;

import app.base2.BaseFragment;

import app.navigation.ActivityNavigator;

import prefs.AppPrefs;

import survey.DeletionReason;

import listeners.SurveyListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.privalio.drarorio.sdk.data.User;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AccountDeletionSurveyFragment extends BaseFragment<Object> implements SurveyListener {
    public static final Companion Companion = new Companion(null);
    /**
     * Set in onCreateView and read by every callback. It also holds the current selection, so
     * there is no separate field for the chosen reason.
     */
    private FragmentStatusBinding binding;

    /**
     * Sends the event only when the binding, a selected reason, its reason text and the signed-in
     * user's id are all present; if any of them is missing the method returns silently and nothing
     * is sent. The event map has two entries, "user_id" and "reason".
     */
    private final void sendDeletionReason() {
        FragmentStatusBinding fragmentStatusBinding = this.binding;
        if (fragmentStatusBinding != null) {
            DeletionReason bikeStatus = fragmentStatusBinding.getBikeStatus();
            if (bikeStatus != null) {
                String reason = bikeStatus.getReason();
                if (reason != null) {
                    User user = ((AppState) AppStore.getStore().getState()).getUserState().getUser();
                    Integer num;
                    if (user != null) {
                        num = user.getId();
                    } else {
                        num = null;
                    }
                    if (num != null) {
                        Analytics.INSTANCE.track(TrackingEvent.ACCOUNT_DELETION_REASON,
                                MapsKt.mapOf(TuplesKt.to("user_id", num), TuplesKt.to("reason", reason)));
                    }
                }
            }
        }
    }

    @Override
    public void onSurveyClosed() {
        // apply() writes the flag asynchronously, so the navigation below does not wait on
        // storage.
        AppPrefs.getPrefs(requireActivity()).edit().putBoolean("showAccountDeletedSurvey", false).apply();
        ActivityNavigator activityNavigator = ActivityNavigator.INSTANCE;
        FragmentActivity fragmentActivityRequireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(fragmentActivityRequireActivity, "requireActivity(...)");
        activityNavigator.showWelcomeTour(fragmentActivityRequireActivity);
        // Runs after navigation has started and reads the selection from the binding this fragment
        // still holds.
        sendDeletionReason();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = FragmentStatusBinding.inflate(inflater, viewGroup, false);
        FragmentStatusBinding fragmentStatusBinding = this.binding;
        if (fragmentStatusBinding == null) {
            return null;
        }
        return fragmentStatusBinding.getRoot();
    }

    @Override
    public void onReasonSelected(DeletionReason reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        FragmentStatusBinding fragmentStatusBinding = this.binding;
        if (fragmentStatusBinding == null) {
            return;
        }
        // Selecting the current reason again clears the selection
        if (fragmentStatusBinding.getBikeStatus() == reason) {
            // The check above compares by identity: picking A and then A again leaves null, while
            // picking A and then B leaves B.
            fragmentStatusBinding.setBikeStatus(null);
        } else {
            fragmentStatusBinding.setBikeStatus(reason);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.INSTANCE.trackScreen("deleteAccountSurvey");
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FragmentStatusBinding fragmentStatusBinding = this.binding;
        if (fragmentStatusBinding == null) {
            return;
        }
        // Exposes this fragment to the layout as statusViewModel. It is set only after inflation,
        // so layout bindings that use it see it from this point on.
        fragmentStatusBinding.setStatusViewModel(this);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final AccountDeletionSurveyFragment newInstance() {
            Bundle bundle = new Bundle();
            AccountDeletionSurveyFragment accountDeletionSurveyFragment = new AccountDeletionSurveyFragment();
            // The argument bundle is empty, and the fragment reads nothing from it.
            accountDeletionSurveyFragment.setArguments(bundle);
            return accountDeletionSurveyFragment;
        }
    }
}

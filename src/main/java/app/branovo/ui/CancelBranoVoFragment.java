/*
 * Shows a return-reason survey for one case and routes the user onward once they confirm.
 * newInstance packs the case id and a cancelled flag into the arguments. onViewCreated copies them
 * into caseId and the binding, and hands this fragment to the binding as its view model.
 * onResponse stores the chosen ReturnReason on the binding and enables the follow button.
 * onRequest reads that reason back: if the case is cancelled it opens the main screen, otherwise
 * it swaps in a RecoveryCancelFragment. onCancel pops the back stack.
 */
package app.branovo.ui;

import animation.ViewAnimations;

import app.analytics.Analytics;
import app.base2.BaseFragment;
import app.databinding.ProfileCardsBinding;
import app.bike3.RequestListener;
import app.navigation.ActivityNavigator;
import app.ride.events.ReturnReason;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements RequestListener and is given to the binding as its view model in onViewCreated.
 */
public final class CancelBranoVoFragment extends BaseFragment<Object> implements RequestListener {
    public static final Companion Companion = new Companion(null);
    private ProfileCardsBinding binding;
    /**
     * Set from the case_id argument in onViewCreated and stays 0 until then; onRequest forwards it
     * to RecoveryCancelFragment.
     */
    private int caseId;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The values go into the arguments Bundle so they survive fragment recreation.
         * onViewCreated and onRequest read them back by these same keys.
         */
        public final CancelBranoVoFragment newInstance(int caseId, boolean cancelled) {
            Bundle bundle = new Bundle();
            bundle.putInt("case_id", caseId);
            bundle.putBoolean("cancelled", cancelled);
            CancelBranoVoFragment cancelBranoVoFragment = new CancelBranoVoFragment();
            cancelBranoVoFragment.setArguments(bundle);
            return cancelBranoVoFragment;
        }
    }

    @Override
    public void onRequest() {
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            // The outcome string starts as "cancelled" and switches to "returned" only for Found
            // or PoliceReturned; for example, Found gives
            // RecoveryCancelFragment.newInstance(caseId, "returned").
            String str = "cancelled";
            // An already-cancelled case skips the follow-up screen and goes straight to the main
            // screen.
            if (arguments.getBoolean("cancelled")) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    ActivityNavigator.INSTANCE.openMain(activity);
                }
            } else {
                ProfileCardsBinding profileCardsBinding = this.binding;
                if (profileCardsBinding != null) {
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        if (fragmentManager != null) {
                            // getStats holds whatever onResponse last stored; any other reason, or
                            // none, leaves the string as "cancelled".
                            if (profileCardsBinding.getStats() == ReturnReason.Found || profileCardsBinding.getStats() == ReturnReason.PoliceReturned) {
                                str = "returned";
                            }
                            RecoveryCancelFragment create = RecoveryCancelFragment.FACTORY.newInstance(this.caseId, str);
                            new ViewAnimations().replaceFragmentAnimated(fragmentManager, 2131362843, create, "com.privalio.component.branovo.fragment.BranoVoCancelFragment", true);
                        }
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Passing false for attach lets the fragment framework add the returned root to the
        // container itself.
        this.binding = ProfileCardsBinding.inflate(layoutInflater, viewGroup, false);
        ProfileCardsBinding profileCardsBinding = this.binding;
        if (profileCardsBinding == null) {
            return null;
        }
        return profileCardsBinding.getRoot();
    }

    @Override
    public void onCancel() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        // Cancelling pops only the top back-stack entry, which returns to whatever was shown
        // before.
        fragmentManager.popBackStack();
    }

    @Override
    public void onResponse(ReturnReason returnReason) {
        Intrinsics.checkNotNullParameter(returnReason, "reason");
        ProfileCardsBinding profileCardsBinding = this.binding;
        if (profileCardsBinding == null) {
            return;
        }
        // The button is enabled only here, once a reason has arrived, and setStats stores the
        // reason that onRequest later checks.
        profileCardsBinding.followButton.setEnabled(true);
        profileCardsBinding.setStats(returnReason);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, including when the user comes back from the back stack.
        Analytics.INSTANCE.trackScreen("cancelBranoVoSurvey");
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ProfileCardsBinding profileCardsBinding = this.binding;
        if (profileCardsBinding != null) {
            profileCardsBinding.setViewModel(this);
        }
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            // Read here, so onRequest only has the real case id after the view exists.
            this.caseId = arguments.getInt("case_id");
        }
        BaseBundle arguments2 = getArguments();
        if (arguments2 != null) {
            boolean z = arguments2.getBoolean("cancelled");
            ProfileCardsBinding profileCardsBinding2 = this.binding;
            if (profileCardsBinding2 != null) {
                // Highlighted mirrors the cancelled flag, and that same flag picks onRequest's
                // branch.
                profileCardsBinding2.setHighlighted(z);
            }
        }
    }
}

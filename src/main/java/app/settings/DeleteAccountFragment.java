/*
 * Screen that decides whether deletion may go ahead and shows why it may not. Once the view exists
 * it binds itself to the layout and fills the header. refreshStatus then reads subscription counts
 * from SubscriptionChecker to choose among a no-issues layout, a blocked layout with a manage
 * button, and an allowed layout with a continue button. updateDescriptions picks texts from the
 * store's ZalriVel flag and bike count. A BikePresenter is attached in onCreate and detached in
 * onDestroy, and the delete action disconnects BLE and asks it to fetch bike details.
 */
package app.settings;

import app.actions.AppState;
import app.actions.AppStore;

import app.analytics.Analytics;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentActivity;

import animation.MarkupSpansKt;
import animation.ViewAnimations;

import app.base2.BaseFragment;

import ble.BleConnectionManager;

import app.toolbar.ActionCallbacks;

import com.privalio.drarorio.sdk.data.ZalriVel;

import app.databinding.FragmentDeleteAccountBinding;

import deleteaccount.DeleteAccountListener;

import fragment.error.ErrorFragment;

import app.features.FeatureManager;
import app.features.SettingsFeature;

import app.level.LevelLayoutHelper;

import app.navigation.ActivityNavigator;

import app.bike5.BikePresenter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.subscription.SubscriptionType;

import kotlin.Pair;

import app.common.utils.UiUtils;
import app.common.utils.SubscriptionChecker;
import app.common.utils.WebViewNavigator;

import java.util.Date;

public final class DeleteAccountFragment extends BaseFragment<Object> implements DeleteAccountListener, ActionCallbacks {

    /**
     * Shared factory; the null marker only selects the public constructor.
     */
    public static final Factory FACTORY = new Factory(null);
    /**
     * Assigned only in onCreateView, so each helper null-checks it before touching views.
     */
    private FragmentDeleteAccountBinding binding;
    private BikePresenter presenter;
    private ViewAnimations animator;

    public DeleteAccountFragment() {
    }

    @Override
    public void onActionClicked() {
    }

    /**
     * Builds the animator and the presenter before any view exists and attaches this fragment to
     * the presenter; onDestroy detaches it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.animator = new ViewAnimations();
        this.presenter = new BikePresenter();
        this.presenter.attach(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root itself.
        FragmentDeleteAccountBinding inflated = this.binding = FragmentDeleteAccountBinding.inflate(inflater, container, false);
        return inflated != null ? inflated.getRoot() : null;
    }

    @Override
    public void onDestroy() {
        // Only the presenter is released here; binding and animator keep their references.
        super.onDestroy();
        BikePresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.detach();
        }

    }

    /**
     * With false it shows the blocked layout: one status string, the detail views hidden through
     * setViewsVisible(true), the manage button visible (0) and continue gone (8). With true it
     * shows the reverse with a second status string.
     */
    private final void showBlockedState(boolean canDelete) {
        FragmentDeleteAccountBinding binding = this.binding;
        if (binding != null) {
            if (!canDelete) {
                binding.statusText.setText(this.getString(2131952217));
                this.setViewsVisible(true);
                binding.manageButton.setVisibility(0);
                binding.continueButton.setVisibility(8);
            } else {
                binding.statusText.setText(this.getString(2131952218));
                this.setViewsVisible(false);
                binding.manageButton.setVisibility(8);
                binding.continueButton.setVisibility(0);
            }
        }

    }

    /**
     * Flips the checkbox itself, then reads the new state. When checked, it enables delete and
     * expands the delete button over 200 ms. When unchecked, it disables delete and collapses the
     * button over the same time.
     */
    @Override
    public void onConfirmToggled() {
        FragmentDeleteAccountBinding binding = this.binding;
        if (binding != null) {
            CompoundButton checkbox = binding.confirmCheckbox;
            checkbox.setChecked(!checkbox.isChecked());
            binding.setDeleteEnabled(binding.confirmCheckbox.isChecked());
            if (binding.confirmCheckbox.isChecked()) {
                ViewAnimations animator = this.animator;
                if (animator != null) {
                    AppCompatButton button = binding.deleteBikeButton;
                    Intrinsics.checkNotNullExpressionValue(button, "deleteBikeButton");
                    animator.expandWithAnimator(button, 200L, null);
                }
            } else {
                ViewAnimations animator = this.animator;
                if (animator != null) {
                    AppCompatButton button = binding.deleteBikeButton;
                    Intrinsics.checkNotNullExpressionValue(button, "deleteBikeButton");
                    animator.collapseWithAnimator(button, 200L, null);
                }
            }
        }

    }

    @Override
    public void onResume() {
        // Reports the screen on every resume, so coming back from another screen counts again.
        super.onResume();
        Analytics.INSTANCE.trackScreen("settings.deleteBike");
    }

    /**
     * Disabling comes first. The BLE disconnect and the fetch start at once and do not wait for
     * the 1000 ms re-enable.
     */
    @Override
    public void onDeleteAccount() {
        FragmentDeleteAccountBinding binding = this.binding;
        if (binding != null) {
            View button = binding.deleteBikeButton;
            if (button != null) {
                button.setEnabled(false);
            }
        }
        // Re-enable the button after a short delay to block repeated taps.
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable enableTask = new Runnable() {
            @Override
            public final void run() {
                DeleteAccountFragment.enableDeleteButton(DeleteAccountFragment.this);
            }
        };
        // The posted runnable keeps this fragment referenced until it runs, and only touches the
        // null-checked binding.
        handler.postDelayed(enableTask, 1000L);

        BleConnectionManager.INSTANCE.disconnect();
        BikePresenter presenter = this.presenter;
        if (presenter != null) {
            // The presenter is null only when onCreate has not run.
            presenter.fetchBikeDetails();
        }
    }

    /**
     * Opens bike registration when the store lists no bikes, otherwise the main screen. Nothing
     * happens when getActivity returns null.
     */
    @Override
    public void onContinue() {
        FragmentActivity activity;
        if (((AppState) AppStore.getStore().getState()).getBikeState().getList().isEmpty()) {
            activity = this.getActivity();
            if (activity != null) {
                ActivityNavigator.INSTANCE.showBikeRegistration(activity, true, false);
            }
        } else {
            activity = this.getActivity();
            if (activity != null) {
                ActivityNavigator.INSTANCE.openMain(activity);
            }
        }

    }

    /**
     * The three setup calls run even with a null binding; they then only read state and skip the
     * view work.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentDeleteAccountBinding binding = this.binding;
        if (binding != null) {
            // Makes this fragment the layout's listener and the warning section's model.
            binding.setListener(this);
            binding.warningSection.setModel(this);
            TextView header = binding.headerText;
            Context context = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            String headerText = this.getString(2131951890);
            Intrinsics.checkNotNullExpressionValue(headerText, "getString(...)");
            header.setText(MarkupSpansKt.applyHashSpans(context, headerText));
        }

        this.refreshStatus();
        this.updateDescriptions();
        this.setupDeleteListener();
    }

    /**
     * Picks one of three layouts. With no connectivity and no insurance subscriptions it shows the
     * no-issues layout and skips the detail rows. Otherwise it shows the issues container and both
     * rows. Deletion is blocked when the connectivity count with Boolean.TRUE passed is above
     * zero, or when hasNextSubscription is true, which also shows the warning text. Example:
     * counts 0 and 1, filtered count 0 and no next subscription, so the issues are shown and
     * deletion is allowed.
     */
    private final void refreshStatus() {
        SubscriptionChecker checker = SubscriptionChecker.INSTANCE;
        SubscriptionType connectivity = SubscriptionType.CONNECTIVITY;
        int connectivityCount = SubscriptionChecker.countSubscriptions$default(checker, connectivity, null, null, null, 14, null);
        int insuranceCount = SubscriptionChecker.countSubscriptions$default(checker, SubscriptionType.INSURANCE, null, null, null, 14, null);
        if (connectivityCount == 0 && insuranceCount == 0) {
            this.showNoIssuesState();
        } else {
            FragmentDeleteAccountBinding binding = this.binding;
            if (binding != null) {
                binding.issuesContainer.setVisibility(0);
            }
            this.updateConnectivityInfo();
            this.updateInsuranceInfo();
            // Holds a boolean: whether the connectivity count with Boolean.TRUE passed is above
            // zero.
            boolean activeSubscriptionCount = SubscriptionChecker.countSubscriptions$default(checker, connectivity, Boolean.TRUE, null, null, 12, null) > 0;
            if (activeSubscriptionCount) {
                this.showBlockedState(false);
            } else if (SubscriptionChecker.hasNextSubscription$default(checker, null, 1, null)) {
                this.showWarningText();
                this.showBlockedState(false);
            } else {
                this.showBlockedState(true);
            }
        }

    }

    /**
     * Only made visible here; nothing in this class hides these two views again.
     */
    private final void showWarningText() {
        FragmentDeleteAccountBinding binding = this.binding;
        if (binding != null) {
            binding.warningTitle.setVisibility(0);
            binding.warningTitle.setText(this.getString(2131952799));
            binding.warningMessage.setVisibility(0);
            binding.warningMessage.setText(this.getString(2131952349));
        }
    }

    /**
     * The Pair's first value is a Boolean that gets unboxed, so it must not be null. True sets a
     * fixed string. Otherwise a non-null Date in second becomes a days-remaining text with hash
     * spans, and a null Date hides both connectivity views (8).
     */
    private final void updateConnectivityInfo() {
        Pair status = SubscriptionChecker.getSubscriptionStatus$default(SubscriptionChecker.INSTANCE, SubscriptionType.CONNECTIVITY, null, null, 6, null);
        FragmentDeleteAccountBinding binding = this.binding;
        if (binding != null) {
            if ((Boolean) status.getFirst()) {
                binding.connectivityStatus.setText(this.getString(2131952801));
            } else {
                Date date = (Date) status.getSecond();
                if (date != null) {
                    TextView statusView = binding.connectivityStatus;
                    Context context = this.requireContext();
                    UiUtils formatter = UiUtils.INSTANCE;
                    statusView.setText(MarkupSpansKt.applyHashSpans(context, formatter.formatDaysRemaining(this.requireContext(), date)));
                } else {
                    binding.connectivityTitle.setVisibility(8);
                    binding.connectivityStatus.setVisibility(8);
                }
            }
        }
    }

    /**
     * Same choice as updateConnectivityInfo, but the insurance title text is set first in every
     * case, even when the row then ends up hidden.
     */
    private final void updateInsuranceInfo() {
        Pair status = SubscriptionChecker.getSubscriptionStatus$default(SubscriptionChecker.INSTANCE, SubscriptionType.INSURANCE, null, null, 6, null);
        FragmentDeleteAccountBinding binding = this.binding;
        if (binding != null) {
            binding.insuranceTitle.setText(this.getString(2131952441));
            if ((Boolean) status.getFirst()) {
                binding.insuranceStatus.setText(this.getString(2131952798));
            } else {
                Date date = (Date) status.getSecond();
                if (date != null) {
                    TextView statusView = binding.insuranceStatus;
                    Context context = this.requireContext();
                    UiUtils formatter = UiUtils.INSTANCE;
                    statusView.setText(MarkupSpansKt.applyHashSpans(context, formatter.formatDaysRemaining(this.requireContext(), date)));
                } else {
                    binding.insuranceTitle.setVisibility(8);
                    binding.insuranceStatus.setVisibility(8);
                }
            }
        }
    }

    /**
     * Same result as showBlockedState(true), plus the whole issues container is hidden.
     */
    private final void showNoIssuesState() {
        FragmentDeleteAccountBinding binding = this.binding;
        if (binding != null) {
            binding.statusText.setText(this.getString(2131952218));
            this.setViewsVisible(false);
            binding.issuesContainer.setVisibility(8);
            binding.manageButton.setVisibility(8);
            binding.continueButton.setVisibility(0);
        }

    }

    // Passing true hides the views, false shows them.
    private final void setViewsVisible(boolean visible) {
        // true gives 8 to all five views and false gives 0.
        int desk = visible ? 8 : 0;
        FragmentDeleteAccountBinding binding = this.binding;
        if (binding != null) {
            binding.warningPanel.setVisibility(desk);
            binding.detailsTitle.setVisibility(desk);
            binding.detailsText.setVisibility(desk);
            binding.supportTitle.setVisibility(desk);
            binding.supportText.setVisibility(desk);
        }

    }

    /**
     * Attaches the click handler to the manage button, and taps go to onDeleteClicked with this
     * fragment.
     */
    private final void setupDeleteListener() {
        FragmentDeleteAccountBinding binding = this.binding;
        if (binding != null) {
            View button = binding.manageButton;
            if (button != null) {
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        DeleteAccountFragment.onDeleteClicked(DeleteAccountFragment.this, it);
                    }
                });
            }
        }

    }

    /**
     * Chooses texts from two store values. The first is whether ZalriVel's non-connected flag
     * equals TRUE; a missing object or null flag counts as false. The second is whether exactly
     * one bike is listed. Single-bike texts are set first. Any other count, zero included,
     * overwrites title, subtitle and notice, while the footer stays. When non-connected, the
     * subtitle is null.
     */
    private final void updateDescriptions() {
        ZalriVel features = ((AppState) AppStore.getStore().getState()).getZalriVelState().getZalriVel();
        boolean isNonConnected;
        if (features != null) {
            isNonConnected = Intrinsics.areEqual(features.getNonConnected(), Boolean.TRUE);
        } else {
            isNonConnected = false;
        }

        FragmentDeleteAccountBinding binding = this.binding;
        if (binding != null) {
            binding.setTitle(this.getString(!isNonConnected ? 2131952207 : 2131952208));
            binding.setSubtitle(!isNonConnected ? this.getString(2131952211) : null);
            binding.setNotice(this.getString(2131952213));
            binding.setFooter(this.getString(2131952215));
            if (((AppState) AppStore.getStore().getState()).getBikeState().getList().size() != 1) {
                binding.setTitle(this.getString(!isNonConnected ? 2131952209 : 2131952210));
                binding.setSubtitle(!isNonConnected ? this.getString(2131952212) : null);
                binding.setNotice(this.getString(2131952214));
            }
        }

    }

    /**
     * Shows an ErrorFragment with a string-resource message in the appContainer under a fixed tag.
     * requireActivity throws when the fragment is detached, unlike the getActivity checks
     * elsewhere.
     */
    @Override
    public void showErrorScreen() {
        LevelLayoutHelper.Companion companion = LevelLayoutHelper.Companion;
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        LevelLayoutHelper.Companion.showLevel(activity,
                ErrorFragment.ErrorFragmentCompanion.newInstance$default(ErrorFragment.Companion, this.getString(2131952227), null, 2, null),
                "com.privalio.component.deleteaccount.fragments.DeleteAccountErrorFragment", null, app.R.id.appContainer);
    }

    /**
     * Pops the parent fragment manager's back stack.
     */
    @Override
    public void onBackClicked() {
        this.getParentFragmentManager().popBackStack();
    }

    /**
     * Opens the default URL in a web view only when the feature manager exists and its status
     * feature reports subscriptions true. A missing manager, a missing feature or a false flag all
     * fall through to the subscriptions web view. Nothing happens without an activity.
     */
    private static final void onDeleteClicked(DeleteAccountFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FragmentActivity activity = this$0.getActivity();
        if (activity != null) {
            FeatureManager manager = FeatureManager.Companion.getInstance();
            if (manager != null) {
                SettingsFeature feature = manager.getStatusFeature();
                if (feature != null && feature.getSubscriptions()) {
                    WebViewNavigator.openUrl$default(WebViewNavigator.INSTANCE, activity, null, 2, null);
                    return;
                }
            }

            WebViewNavigator.INSTANCE.openSubscriptionsWebView(activity);
        }

    }

    /**
     * Run by the delayed task from onDeleteAccount; it does nothing when the binding is null.
     */
    private static final void enableDeleteButton(DeleteAccountFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FragmentDeleteAccountBinding binding = this$0.binding;
        if (binding != null) {
            View button = binding.deleteBikeButton;
            if (button != null) {
                button.setEnabled(true);
            }
        }

    }

    /**
     * Builds the fragment with an empty argument Bundle, so setArguments has always been called.
     */
    public static final class Factory {

        private Factory() {
        }

        /**
         * Ignores the marker and delegates to the private constructor.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final DeleteAccountFragment newInstance() {
            Bundle args = new Bundle();
            DeleteAccountFragment fragment = new DeleteAccountFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}

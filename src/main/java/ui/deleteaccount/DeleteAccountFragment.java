/*
 * Shows whether the user can go ahead with deleting their account, judged from the subscriptions
 * held in the global AppStore state, and switches groups of views to match. onViewCreated sets
 * things up in a fixed order: updateStatus, which calls the date and deletion-state helpers, then
 * a new AppStatePresenter, then the binding models, updateLabels and the secondaryButton click
 * listener. Two pieces of state are shared: the binding set in onCreateView and read by every UI
 * helper, and the presenter created in onViewCreated and detached in onDestroy. The remaining
 * methods answer header and presenter callbacks such as back, button, container, error and
 * account-deleted events.
 */
package ui.deleteaccount;

import app.toolbar.ActionCallbacks;

import app.databinding.SignInBinding;

import app.features.FeatureManager;

import app.features.SettingsFeature;

import app.action.ActivityContextAction;

import kotlin.Pair;

import app.common.utils.SubscriptionChecker;
import app.common.utils.WebViewNavigator;
import app.common.utils.UiUtils;

import app.notifications.state.AppStatePresenter;

import app.analytics.Analytics;

import animation.ViewAnimations;

import animation.MarkupSpansKt;

import app.actions.AppState;
import app.actions.AppStore;

import org.rekotlin.Store;

import prefs.AppPrefs;

import app.base2.BaseFragment;

import app.level.LevelLayoutHelper;

import fragment.error.ErrorFragment;

import navigation.NavigationListener;
import listeners.NotificationSettingsView;

import app.subscription.SubscriptionType;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentActivity;

import com.privalio.drarorio.sdk.data.ZalriVel;
import com.privalio.drarorio.sdk.data.CTNewSubscriptionModel;
import com.privalio.drarorio.sdk.data.CTSubscriptionModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class DeleteAccountFragment extends BaseFragment<Object>
        implements NavigationListener, NotificationSettingsView, ActionCallbacks {
    /**
     * Set in onCreateView. Each helper null-checks it before touching views.
     */
    private SignInBinding binding;
    /**
     * Created in onViewCreated, so it stays null if the view was never built. onDestroy and
     * onButtonClicked both check for that.
     */
    private AppStatePresenter presenter;

    /**
     * Static holder for newInstance. The DefaultConstructorMarker overload is what lets this field
     * be built from outside the private constructor.
     */
    public static final Companion Companion = new Companion(null);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        SignInBinding signInBinding = SignInBinding.inflate(inflater, container, false);
        this.binding = signInBinding;
        return signInBinding != null ? signInBinding.getRoot() : null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Copied to a local so the null check and the detach call use the same reference.
        AppStatePresenter appStatePresenter = this.presenter;
        if (appStatePresenter != null) {
            appStatePresenter.detach();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.INSTANCE.trackScreen("settings.deleteAccount");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // updateStatus runs before the presenter and view models exist. It only needs the binding,
        // which onCreateView has already set.
        updateStatus();
        AppStatePresenter appStatePresenter = new AppStatePresenter();
        this.presenter = appStatePresenter;
        // The fragment registers itself as the presenter's view, so onError and onAccountDeleted
        // are reached from the presenter.
        appStatePresenter.attachView(this);
        SignInBinding signInBinding = this.binding;
        if (signInBinding != null) {
            signInBinding.setViewModel(this);
            SignInBinding it = signInBinding;
            it.headerBinding.setModel(this);
            // The header's action button has no action here.
            it.headerBinding.actionButton.setVisibility(View.GONE);
            TextView textView = it.emailLabel;
            Context themedContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(themedContext, "requireContext(...)");
            String string = getString(2131951889);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // applyHashSpans turns the raw resource text into styled text using the themed
            // context.
            textView.setText(MarkupSpansKt.applyHashSpans(themedContext, string));
        }
        updateLabels();
        setupDeleteClickListener();
    }

    /**
     * Picks one of three layouts. If there are no connectivity and no insurance subscriptions, the
     * empty state is shown. Otherwise the info card and both date rows are filled, and deletion is
     * blocked while connectivity is active or an upcoming subscription exists. For example, with 0
     * connectivity, 2 insurance and no next subscription, the info card shows and
     * updateDeletionState(true) runs. Insurance counts only decide whether the empty state is
     * skipped.
     */
    private final void updateStatus() {
        List<CTNewSubscriptionModel> list;
        List<CTNewSubscriptionModel> list2 = ((AppState) AppStore.getStore().getState()).getUserState().getNewSubscriptions();
        // A missing list from the user state is treated as empty, so the counts below come out as
        // 0 rather than failing.
        if (list2 == null) {
            list = new ArrayList<>();
        } else {
            list = list2;
        }
        List list3 = list;
        List<CTSubscriptionModel> list4 = ((AppState) AppStore.getStore().getState()).getUserState().getSubscriptions();
        if (list4 == null) {
            list4 = new ArrayList<>();
        }
        List subscriptions = list4;

        SubscriptionChecker checker = SubscriptionChecker.INSTANCE;
        // Passing null rather than true leaves the active filter unset, in contrast with the
        // active-only count made further down.
        int connectivityCount = checker.countSubscriptions(SubscriptionType.CONNECTIVITY, (Boolean) null, list3, subscriptions);
        int insuranceCount = checker.countSubscriptions(SubscriptionType.INSURANCE, (Boolean) null, list3, subscriptions);

        if (connectivityCount == 0 && insuranceCount == 0) {
            showEmptyState();
        } else {
            SignInBinding signInBinding = this.binding;
            if (signInBinding != null) {
                signInBinding.infoCard.setVisibility(View.VISIBLE);
            }
            updateConnectivityDate();
            updateInsuranceDate();

            // Determine the deletion state
            int activeConnectivityCount = checker.countSubscriptions(SubscriptionType.CONNECTIVITY, true, list3, subscriptions);
            // Each branch ends in updateDeletionState, so the footer, button and form visibility
            // always match the last branch taken.
            if (activeConnectivityCount > 0) {
                // Active connectivity exists, cannot delete
                updateDeletionState(false);
            } else if (checker.hasNextSubscription(list3)) {
                // No active connectivity, but an upcoming subscription exists
                showConnectivityWarning();
                updateDeletionState(false);
            } else {
                updateDeletionState(true);
            }
        }
    }

    /**
     * Fills errorText for the connectivity subscription. The status Pair holds an active flag
     * first and an expiry Date second. An active subscription gets a fixed text. An inactive one
     * with a date gets a formatted days-remaining text. With neither, socialText and errorText are
     * hidden.
     */
    private final void updateConnectivityDate() {
        List<CTNewSubscriptionModel> list;
        List<CTNewSubscriptionModel> list2 = ((AppState) AppStore.getStore().getState()).getUserState().getNewSubscriptions();
        if (list2 == null) {
            list = new ArrayList<>();
        } else {
            list = list2;
        }
        List list3 = list;
        List<CTSubscriptionModel> list4 = ((AppState) AppStore.getStore().getState()).getUserState().getSubscriptions();
        if (list4 == null) {
            list4 = new ArrayList<>();
        }
        List subscriptions = list4;

        // The lists are read again from the store rather than passed in, so this stays consistent
        // with whatever state updateStatus saw only if the store is not changed between the calls.
        Pair<Boolean, Date> connectivityStatus = SubscriptionChecker.INSTANCE.getSubscriptionStatus(SubscriptionType.CONNECTIVITY, list3, subscriptions);
        SignInBinding signInBinding = this.binding;
        if (signInBinding != null) {
            boolean isActive = connectivityStatus.getFirst();
            if (isActive) {
                signInBinding.errorText.setText(getString(2131952801));
            } else {
                Date expiryDate = connectivityStatus.getSecond();
                if (expiryDate != null) {
                    TextView view = signInBinding.errorText;
                    Context context = requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    UiUtils uiUtils = UiUtils.INSTANCE;
                    Context requireContext = requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    String formattedDaysRemaining = uiUtils.formatDaysRemaining(requireContext, expiryDate);
                    view.setText(MarkupSpansKt.applyHashSpans(context, formattedDaysRemaining));
                } else {
                    // 8 is View.GONE, so both rows stop taking up layout space.
                    signInBinding.socialText.setVisibility(8);
                    signInBinding.errorText.setVisibility(8);
                }
            }
        }
    }

    /**
     * Does the same as updateConnectivityDate but for insurance, writing to dividerText. helpText
     * gets its title first, so it only ends up hidden in the branch with no active flag and no
     * date.
     */
    private final void updateInsuranceDate() {
        List<CTNewSubscriptionModel> list;
        List<CTNewSubscriptionModel> list2 = ((AppState) AppStore.getStore().getState()).getUserState().getNewSubscriptions();
        if (list2 == null) {
            list = new ArrayList<>();
        } else {
            list = list2;
        }
        List list3 = list;
        List<CTSubscriptionModel> list4 = ((AppState) AppStore.getStore().getState()).getUserState().getSubscriptions();
        if (list4 == null) {
            list4 = new ArrayList<>();
        }
        List subscriptions = list4;

        Pair<Boolean, Date> insuranceStatus = SubscriptionChecker.INSTANCE.getSubscriptionStatus(SubscriptionType.INSURANCE, list3, subscriptions);
        SignInBinding signInBinding = this.binding;
        if (signInBinding != null) {
            signInBinding.helpText.setText(getString(2131952441));
            boolean isActive = insuranceStatus.getFirst();
            if (isActive) {
                signInBinding.dividerText.setText(getString(2131952798));
            } else {
                Date expiryDate = insuranceStatus.getSecond();
                if (expiryDate != null) {
                    TextView view = signInBinding.dividerText;
                    Context context = requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    UiUtils uiUtils = UiUtils.INSTANCE;
                    Context requireContext = requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    String formattedDaysRemaining = uiUtils.formatDaysRemaining(requireContext, expiryDate);
                    view.setText(MarkupSpansKt.applyHashSpans(context, formattedDaysRemaining));
                } else {
                    signInBinding.helpText.setVisibility(8);
                    signInBinding.dividerText.setVisibility(8);
                }
            }
        }
    }

    /**
     * Shown only when there is no active connectivity but an upcoming subscription exists. It
     * explains why deletion is still blocked.
     */
    private final void showConnectivityWarning() {
        SignInBinding signInBinding = this.binding;
        if (signInBinding != null) {
            signInBinding.captionText.setVisibility(View.VISIBLE);
            signInBinding.captionText.setText(getString(2131952799));
            signInBinding.hintText.setVisibility(View.VISIBLE);
            signInBinding.hintText.setText(getString(2131952349));
        }
    }

    private final void setupDeleteClickListener() {
        SignInBinding signInBinding = this.binding;
        if (signInBinding != null && signInBinding.secondaryButton != null) {
            signInBinding.secondaryButton.setOnClickListener(v -> onDeleteButtonClick(this, v));
        }
    }

    /**
     * Static target for the click lambda, taking the fragment explicitly. It does nothing without
     * an attached activity. When the status feature's getSubscriptions flag is true, it opens the
     * connectivity URL, or nothing at all if that URL is null. In every other case it opens the
     * subscriptions web view. This covers a null FeatureManager, a null feature or a false flag.
     */
    private static final void onDeleteButtonClick(DeleteAccountFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FragmentActivity it = this$0.getActivity();
        if (it != null) {
            FeatureManager featureManager = FeatureManager.Companion.getInstance();
            if (featureManager != null) {
                SettingsFeature statusFeature = featureManager.getStatusFeature();
                if (statusFeature != null ? statusFeature.getSubscriptions() : false) {
                    String connectivityImei = SubscriptionChecker.INSTANCE.getConnectivityImei();
                    if (connectivityImei != null) {
                        WebViewNavigator.INSTANCE.openUrl(it, connectivityImei);
                        return;
                    }
                    return;
                }
            }
            WebViewNavigator.INSTANCE.openSubscriptionsWebView(it);
        }
    }

    /**
     * Picks header, title and subtitle texts in two steps. The single-bike texts are set first,
     * then replaced whenever the bike list size is not exactly 1, which includes an empty list.
     * isNonConnected is true only when getNonConnected is Boolean.TRUE, so null features or a null
     * flag count as connected. When it is true, the title is cleared to null. The button text is
     * the same in every case.
     */
    private final void updateLabels() {
        AppState state = (AppState) AppStore.getStore().getState();
        ZalriVel features = state.getZalriVelState().getZalriVel();
        boolean isNonConnected = features != null ? Intrinsics.areEqual(features.getNonConnected(), Boolean.TRUE) : false;
        SignInBinding signInBinding = this.binding;
        if (signInBinding != null) {
            signInBinding.setHeaderText(getString(!isNonConnected ? 2131952207 : 2131952208));
            signInBinding.setTitleText(!isNonConnected ? getString(2131952211) : null);
            signInBinding.setSubtitleText(getString(2131952213));
            signInBinding.setButtonText(getString(2131952215));
            if (((AppState) AppStore.getStore().getState()).getBikeState().getList().size() != 1) {
                signInBinding.setHeaderText(getString(!isNonConnected ? 2131952209 : 2131952210));
                signInBinding.setTitleText(!isNonConnected ? getString(2131952212) : null);
                signInBinding.setSubtitleText(getString(2131952214));
            }
        }
    }

    /**
     * Toggles the same five views together. hidden=true maps to GONE (8) and false to VISIBLE (0).
     */
    private final void setContentVisibility(boolean hidden) {
        int visibility = hidden ? 8 : 0;
        SignInBinding signInBinding = this.binding;
        if (signInBinding != null) {
            signInBinding.versionText.setVisibility(visibility);
            signInBinding.passwordLabel.setVisibility(visibility);
            signInBinding.forgotLabel.setVisibility(visibility);
            signInBinding.signUpLabel.setVisibility(visibility);
            signInBinding.termsLabel.setVisibility(visibility);
        }
    }

    /**
     * Matches the deletable layout set by updateDeletionState(true), except that it also hides
     * infoCard, because there are no subscriptions to describe.
     */
    private final void showEmptyState() {
        SignInBinding signInBinding = this.binding;
        if (signInBinding != null) {
            signInBinding.footerLabel.setText(getString(2131952206));
            setContentVisibility(false);
            signInBinding.infoCard.setVisibility(8);
            signInBinding.secondaryButton.setVisibility(8);
            signInBinding.formContainer.setVisibility(0);
        }
    }

    /**
     * With canDelete false, it swaps in the blocking footer text, shows the five content views and
     * shows secondaryButton, which leads to the subscription pages, while hiding formContainer.
     * With canDelete true, it does the reverse.
     */
    private final void updateDeletionState(boolean canDelete) {
        SignInBinding signInBinding = this.binding;
        if (signInBinding != null) {
            if (!canDelete) {
                signInBinding.footerLabel.setText(getString(2131952204));
                setContentVisibility(true);
                signInBinding.secondaryButton.setVisibility(View.VISIBLE);
                signInBinding.formContainer.setVisibility(8);
            } else {
                signInBinding.footerLabel.setText(getString(2131952206));
                setContentVisibility(false);
                signInBinding.secondaryButton.setVisibility(8);
                signInBinding.formContainer.setVisibility(0);
            }
        }
    }

    @Override
    public void onAccountDeleted() {
        // The survey flag is written with apply() before the dispatch, so it is stored even if the
        // dispatched action moves away from this screen.
        AppPrefs.getPrefs(requireActivity()).edit().putBoolean("showAccountDeletedSurvey", true).apply();
        Store<AppState> store = AppStore.getStore();
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // Dispatches the activity and context to the store. requireActivity and requireContext
        // throw if the fragment is no longer attached when this callback arrives.
        store.dispatch(new ActivityContextAction(requireActivity, requireContext));
    }

    @Override
    public void onButtonClicked() {
        AppStatePresenter appStatePresenter = this.presenter;
        if (appStatePresenter != null) {
            // Asks the presenter to load settings. This is skipped if the view was never created.
            appStatePresenter.loadSettings();
        }
    }

    @Override
    public void onActionClicked() {
    }

    @Override
    public void onBackClicked() {
        // Uses the parent manager because this fragment is placed on its parent's back stack.
        getParentFragmentManager().popBackStack();
    }

    @Override
    public void onContainerClicked() {
        SignInBinding signInBinding = this.binding;
        if (signInBinding != null) {
            // The checkbox is toggled first. The loading flag and the animation direction then
            // both follow its new checked state.
            signInBinding.rememberCheckBox.setChecked(!signInBinding.rememberCheckBox.isChecked());
            signInBinding.setLoading(signInBinding.rememberCheckBox.isChecked());
            if (signInBinding.rememberCheckBox.isChecked()) {
                ViewAnimations viewAnimations = new ViewAnimations();
                AppCompatButton button = signInBinding.signInButton;
                Intrinsics.checkNotNullExpressionValue(button, "button");
                // Checked expands signInButton over 200 ms. Unchecked collapses it over the same
                // duration.
                viewAnimations.expandWithAnimator(button, 200L, null);
            } else {
                ViewAnimations viewAnimations = new ViewAnimations();
                AppCompatButton button2 = signInBinding.signInButton;
                Intrinsics.checkNotNullExpressionValue(button2, "button");
                viewAnimations.collapseWithAnimator(button2, 200L, null);
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // A generic message is the default. An UnknownHostException, which is thrown when a host
        // name cannot be resolved (as typically happens offline), swaps in a second message.
        String message = getString(2131951654);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        if (throwable instanceof UnknownHostException) {
            message = getString(2131951653);
        }
        LevelLayoutHelper.Companion companion = LevelLayoutHelper.Companion;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        // Mask 2 in the Kotlin default-argument call makes newInstance use its own default for the
        // second parameter. The error fragment is shown in appContainer under the given tag.
        LevelLayoutHelper.Companion.showLevel(requireActivity, ErrorFragment.ErrorFragmentCompanion.newInstance$default(ErrorFragment.Companion, message, null, 2, null), "com.privalio.component.deleteaccount.fragments.DeleteAccountErrorFragment", null, app.R.id.appContainer);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Arguments are an empty Bundle, so nothing is read back from them.
         */
        public final DeleteAccountFragment newInstance() {
            Bundle bundle = new Bundle();
            DeleteAccountFragment account = new DeleteAccountFragment();
            account.setArguments(bundle);
            return account;
        }
    }
}

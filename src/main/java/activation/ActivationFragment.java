/*
 * Shows an account activation page and sends a stored activation code for activation.
 * Factory.newInstance puts a login email and a code into the arguments. onViewCreated reads them,
 * swaps the window status bar color (onDestroy puts it back), and fills the labels from the
 * store's current user. It sets loggedIn from the bike pairing feature only when a login email was
 * supplied. When a load finishes, a true loggedIn makes the fragment observe the ViewModel's
 * result and call activate, while a false one opens a web page level instead.
 */
package activation;

import app.databinding.PageLevelTwoBinding;
import app.databinding.ToggleRowBinding;

import app.features.BikePairingFeature;
import app.features.FeatureManager;

import app.bike.callback.LoadListener;

import app.callbacks.ActionCallbacks;

import app.action.ActivityContextAction;

import app.actions.AppState;
import app.actions.AppStore;

import app.level.LevelLayoutHelper;

import app.web.WebPageFragment;

import app.base2.BaseFragment;

import org.rekotlin.Store;

import android.app.Activity;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.privalio.activity.DashboardActivity;
import com.privalio.drarorio.sdk.data.User;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

/**
 * Gets load events through LoadListener and header or button events through ActionCallbacks.
 * onLoadStarted and onCloseClicked share the same back-stack logic.
 */
public final class ActivationFragment extends BaseFragment<Object> implements LoadListener, ActionCallbacks {

    /**
     * Entry point for building the fragment with its two arguments.
     */
    public static final Factory Companion = new Factory(null);

    /**
     * Read from the "activation_code" argument in onViewCreated. If it stays null, onLoadFinished
     * registers the observer but never calls activate.
     */
    private String activationCode;
    /**
     * Set in onCreateView. Every UI helper below checks it for null and does nothing without it.
     */
    private PageLevelTwoBinding binding;

    /**
     * Set to true only in onViewCreated, and only when both a subtitle email exists and
     * getRequestPairing() is true. It picks the branch taken in onLoadFinished.
     */
    private boolean loggedIn;

    /**
     * onViewCreated replaces this with the window's current color, and onDestroy writes it back. If
     * onViewCreated never reached the window, onDestroy restores 666.
     */
    private int previousStatusBarColor = 666;
    /**
     * Kotlin Lazy scoped to this fragment's own ViewModelStore. FragmentProvider returns this
     * fragment, and ViewModelStoreProvider asks it for its store.
     */
    private final Lazy viewModel;

    /**
     * Building the lazy here does not create the ViewModel. Only the first getViewModel() call
     * does that.
     */
    public ActivationFragment() {
        FragmentProvider ownerProducer = new FragmentProvider(this);
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ActivationViewModel.class), new ViewModelStoreProvider(ownerProducer), this::getDefaultViewModelCreationExtras, null);
    }

    private final ActivationViewModel getViewModel() {
        return (ActivationViewModel) this.viewModel.getValue();
    }

    /**
     * On true, the email-sent text is shown and detailsCard is hidden. On false, detailsCard is
     * made visible again, and the other labels are left as they are.
     */
    private static final Unit onActivationResult(ActivationFragment this$0, Boolean success) {
        if (success) {
            this$0.showEmailSent();
            this$0.setProgressVisible(false);
        } else {
            this$0.setProgressVisible(true);
        }
        return Unit.INSTANCE;
    }

    /**
     * Puts the user's email into a format string for bottomLabel and sets actionText. If the
     * binding, the user or the email is null, neither label changes.
     */
    private final void showActivatedEmail() {
        String email;
        PageLevelTwoBinding pageLevelTwoBinding = this.binding;
        if (pageLevelTwoBinding != null) {
            User it = ((AppState) AppStore.getStore().getState()).getUserState().getUser();
            if (!(it == null || (email = it.getEmail()) == null)) {
                pageLevelTwoBinding.bottomLabel.setText(String.format(getString(2131952962), email));
                pageLevelTwoBinding.actionText.setText(getString(2131952961));
            }
        }
    }

    /**
     * actionText is set to INVISIBLE (4), so it keeps its layout space. bottomLabel changes only
     * when an email is known, but middleLabel is always replaced.
     */
    private final void showEmailSent() {
        String email;
        PageLevelTwoBinding pageLevelTwoBinding = this.binding;
        if (pageLevelTwoBinding != null) {
            pageLevelTwoBinding.actionText.setVisibility(4);
            User it = ((AppState) AppStore.getStore().getState()).getUserState().getUser();
            if (!(it == null || (email = it.getEmail()) == null)) {
                pageLevelTwoBinding.bottomLabel.setText(String.format(getString(2131952963), email));
            }
            pageLevelTwoBinding.middleLabel.setText(getString(2131952964));
        }
    }

    /**
     * The hour count comes from the bike pairing feature, or is 1 if the manager or the feature is
     * missing. A value of 1 picks the second pair of subtitle and middle strings. Any other value,
     * for example 24, picks the first pair and returns early.
     */
    private final void showInitialText() {
        int hoursToExpired;
        BikePairingFeature bikePairingFeature;
        FeatureManager featureManager = FeatureManager.Companion.getInstance();
        if (!(featureManager == null || (bikePairingFeature = featureManager.getBikePairingFeature()) == null)) {
            hoursToExpired = bikePairingFeature.getHours();
        } else {
            hoursToExpired = 1;
        }
        PageLevelTwoBinding pageLevelTwoBinding = this.binding;
        if (pageLevelTwoBinding != null) {
            pageLevelTwoBinding.bottomLabel.setText(getString(2131951759));
            if (hoursToExpired != 1) {
                pageLevelTwoBinding.subtitleView.setText(getString(2131951776));
                pageLevelTwoBinding.middleLabel.setText(getString(2131951761));
                return;
            }
            pageLevelTwoBinding.subtitleView.setText(getString(2131951777));
            pageLevelTwoBinding.middleLabel.setText(getString(2131951762));
        }
    }

    /**
     * true makes detailsCard VISIBLE (0). false makes it GONE (8), so it takes no layout space. A
     * null binding or card leaves things unchanged.
     */
    private final void setProgressVisible(boolean visible) {
        View view;
        if (visible) {
            PageLevelTwoBinding pageLevelTwoBinding = this.binding;
            if (!(pageLevelTwoBinding == null || (view = pageLevelTwoBinding.detailsCard) == null)) {
                view.setVisibility(0);
                return;
            }
            return;
        }
        PageLevelTwoBinding pageLevelTwoBinding2 = this.binding;
        View view2 = pageLevelTwoBinding2 != null ? pageLevelTwoBinding2.detailsCard : null;
        if (view2 != null) {
            view2.setVisibility(8);
        }
    }

    /**
     * Sends the activity and context to the app store as an ActivityContextAction. requireActivity
     * and requireContext throw if the fragment is not attached.
     */
    @Override
    public void onPrimaryAction() {
        Store<AppState> store = AppStore.getStore();
        FragmentActivity activity = requireActivity();
        Context context = requireContext();
        store.dispatch(new ActivityContextAction(activity, context));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        this.binding = PageLevelTwoBinding.inflate(inflater, container, false);
        PageLevelTwoBinding pageLevelTwoBinding = this.binding;
        if (pageLevelTwoBinding != null) {
            return pageLevelTwoBinding.getRoot();
        }
        return null;
    }

    /**
     * Uses getActivity rather than requireActivity, because the activity or window may already be
     * gone. In that case, nothing is restored.
     */
    @Override
    public void onDestroy() {
        Window window;
        super.onDestroy();
        Activity activity = getActivity();
        if (!(activity == null || (window = activity.getWindow()) == null)) {
            window.setStatusBarColor(this.previousStatusBarColor);
        }
    }

    /**
     * The start of a load is treated as a close request and runs the same back-stack logic.
     */
    @Override
    public void onLoadStarted() {
        onCloseClicked();
    }

    /**
     * Both branches run after a load completes. loggedIn, set in onViewCreated, decides between
     * activating here and showing the web page.
     */
    @Override
    public void onLoadFinished() {
        if (this.loggedIn) {
            LiveData<Boolean> activationResult = getViewModel().getActivationResult();
            // The observer is tied to the view's lifecycle, so it stops getting results once the
            // view is destroyed. This call needs a created view.
            LifecycleOwner owner = getViewLifecycleOwner();
            Function1<Boolean, Unit> onResult = success -> onActivationResult(this, success);
            activationResult.observe(owner, new FunctionObserver(onResult));
            String str = this.activationCode;
            if (str != null) {
                getViewModel().activate(str);
                return;
            }
            return;
        }
        // With no FeatureManager, a null localized value is passed to WebPageFragment.newInstance.
        // The page is then shown under a fixed tag in the given container.
        FeatureManager instance = FeatureManager.Companion.getInstance();
        String localizedValue = instance != null ? instance.getLocalizedValue() : null;
        LevelLayoutHelper.Companion companion = LevelLayoutHelper.Companion;
        FragmentActivity activity = requireActivity();
        WebPageFragment newInstance = WebPageFragment.Companion.newInstance(localizedValue, getString(2131953041), null);
        LevelLayoutHelper.Companion.showLevel(activity, newInstance, "com.privalio.CustomWebViewFragment", null, 2131362268);
    }

    /**
     * The steps that follow need the binding from onCreateView. If it is null, only the status bar
     * changes.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Window window;
        Window window2;
        String string;
        String string2;
        super.onViewCreated(view, savedInstanceState);
        // The current color must be read before it is overwritten two steps below, or onDestroy would
        // restore the new color.
        Activity activity = getActivity();
        if (!(activity == null || (window2 = activity.getWindow()) == null)) {
            this.previousStatusBarColor = window2.getStatusBarColor();
        }
        // Sets the same color resource that the header background gets further below.
        Activity activity2 = getActivity();
        if (!(activity2 == null || (window = activity2.getWindow()) == null)) {
            window.setStatusBarColor(ContextCompat.getColor(requireContext(), 2131099916));
        }
        PageLevelTwoBinding pageLevelTwoBinding = this.binding;
        if (pageLevelTwoBinding != null) {
            pageLevelTwoBinding.setActionHandler(this);
            String str = null;
            // The title shows the current user's email only when both the user and the email are
            // non-null. Otherwise it keeps its previous value.
            User user = ((AppState) AppStore.getStore().getState()).getUserState().getUser();
            if (user != null) {
                String email = user.getEmail();
                if (email != null) {
                    pageLevelTwoBinding.setTitle(email);
                }
            }
            // A missing arguments bundle or key gives a null subtitle, which sends the fragment
            // down the showInitialText path below.
            BaseBundle arguments = getArguments();
            if (arguments != null) {
                string = arguments.getString("email_in_use");
            } else {
                string = null;
            }
            pageLevelTwoBinding.setSubtitle(string);
            BaseBundle arguments2 = getArguments();
            if (arguments2 != null) {
                string2 = arguments2.getString("activation_code");
            } else {
                string2 = null;
            }
            this.activationCode = string2;
            // headerInclude gets this fragment as its model. Its title comes from a string
            // resource, or is null when there is no context.
            pageLevelTwoBinding.headerInclude.setModel(this);
            ToggleRowBinding toggleRowBinding = pageLevelTwoBinding.headerInclude;
            Context context = getContext();
            if (context != null) {
                str = context.getString(2131952357);
            }
            toggleRowBinding.setTitle(str);
            pageLevelTwoBinding.headerInclude.rootLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), 2131099916));
            // Example: newInstance(null, code) leaves the subtitle null, so showInitialText runs
            // and loggedIn stays false. A later onLoadFinished then opens the web page instead of
            // activating. With a subtitle and getRequestPairing() true, loggedIn becomes true and
            // the email text is shown.
            if (pageLevelTwoBinding.getSubtitle() == null) {
                showInitialText();
            } else {
                boolean requestPairing = false;
                FeatureManager instance = FeatureManager.Companion.getInstance();
                if (instance != null) {
                    BikePairingFeature bikePairingFeature = instance.getBikePairingFeature();
                    if (bikePairingFeature != null && bikePairingFeature.getRequestPairing()) {
                        requestPairing = true;
                    }
                }
                this.loggedIn = requestPairing;
                if (requestPairing) {
                    showActivatedEmail();
                }
            }
            TextView textView = pageLevelTwoBinding.contentText;
            // One string resource is placed into another as the format argument.
            textView.setText(String.format(getString(2131952260), getString(2131951674)));
        }
    }

    /**
     * Closes the keyboard, then picks one of three back-stack moves depending on the host activity
     * and the stored bike list.
     */
    @Override
    public void onCloseClicked() {
        FragmentManager manager;
        dismissKeyboard();
        FragmentActivity activity = getActivity();
        // If the host is not a DashboardActivity, or there is no activity, the choice depends on
        // the bike list. An empty list pops this fragment's own manager at once. Otherwise the
        // parent's child manager is popped back to the named bike pairing entry with flags 0,
        // which keeps that entry.
        if (activity == null || !(activity instanceof DashboardActivity)) {
            if (((AppState) AppStore.getStore().getState()).getBikeState().getList().isEmpty()) {
                getParentFragmentManager().popBackStackImmediate();
            } else {
                Fragment parent = getParentFragment();
                if (!(parent == null || (manager = parent.getChildFragmentManager()) == null)) {
                    manager.popBackStack("com.privalio.component.cylevel.fragment.BikePairingFragment", 0);
                }
            }
        } else {
            // In a DashboardActivity, the parent's child manager is popped once. With no parent
            // fragment, nothing happens.
            Fragment parent2 = getParentFragment();
            if (parent2 == null || (manager = parent2.getChildFragmentManager()) == null) {
                return;
            }
            manager.popBackStack();
        }
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Stores both values under the keys that onViewCreated reads back. Either value may be
         * null, and onViewCreated handles null for each.
         */
        public final ActivationFragment newInstance(String loginEmail, String activationCode) {
            Bundle bundle = new Bundle();
            bundle.putString("email_in_use", loginEmail);
            bundle.putString("activation_code", activationCode);
            ActivationFragment activationFragment = new ActivationFragment();
            activationFragment.setArguments(bundle);
            return activationFragment;
        }
    }
}

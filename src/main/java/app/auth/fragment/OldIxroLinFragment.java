/*
 * Shows an auth overview screen whose two actions, skip and next, both dispatch
 * RefreshSummaryAction to the app store, open a login screen in this fragment's child fragment
 * manager and flatten the card's elevation. onCreateView inflates the view into a binding.
 * onViewCreated then raises the card to 12 and registers this fragment as the binding's listener,
 * the OldIxroLinListener whose click methods are below. A LoginViewModel is created lazily in this
 * fragment's own ViewModelStore, and onPause detaches the observers of its state that are tied to
 * the view lifecycle.
 */
package app.auth.fragment;

import app.action.RefreshSummaryAction;
import app.actions.AppStore;
import app.analytics.Analytics;
import animation.ViewAnimations;
import app.auth.OldIxroLinListener;
import authlistener.AuthErrorListener;
import app.base2.BaseFragment;
import app.databinding.OldIxroLinBinding;
import app.login.LoginFragmentNavigator;
import app.viewmodel2.LoginViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class OldIxroLinFragment extends BaseFragment<AuthErrorListener> implements OldIxroLinListener {
    /**
     * Static holder for newInstance, which builds the fragment with its no-argument constructor.
     */
    public static final Factory factory = new Factory(null);
    private OldIxroLinBinding binding;
    private ViewAnimations tracker;
    private final Lazy viewModelLazy;

    public OldIxroLinFragment() {
        OwnerFragmentProvider ownerProvider = new OwnerFragmentProvider(this);
        // The lazy finds its store through OwnerFragmentProvider and ViewModelStoreProvider, so
        // the view model is scoped to this fragment itself. The null factory producer leaves the
        // default factory in use, and creation extras come from getDefaultViewModelCreationExtras.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LoginViewModel.class), new ViewModelStoreProvider(ownerProvider), this::getDefaultViewModelCreationExtras, null);
    }

    private final LoginViewModel getSharedViewModel() {
        return (LoginViewModel)this.viewModelLazy.getValue();
    }

    @Override
    public void onSkipClicked() {
        AppStore.getStore().dispatch(new RefreshSummaryAction());
        FragmentManager fragmentManager0 = this.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager0, "getChildFragmentManager(...)");
        LoginFragmentNavigator.INSTANCE.showLoginOptions(fragmentManager0);
        OldIxroLinBinding overviewBinding = this.binding;
        if(overviewBinding != null) {
            CardView cardView0 = overviewBinding.cardView;
            if(cardView0 != null) {
                // Drops the card from the elevation of 12 set in onViewCreated back to 0 once the
                // login options are showing.
                ViewCompat.setElevation(cardView0, 0.0f);
            }
        }
    }

    @Override
    public void onNextClicked() {
        AppStore.getStore().dispatch(new RefreshSummaryAction());
        FragmentManager fragmentManager0 = this.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager0, "getChildFragmentManager(...)");
        // The mask 4 marks the third argument as omitted, so the navigator's own default is used
        // for it instead of the null passed here; true fills the second parameter.
        LoginFragmentNavigator.showLoginFragment$default(LoginFragmentNavigator.INSTANCE, fragmentManager0, true, null, 4, null);
        OldIxroLinBinding overviewBinding = this.binding;
        if(overviewBinding != null) {
            CardView cardView0 = overviewBinding.cardView;
            if(cardView0 != null) {
                ViewCompat.setElevation(cardView0, 0.0f);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        OldIxroLinBinding overviewBinding = OldIxroLinBinding.inflate(inflater, group, false);
        this.binding = overviewBinding;
        return overviewBinding != null ? overviewBinding.getRoot() : null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the observers registered with the view's lifecycle owner; getViewLifecycleOwner
        // throws when the fragment has no view, so this relies on the view still existing at
        // pause.
        this.getSharedViewModel().getState().removeObservers(this.getViewLifecycleOwner());
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.INSTANCE.trackScreen("oldAuth.overview");
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        this.tracker = new ViewAnimations();
        OldIxroLinBinding overviewBinding = this.binding;
        if(overviewBinding != null) {
            overviewBinding.setListener(this);
            ViewCompat.setElevation(overviewBinding.cardView, 12.0f);
        }
    }

    public static final class Factory {
        private Factory() {
            super();
        }

        public Factory(DefaultConstructorMarker v0) {
            this();
        }

        public final OldIxroLinFragment newInstance() {
            return new OldIxroLinFragment();
        }
    }
}

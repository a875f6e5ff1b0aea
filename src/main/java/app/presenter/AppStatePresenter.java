/*
 * Watches the app store and tells the attached view to initialize once the chosen bike
 * subscription state has loaded without error and the device has connectivity. Which slice is
 * watched is fixed at construction from the settings feature's subscriptions flag:
 * getNewBikeSubscriptionState when it is true, getBikeSubscriptionState otherwise. bindView
 * attaches the view and then subscribes. detach drops pending main-thread messages and
 * unsubscribes from the store.
 */
package app.presenter;

import app.features.FeatureManager;

import app.features.SettingsFeature;

import app.actions.AppState;

import app.actions.AppStore;

import app.common.utils.SubscriptionChecker;

import app.callbacks2.ViewCallback;

import app.base2.ScopedPresenter;

import org.rekotlin.StoreSubscriber;

import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

public final class AppStatePresenter extends ScopedPresenter<ViewCallback> implements StoreSubscriber<AppState> {
   
    private Handler mainHandler;
    private final boolean isFeatureEnabled;

    public AppStatePresenter() {
        mainHandler = new Handler(Looper.getMainLooper());
        FeatureManager featureManager = FeatureManager.Companion.getInstance();
        // Stays false when the feature manager or its status feature is null, which selects
        // getBikeSubscriptionState.
        boolean enabled = false;
        if (featureManager != null) {
            final SettingsFeature appFeature = featureManager.getStatusFeature();
            if (appFeature != null) {
                enabled = appFeature.getSubscriptions();
            }
        }
        isFeatureEnabled = enabled;
    }

    private void subscribeToAppState() {
        final AppStatePresenter presenter = this;
        // skipRepeats compares only the watched slice with equals. Changes elsewhere in the store
        // therefore do not reach newState.
        AppStore.getStore()
                .subscribe(this,  appState -> appState
                        .select(AppStatePresenter::selectState)
                        .skipRepeats((oldState, newState) -> isSameState(presenter, oldState, newState)));
    }

    private static final AppState selectState(AppState it) {
        return it;
    }

    private static final boolean isSameState(AppStatePresenter presenter, AppState oldState, AppState newState) {
        return presenter.isFeatureEnabled
                ? Objects.equals(oldState.getNewBikeSubscriptionState(), newState.getNewBikeSubscriptionState())
                : Objects.equals(oldState.getBikeSubscriptionState(), newState.getBikeSubscriptionState());
    }

    @Override
    public void detach() {
        super.detach();
        if (mainHandler != null) {
            final Handler handler = mainHandler;
            // Passing null removes every pending callback and message on this main-looper handler.
            handler.removeCallbacksAndMessages(null);
        }
        AppStore.getStore().unsubscribe(this);
    }

    @Override
    protected void onViewAttached() {
    }

    @Override
    public void newState(AppState state) {
        boolean shouldInitialize;
        if (isFeatureEnabled) {
            shouldInitialize = state.getNewBikeSubscriptionState().getLoaded() &&
                    state.getNewBikeSubscriptionState().getError() == null;
        } else {
            shouldInitialize = state.getBikeSubscriptionState().getLoaded() &&
                    state.getBikeSubscriptionState().getError() == null;
        }
        // onInitialized can fire more than once, on each distinct slice change that is loaded and
        // error-free. The view check covers states arriving when no view is attached.
        if (shouldInitialize && SubscriptionChecker.INSTANCE.hasConnectivity() && this.view != null) {
            ((ViewCallback) this.view).onInitialized();
        }
    }

    /**
     * The view is attached before subscribing so that any state the store delivers on subscribe
     * can already reach it.
     */
    public void bindView(ViewCallback view) {
        super.attachView(view);
        subscribeToAppState();
    }
}

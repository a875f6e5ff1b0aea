/*
 * Connects a settings view to the shared store. attach subscribes to the notification-settings
 * slice of the app state and dispatches a ValueState for the selected bike. Each later update
 * passes any error to the view and caches any settings it carries. Cached settings reach the view
 * through onViewAttached, which does nothing until both settings and a view exist. saveSettings
 * only dispatches a SettingsState, so the view sees the outcome only through later store updates.
 */
package app.notifications;

import app.action.SettingsState;
import app.action.ValueState;
import app.actions.AppState;
import app.actions.AppStore;
import app.base2.ScopedPresenter;
import app.listeners.SettingsLoadedListener;
import app.state.NotificationSettingsState;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.NotificationSettings;

import org.rekotlin.StoreSubscriber;
import org.rekotlin.Subscription;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationSettingsPresenter extends ScopedPresenter<SettingsLoadedListener> implements StoreSubscriber<NotificationSettingsState> {
    /**
     * Holds the last non-null settings seen in a store update; it is never reset to null, so a
     * later update without settings keeps the old value.
     */
    private NotificationSettings settings;

    private final void subscribeToStore() {
        AppStore.getStore().subscribe(this, it -> subscribeToStore$lambda$0(it));
    }

    private static final Subscription subscribeToStore$lambda$0(Subscription it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Only the notification-settings slice is selected, and skipRepeats drops an update whose
        // slice equals the previous one, so newState runs only when that slice changes.
        return it.select((Function1<AppState, NotificationSettingsState>) appState -> {
            Intrinsics.checkNotNullParameter(appState, "appState");
            return appState.getNotificationSettingsState();
        }).skipRepeats();
    }

    @Override
    public void detach() {
        super.detach();
        AppStore.getStore().unsubscribe(this);
    }

    @Override
    protected void onViewAttached() {
        SettingsLoadedListener settingsToggleListener;
        NotificationSettings notificationSettings = this.settings;
        // Needs both cached settings and an attached view; if either is missing, nothing is sent.
        if (notificationSettings == null || (settingsToggleListener = (SettingsLoadedListener) this.view) == null) {
            return;
        }
        settingsToggleListener.onSettingsLoaded(notificationSettings);
    }

    @Override
    public void newState(NotificationSettingsState notificationSettingsState) {
        Intrinsics.checkNotNullParameter(notificationSettingsState, "state");
        Throwable error = notificationSettingsState.getError();
        // An error and settings can arrive in the same update; the error is reported first, and
        // the settings are still cached and shown.
        if (error != null) {
            SettingsLoadedListener settingsToggleListener = (SettingsLoadedListener) this.view;
            if (settingsToggleListener != null) {
                settingsToggleListener.onError(error);
            }
        }
        NotificationSettings notificationSettings = notificationSettingsState.getNotificationSettings();
        if (notificationSettings != null) {
            this.settings = notificationSettings;
            onViewAttached();
        }
    }

    public void attach(SettingsLoadedListener settingsToggleListener) {
        Intrinsics.checkNotNullParameter(settingsToggleListener, "view");
        super.attachView(settingsToggleListener);
        // The subscription is made before the dispatch below, so the update that dispatch produces
        // reaches newState.
        subscribeToStore();
        Bike selected = ((AppState) AppStore.getStore().getState()).getBikeState().getSelected();
        if (selected != null) {
            // With no selected bike, nothing is dispatched here.
            AppStore.getStore().dispatch(new ValueState(selected.getId()));
        }
    }

    public final void saveSettings(NotificationSettings notificationSettings) {
        Intrinsics.checkNotNullParameter(notificationSettings, "notificationSettings");
        AppStore.getStore().dispatch(new SettingsState(notificationSettings));
    }
}

package app.notifications;

import app.action.SettingsState;
import app.action.ValueState;
import app.actions.AppState;
import app.actions.AppStore;
import app.base2.ScopedPresenter;
import app.notificationview.SettingsToggleListener;
import app.state.NotificationSettingsState;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.NotificationSettings;

import g9.e_2;
import g9.f_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the selected bike's notification settings and passes edits on to the store as a
 * SettingsState.
 */
public final class NotificationSettingsPresenter extends ScopedPresenter<SettingsToggleListener> implements e_2<NotificationSettingsState> {
    /**
     * Holds the last non-null settings, so the view can be shown them again from onViewAttached.
     */
    private NotificationSettings settings;

    private final void subscribeToStore() {
        AppStore.getStore().g(this, it -> subscribeToStore$lambda$0(it));
    }

    private static final f_2 subscribeToStore$lambda$0(f_2 it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.d((Function1<AppState, NotificationSettingsState>) appState -> {
            Intrinsics.checkNotNullParameter(appState, "appState");
            return appState.getNotificationSettingsState();
        }).e();
    }

    @Override
    public void detach() {
        super.detach();
        AppStore.getStore().h(this);
    }

    @Override
    protected void onViewAttached() {
        // Does nothing until settings are known or while no view is attached.
        SettingsToggleListener settingsToggleListener;
        NotificationSettings notificationSettings = this.settings;
        if (notificationSettings == null || (settingsToggleListener = (SettingsToggleListener) this.view) == null) {
            return;
        }
        settingsToggleListener.showNotificationSettings(notificationSettings);
    }

    @Override
    public void a(NotificationSettingsState notificationSettingsState) {
        Intrinsics.checkNotNullParameter(notificationSettingsState, "state");
        // An error and settings can come in the same state. The error is reported and the settings
        // are still shown.
        Throwable error = notificationSettingsState.getError();
        if (error != null) {
            SettingsToggleListener settingsToggleListener = (SettingsToggleListener) this.view;
            if (settingsToggleListener != null) {
                settingsToggleListener.onError(error);
            }
        }
        NotificationSettings notificationSettings = notificationSettingsState.getNotificationSettings();
        // A null value keeps the previous settings rather than clearing them.
        if (notificationSettings != null) {
            this.settings = notificationSettings;
            onViewAttached();
        }
    }

    public void attach(SettingsToggleListener settingsToggleListener) {
        Intrinsics.checkNotNullParameter(settingsToggleListener, "view");
        super.attachView(settingsToggleListener);
        subscribeToStore();
        // With no selected bike, no ValueState is given to the store. The view then only gets
        // settings from later store updates.
        Bike selected = ((AppState) AppStore.getStore().e()).getBikeState().getSelected();
        if (selected != null) {
            AppStore.getStore().c(new ValueState(selected.getId()));
        }
    }

    public final void saveSettings(NotificationSettings notificationSettings) {
        Intrinsics.checkNotNullParameter(notificationSettings, "notificationSettings");
        AppStore.getStore().c(new SettingsState(notificationSettings));
    }
}

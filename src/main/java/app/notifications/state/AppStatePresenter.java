/*
 * Starts an AuthManager deleteAccount request and reports its outcome to the attached view by
 * watching the app store. attachView subscribes to the store's UserState slice, and loadSettings
 * runs the request off the main thread, sets hasPendingError on both outcomes and dispatches
 * ReadyState or ProfileError. While that flag is set, newState reports onError or onAccountDeleted
 * and then clears the flag. detach clears the handler and unsubscribes from the store.
 */
package app.notifications.state;

import app.api.AuthManager;

import app.actions.AppState;
import app.actions.AppStore;

import app.action.ProfileError;
import app.action.ReadyState;

import kotlin.Unit;

import app.state.UserState;

import listeners.NotificationSettingsView;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Completable;

import org.rekotlin.Store;
import org.rekotlin.StoreSubscriber;
import org.rekotlin.Subscription;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.base2.ScopedPresenter;

import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.Action;

public final class AppStatePresenter extends ScopedPresenter<NotificationSettingsView> implements StoreSubscriber<UserState> {
    private Handler handler = new Handler(Looper.getMainLooper());
    private boolean hasPendingError;

    /**
     * Store updates are narrowed to the UserState slice, and an update whose UserState equals the
     * previous one is dropped, so newState runs only on a change.
     */
    private static final Subscription<UserState> observeState$lambda$2(Subscription<AppState> appState) {
        Intrinsics.checkNotNullParameter(appState, "appState");
        return appState.select((Function1<AppState, UserState>) AppStatePresenter::observeState$lambda$2$lambda$1).skipRepeats(AppStatePresenter::observeState$lambda$2$lambda$0);
    }

    private static final boolean observeState$lambda$2$lambda$0(UserState oldState, UserState newState) {
        Intrinsics.checkNotNullParameter(oldState, "oldState");
        Intrinsics.checkNotNullParameter(newState, "newState");
        return Intrinsics.areEqual(oldState, newState);
    }

    private static final UserState observeState$lambda$2$lambda$1(AppState it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getUserState();
    }

    public void attachView(NotificationSettingsView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Each attach subscribes again and detach unsubscribes, so the two calls should alternate.
        super.attachView(view);
        observeState();
    }

    @Override
    protected void onViewAttached() {
    }

    @Override
    public void detach() {
        super.detach();
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Unsubscribing stops the store from calling newState on this presenter once the view is
        // released.
        AppStore.getStore().unsubscribe(this);
    }

    public final void loadSettings() {
        // The request runs on the io scheduler, and its completion or error arrives on the main
        // thread, where the flag is set and the store is dispatched.
        Completable completable = new AuthManager().deleteAccount().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        AppStatePresenter presenter = this;
        Action onComplete = () -> loadSettings$lambda$3(presenter);
        Function1<Throwable, Unit> onError = throwable -> loadSettings$lambda$5(presenter, throwable);
        // loadSettings$lambda$6 adapts the Kotlin error function to RxJava's error callback.
        Disposable disposable = completable.subscribe(onComplete, obj -> loadSettings$lambda$6(onError, obj));
        // The subscription is held in the store's shared disposables rather than in a field of
        // this presenter.
        AppStore.getDisposables().add(disposable);
    }

    private static final void loadSettings$lambda$3(AppStatePresenter this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Both outcomes set the flag before dispatching. newState then acts on the states that
        // follow and ignores states arriving while no result is awaited.
        this$0.hasPendingError = true;
        AppStore.getStore().dispatch(new ReadyState());
    }

    private static final Unit loadSettings$lambda$5(AppStatePresenter this$0, Throwable throwable) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.hasPendingError = true;
        Store<AppState> store = AppStore.getStore();
        Intrinsics.checkNotNull(throwable);
        store.dispatch(new ProfileError(throwable));
        return Unit.INSTANCE;
    }

    private static final void loadSettings$lambda$6(Function1 $tmp0, Object obj) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(obj);
    }

    private final void observeState() {
        AppStore.getStore().subscribe(this, AppStatePresenter::observeState$lambda$2);
    }

    @Override
    public void newState(UserState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // States are skipped while loading, and every state is skipped while no outcome is
        // awaited; for example, with the flag false even a loaded UserState is ignored.
        if (state.getLoading() || !this.hasPendingError) {
            return;
        }
        Throwable error = state.getError();
        // An error takes precedence over loaded: the flag is cleared and the view, if any, gets
        // onError even when loaded is also true.
        if (error != null) {
            this.hasPendingError = false;
            NotificationSettingsView notificationSettingsView2 = this.view;
            if (notificationSettingsView2 != null) {
                notificationSettingsView2.onError(error);
                return;
            }
            return;
        }
        // With no error, a state that is not yet loaded keeps the flag set and waits for a later
        // state.
        if (!state.getLoaded()) {
            return;
        }
        this.hasPendingError = false;
        NotificationSettingsView notificationSettingsView = this.view;
        if (notificationSettingsView != null) {
            notificationSettingsView.onAccountDeleted();
        }
    }
}

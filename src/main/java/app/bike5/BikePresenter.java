package app.bike5;

import app.action.BikeNotFoundAction;
import app.action.LogoutError;
import app.actions.AppState;
import app.actions.AppStore;
import app.api.BikeRepository;
import app.base2.ScopedPresenter;
import deleteaccount.DeleteAccountListener;
import app.state.BikeState;

import com.privalio.drarorio.sdk.data.Bike;

import org.rekotlin.StoreSubscriber;
import org.rekotlin.Subscription;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class BikePresenter extends ScopedPresenter<DeleteAccountListener> implements StoreSubscriber<BikeState> {
    /**
     * Set only after a delete request has completed, whether it succeeded or failed. While it is
     * false, newState() ignores every bike-state update, so a change made before any request never
     * reaches the view. It is cleared after each callback, so one request gives at most one
     * callback.
     */
    private boolean pending;

    @Override
    public void detach() {
        super.detach();
        AppStore.getStore().unsubscribe(this);
    }

    @Override
    protected void onViewAttached() {
    }

    /**
     * pending is set before the action goes to the store, so newState() already accepts the state update
     * that follows it.
     */
    private static final void fetchBikeDetails$lambda$0(BikePresenter bikePresenter, Integer num) {
        Intrinsics.checkNotNullParameter(bikePresenter, "this$0");
        bikePresenter.pending = true;
        AppStore.getStore().dispatch(new BikeNotFoundAction(num.intValue()));
    }

    private static final void fetchBikeDetails$lambda$1(BikePresenter bikePresenter, Throwable th) {
        Intrinsics.checkNotNullParameter(bikePresenter, "this$0");
        bikePresenter.pending = true;
        AppStore.getStore().dispatch(new LogoutError(th));
    }

    public final void fetchBikeDetails() {
        Disposable subscribe;
        // With no selected bike, no request is made and the view never gets a callback.
        Bike selected = ((AppState) AppStore.getStore().getState()).getBikeState().getSelected();
        if (selected != null) {
            // Despite the method's name, this sends a delete for the selected bike's id.
            io.reactivex.Observable request = new BikeRepository().deleteBike2(selected.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            Consumer<Integer> consumer = num -> fetchBikeDetails$lambda$0(this, num);
            Consumer<Throwable> consumer2 = th -> fetchBikeDetails$lambda$1(this, th);
            subscribe = request.subscribe(consumer, consumer2);
            AppStore.getDisposables().add(subscribe);
        }
    }

    @Override
    public void newState(BikeState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // Updates that arrive while loading, or when no request has completed, are dropped.
        if (state.getLoading() || !this.pending) {
            return;
        }
        // An error takes priority: a state carrying both an error and loaded reports failure.
        if (state.getError() != null) {
            this.pending = false;
            DeleteAccountListener deleteAccountListener2 = (DeleteAccountListener) this.view;
            if (deleteAccountListener2 != null) {
                deleteAccountListener2.showErrorScreen();
                return;
            }
            return;
        }
        // A state with no error that is not loaded yet keeps pending set and waits for a later
        // update.
        if (!state.getLoaded()) {
            return;
        }
        this.pending = false;
        DeleteAccountListener deleteAccountListener = (DeleteAccountListener) this.view;
        if (deleteAccountListener != null) {
            deleteAccountListener.onContinue();
        }
    }

    public void attach(DeleteAccountListener deleteAccountListener) {
        Intrinsics.checkNotNullParameter(deleteAccountListener, "view");
        // The view is attached before the store subscription, so newState() finds it set from the first
        // update on.
        super.attachView(deleteAccountListener);
        subscribeToStore();
        onViewAttached();
    }

    public final void subscribeToStore() {
        AppStore.getStore().subscribe(this, appState -> subscribeToStore$lambda$2(appState));
    }

    private static final Subscription subscribeToStore$lambda$2(Subscription appState) {
        Intrinsics.checkNotNullParameter(appState, "appState");
        return appState.select((Function1<AppState, BikeState>) it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            return it.getBikeState();
        }).skipRepeats((oldState, newState) -> {
            Intrinsics.checkNotNullParameter(oldState, "oldState");
            Intrinsics.checkNotNullParameter(newState, "newState");
            return Intrinsics.areEqual(oldState, newState);
        });
    }
}

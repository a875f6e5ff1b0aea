package app.presenter;

import app.action.BikeHolder;
import app.actions.AppStore;
import app.api.BikeRepository;
import app.callbacks.BikeCreatedCallback;

import com.privalio.drarorio.sdk.data.Bike;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import logging.Logger;

/**
 * The created-bike screen's presenter: the bike is the store's selected one, and the update is
 * sent as PATCH bike/{id}. The saved bike goes into the store and then to the view; a failure goes
 * to the view.
 */
public final class BikeCreatedPresenter {
    private BikeCreatedCallback view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public final void attachView(BikeCreatedCallback view) {
        this.view = view;
    }

    /**
     * A request still running is dropped, so its result reaches no view.
     */
    public final void detachView() {
        this.view = null;
        disposables.clear();
    }

    public final Bike getBike() {
        return AppStore.getStore().getState().getBikeState().getBike();
    }

    /**
     * The image the bike already has; null without a bike.
     */
    public final String getImageUrl() {
        Bike bike = getBike();
        return bike != null ? bike.getBikeImageUrl() : null;
    }

    public final void updateBike(Bike bike) {
        disposables.add(new BikeRepository().updateBike(bike)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updated -> {
                    AppStore.getStore().dispatch(new BikeHolder(updated));
                    if (view != null) {
                        view.onBikeUpdated(updated);
                    }
                }, error -> {
                    Logger.error(error);
                    if (view != null) {
                        view.onBikeUpdateFailed();
                    }
                }));
    }
}

/*
 * Feeds values from the BLE manager's range stream to an ItemModel view. observeValues subscribes
 * on the io scheduler and delivers on the main thread. Only values that differ from the last one
 * seen are forwarded, and afterwards the manager is asked for controls.
 */
package app.bike;

import app.model.ItemModel;

import ble.BleConnectionManager;

import app.actions.AppStore;
import app.base2.ScopedPresenter;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class CounterPresenter extends ScopedPresenter<ItemModel> {

    /**
     * Starts null, so the first value always differs and is forwarded; every subscription
     * observeValues creates shares this field.
     */
    private Integer currentValue;

    @Override
    protected void onViewAttached() {
    }

    public final void observeValues() {
        BleConnectionManager manager = BleConnectionManager.INSTANCE;

        io.reactivex.Observable<Integer> observable = manager.getRange()
                .subscribeOn(Schedulers.io());
        
        if (observable != null) {
            io.reactivex.Observable<Integer> finalObservable = observable
                    .observeOn(AndroidSchedulers.mainThread());
                    
            if (finalObservable != null) {
                // Only changed values reach the view
                Disposable disposable = finalObservable.subscribe(v -> {
                    // Example: the values 5, 5, 7 give setUpdateInterval(5) and then
                    // setUpdateInterval(7).
                    if (!Intrinsics.areEqual(currentValue, v)) {
                        currentValue = v;
                        
                        final ItemModel itemView = this.view;
                        if (itemView != null) {
                            itemView.setUpdateInterval(v);
                        }
                    }
                }, error -> {
                    // Errors are only logged: the stream ends and the view is not told.
                    Logger.INSTANCE.error(error);
                });

                if (disposable != null) {
                    // The disposable goes to the shared store collection, and each call of
                    // observeValues adds another subscription.
                    AppStore.getDisposables().add(disposable);
                }
            }
        }

        // requestControls is called only after the subscription is set up.
        manager.requestControls();
    }
}

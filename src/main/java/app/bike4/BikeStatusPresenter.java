/*
 * Checks Bluetooth availability on the io scheduler and delivers each Boolean result on the main
 * thread to the attached view's onUpdateStateChanged.
 */
package app.bike4;

import android.content.Context;

import app.actions.AppStore;
import app.base2.BasePresenter;
import app.bike.callback.FirmwareListener;

import bluetooth.BluetoothHelper;

import com.privalio.drarorio.sdk.data.Bike;

import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

public final class BikeStatusPresenter extends BasePresenter<FirmwareListener> {

  private final Bike bike;

  public BikeStatusPresenter() {
    bike = AppStore.getStore().getState().getBikeState().getBike();
  }

  public final void checkStatus(Context context) {
    Observable<Boolean> statusObservable = BluetoothHelper.INSTANCE.checkAvailable(context).subscribeOn(Schedulers.io());
    if (statusObservable != null) {
      Observable<Boolean> mainObservable = statusObservable.observeOn(AndroidSchedulers.mainThread());
      if (mainObservable != null) {
        final Disposable disposable = mainObservable
          .subscribe(status -> {
            // The view is read for each emission, so a result that arrives while no view is
            // attached is dropped.
            final FirmwareListener view = getView();
            if (view != null) {
              view.onUpdateStateChanged(status);
            }
          });
        // Kept in AppStore's shared disposables, so the subscription is held with the app's other
        // subscriptions rather than by this presenter.
        if (disposable != null) AppStore.getDisposables().add(disposable);
      }
    }
  }
}

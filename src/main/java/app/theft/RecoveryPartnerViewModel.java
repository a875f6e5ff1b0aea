/*
 * Loads the recovery partner for the bike currently selected in the app store and publishes it
 * through recoveryPartner. loadRecoveryPartner reads the bike at call time and requests its
 * partner on the IO scheduler. The reply is delivered on the main thread, and the subscription
 * goes into the base class's disposables.
 */
package app.theft;

import app.api.RecoveryPartnerRepository;

import app.actions.AppStore;

import kotlin.Unit;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.RecoveryPartner;

import kotlin.jvm.functions.Function1;

import app.base2.BikeViewModel;

import logging.Logger;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observable;

public final class RecoveryPartnerViewModel extends BikeViewModel {
  @NonNull private final MutableLiveData<RecoveryPartner> recoveryPartner = new MutableLiveData<>();

  @NonNull
  public final LiveData<RecoveryPartner> getRecoveryPartner() {
    return this.recoveryPartner;
  }

  public final void loadRecoveryPartner() {
    Bike bike = AppStore.getStore().getState().getBikeState().getBike();
    Integer bikeId = bike != null ? bike.getId() : null;
    // With no selected bike, no request is made and the LiveData keeps its previous value.
    if (bikeId != null) {
      RecoveryPartnerRepository repository = new RecoveryPartnerRepository();
      Observable<RecoveryPartner> request =
          repository.getRecoveryPartner(bikeId)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread());
        Function1<RecoveryPartner, Unit> onParnerLoaded = recoveryPartner-> {
            // A null reply is not posted, so observers keep the last partner they saw.
            if (recoveryPartner != null) {
              this.recoveryPartner.postValue(recoveryPartner);
            }
            return Unit.INSTANCE;
        };

        Function1<Throwable, Unit> onErrorParter = error -> {
            // Errors are only logged and nothing is posted, so the view cannot tell a failure from
            // a pending load.
            Logger.INSTANCE.error(error);
            return Unit.INSTANCE;
        };
      getDisposables().add(request.subscribe(onParnerLoaded::invoke, onErrorParter::invoke));
    }
  }
}

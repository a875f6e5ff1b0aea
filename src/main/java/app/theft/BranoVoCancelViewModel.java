/*
 * Cancels a case on the server and reports the outcome through a LiveData flag. The caller sets
 * the case id first, then calls cancelBranoVo. The request runs on the IO scheduler and its
 * callbacks on the main thread. On success the store's current bike is removed before true is
 * posted; on failure the error is logged and false is posted.
 */
package app.theft;

import app.api.BranoVoRepository;

import app.actions.AppStore;

import app.action.DeletedBike;

import kotlin.Unit;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.BranoVo;

import kotlin.jvm.functions.Function1;

import io.reactivex.Observable;

import app.base2.BikeViewModel;

import logging.Logger;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

public final class BranoVoCancelViewModel extends BikeViewModel {
  private int branoVoId;
  @NonNull private final MutableLiveData<Boolean> completed = new MutableLiveData<>();

  public final void cancelBranoVo(@NonNull String reason) {
    // An id of zero means no case was set. The call returns without a request and completed is
    // never posted, so an observer waiting for it gets nothing.
    if (branoVoId == 0) {
      return;
    }

    BranoVoRepository repository = new BranoVoRepository();
    Observable<BranoVo> request =
        repository.cancelCase(branoVoId, reason)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());

    Function1<BranoVo, Unit> onBranoVoCancelled  = (branoVo) -> {
      // The bike is read from the store when the reply arrives, not when the cancel started.
      Bike currentBike = AppStore.getStore().getState().getBikeState().getBike();
      if (currentBike != null) {
        AppStore.getStore().dispatch(new DeletedBike(currentBike));
      }
      return complete();
    };

    Function1<Throwable, Unit> onCancellationError=(throwable)->	{
      Logger.INSTANCE.error(throwable);
      completed.postValue(Boolean.FALSE);
      return Unit.INSTANCE;
    };

    Disposable disposable = request.subscribe(
        branoVo -> onBranoVoCancelled.invoke(branoVo),
        throwable -> onCancellationError.invoke(throwable)
    );

    if (disposable != null) {
      getDisposables().add(disposable);
    }
  }

  private Unit complete() {
    completed.postValue(Boolean.TRUE);
    return Unit.INSTANCE;
  }

  @NonNull
  public final LiveData<Boolean> getCompleted() {
    return completed;
  }

  public final int getBranoVoId() {
    return branoVoId;
  }

  public final void setBranoVoId(int id) {
    branoVoId = id;
  }
}

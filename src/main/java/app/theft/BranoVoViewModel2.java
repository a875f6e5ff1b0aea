package app.theft;

import app.api.BranoVoRepository;

import app.actions.AppStore;

import app.action.LabelCountState;

import kotlin.Unit;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.privalio.drarorio.sdk.data.BranoVo;
import com.privalio.drarorio.sdk.data.BranoVoLink;

import kotlin.jvm.functions.Function1;

import io.reactivex.Observable;

import app.base2.BikeViewModel;

import logging.Logger;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

/**
 * Police report step of a theft case: publishes the case's share link through results and sends
 * the police case number of the current case to the store.
 */
public final class BranoVoViewModel2 extends BikeViewModel {
  @NonNull private final MutableLiveData<String> results = new MutableLiveData<>();

  @NonNull
  public final LiveData<String> results() {
    return results;
  }

  /**
   * Dispatches the police case number for the case in the store; TheftEpic patches the case.
   * Nothing happens without a case.
   */
  public final void submitComment(@NonNull String policeId) {
    BranoVo branoVo = AppStore.getStore().getState().getBranoVoState().getBranoVo();
    if (branoVo != null) {
      AppStore.getStore().dispatch(new LabelCountState(policeId, branoVo.getId()));
    }
  }

  public final void loadLinkedCase(int branoVoId) {
    BranoVoRepository repository = new BranoVoRepository();
    Observable<BranoVoLink> linkRequest =
        repository.createCaseLink(branoVoId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());

    Function1<BranoVoLink, Unit> onLink = link -> {
      results.postValue(link.getUrl());
      return Unit.INSTANCE;
    };

    Function1<Throwable, Unit> onLinkError = throwable -> {
      Logger.INSTANCE.error(throwable);
      return Unit.INSTANCE;
    };
    Disposable disposable = linkRequest.subscribe(onLink::invoke, onLinkError::invoke);
    if (disposable != null) {
      getDisposables().add(disposable);
    }
  }
}

/*
 * Shows one case and its shareable link, kept in step with the case slice of the app store. The
 * constructor seeds the last seen case and subscribes to the store. newState then publishes each
 * newly loaded, different case to branoVoData and, for a linkable case, fetches its link into
 * linkData. loadBikeType separately fetches the type of the bike captured at creation. Network
 * subscriptions go into the base class's disposables.
 */
package app.theft;

import app.api.BranoVoRepository;
import app.api.BikeTypeRepository;

import app.actions.AppStore;

import app.action.BikeTypeSelectedAction;
import app.action.IndexState;
import app.action.RideFailedAction;

import app.state.BranoVoState;

import kotlin.Unit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.BikeType;
import com.privalio.drarorio.sdk.data.BranoVo;
import com.privalio.drarorio.sdk.data.BranoVoLink;

import org.rekotlin.StoreSubscriber;

import kotlin.jvm.functions.Function1;

import io.reactivex.Observable;

import java.util.Objects;

import app.base2.BikeViewModel;

import logging.Logger;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

public final class BranoVoDetailViewModel extends BikeViewModel
    implements StoreSubscriber<BranoVoState> {
  @Nullable private final Bike bike =
      AppStore.getStore().getState().getBikeState().getBike();

  @NonNull private final MutableLiveData<BikeType> bikeType;
  @NonNull private final MutableLiveData<BranoVo> branoVoData;
  @NonNull private final MutableLiveData<String> linkData;

  @Nullable private Integer branoVoId;
  @Nullable private BranoVo branoVo;
  @Nullable private String linkUrl;

  public BranoVoDetailViewModel() {
    // Seeded from the store so that the first newState call with the same case does not
    // republish it.
    BranoVo currentCase=AppStore.getStore().getState().getBranoVoState().getBranoVo();
    branoVoId = (currentCase!= null) ? currentCase.getId() : null;
    branoVo = AppStore.getStore().getState().getBranoVoState().getBranoVo();
    bikeType = new MutableLiveData<>();
    branoVoData = new MutableLiveData<>();
    linkData = new MutableLiveData<>();

    // Subscribing comes last because ReKotlin calls newState with the current state during
    // subscribe, and that call needs the LiveData fields already built.
    observeAppState();
  }

  @NonNull
  public final LiveData<BikeType> getBikeType() {
    return bikeType;
  }

  @NonNull
  public final LiveData<BranoVo> getBranoVoData() {
    return branoVoData;
  }

  @NonNull
  public final LiveData<String> getLinkUrl() {
    return linkData;
  }

  @Override
  public void newState(@NonNull BranoVoState state) {
    // States still loading are ignored, so a half-filled case is never published.
    if (state.getLoading()) return;

    // Only a loaded state whose case differs by equals from the last one passes. A repeat of the
    // same case, as with the seeded value, publishes nothing.
    if (state.getLoaded() &&
        !Objects.equals(state.getBranoVo(), branoVo)) {
      BranoVo themBranoVo = state.getBranoVo();
      // A loaded state with no case leaves the previous case and id in place.
      if (themBranoVo != null) {
        branoVoId = themBranoVo.getId();
        branoVo = themBranoVo;
        // linkUrl is set only after a link arrives, so each new linkable case starts another link
        // request until one succeeds. After that, later cases fetch no link and linkData keeps the
        // first URL.
        if (branoVo.getLinkable() && linkUrl == null) {
          loadBranoVoLink(branoVo.getId());
        }

        branoVoData.postValue(themBranoVo);
      }
    }
  }

  public final void postBranoVoId() {
    Bike currentBike = bike;
    if (currentBike != null) {
      int bikeId = currentBike.getId();

      AppStore.getStore().dispatch(new IndexState(bikeId));
    }
  }

  @Override
  protected void onCleared() {
    super.onCleared();

    unobserveAppState();
  }

  @Nullable
  public final Bike getBike() {
    return bike;
  }

  public final void loadBikeType() {
    Bike currentBike = bike;
    String articleNumber = currentBike != null ? currentBike.getArticleNumber() : null;
    // With no bike or no article number, a fixed fallback article number is requested instead.
    if (articleNumber == null) {
      articleNumber = "9999999";
    }

    BikeTypeRepository repository = new BikeTypeRepository();
    Observable<BikeType> typeRequest = repository.fetchBikeTypeByArticleNumber(articleNumber)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
        Function1<BikeType, Unit> onBikeTypeLoaded = type -> {
            // The fetched type is put in the store before it is posted, so other screens reading
            // the store see it too.
            AppStore.getStore().dispatch(new BikeTypeSelectedAction(type));

            bikeType.postValue(type);
            return Unit.INSTANCE;
        };

        Function1<Throwable, Unit> onBikeTypeException = (err) -> {
            // A failure is both dispatched to the store and logged, and bikeType is not posted.
            AppStore.getStore().dispatch(new RideFailedAction(err));
            Logger.INSTANCE.error(err);
            return Unit.INSTANCE;
        };
    Disposable disposable = typeRequest.subscribe(
        onBikeTypeLoaded::invoke,
        onBikeTypeException::invoke
    );

    if (disposable != null) {
      getDisposables().add(disposable);
    }
  }

  private void loadBranoVoLink(int branoVoId) {
    BranoVoRepository repository = new BranoVoRepository();
    Observable<BranoVoLink> observableLinkRequest =
        repository.createCaseLink(branoVoId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());

      Function1<BranoVoLink, Unit> onLink = link -> {
            linkUrl = link.getUrl();
            linkData.postValue(link.getUrl());
            return Unit.INSTANCE;
        };

        Function1<Throwable, Unit> onLinkThrow = throwable -> {
            // A failed link request is only logged. linkUrl stays null, so the next new linkable
            // case tries again.
            Logger.INSTANCE.error(throwable);
            return Unit.INSTANCE;
        };
    Disposable disposable =
        observableLinkRequest.subscribe(
            branoVoLink -> onLink.invoke(branoVoLink),
            throwable -> onLinkThrow.invoke(throwable)
        );
    if (disposable != null) {
      getDisposables().add(disposable);
    }
  }

  private void observeAppState() {
    // The selector narrows the subscription to the case slice, so newState receives a BranoVoState
    // rather than the whole app state.
    AppStore.getStore().subscribe(this,
        subscription -> subscription.select(it -> it.getBranoVoState()));
  }

  private void unobserveAppState() {
    AppStore.getStore().unsubscribe(this);
  }
}

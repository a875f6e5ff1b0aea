/*
 * Searches for unregistered bikes by frame number and picks the next step once the search
 * completes. Results are gathered into the bikes list as they arrive. The completion handler then
 * reads that list together with the automatic bike-pairing flag and either asks for credentials,
 * shows a message, or loads the first bike's type. Loading the type stores it through an action
 * and hands the first bike and its type to the view.
 */
package app.bike4;

import app.action.BikeTypeSelectedAction;
import app.action.RideFailedAction;
import app.actions.AppStore;
import app.api.BikeRepository;
import app.api.BikeTypeRepository;
import app.bike.callback.UnregisteredBikeListener;
import app.features.BikePairingFeature;
import app.features.FeatureManager;

import com.privalio.drarorio.sdk.data.BikeType;
import com.privalio.drarorio.sdk.data.UnregisteredBike;
import com.privalio.drarorio.sdk.data.UnregisteredBikeParams;

import io.reactivex.Observable;

import logging.Logger;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public final class UnregisteredBikePresenter {

  private UnregisteredBikeListener view;
  /**
   * Latest search result: replaced on every emission, then read at completion and after the type
   * loads.
   */
  private final ArrayList<UnregisteredBike> bikes;

  public UnregisteredBikePresenter(UnregisteredBikeListener mView) {
    this.view = mView;
    bikes = new ArrayList<>();
  }

  public final void fetchBikesByFrame(final String frameNumber) {

    Observable<List<UnregisteredBike>> observable = new BikeRepository().searchUnregisteredBikes(frameNumber)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnComplete(() -> {
        final FeatureManager featureManager = FeatureManager.Companion.getInstance();
        final BikePairingFeature pairingFeature = featureManager != null ? featureManager.getBikePairingFeature() : null;
        // A missing FeatureManager or pairing feature counts as automatic pairing being off.
        boolean automaticEnabled = pairingFeature != null && pairingFeature.getAutomatic();
        if (this.bikes.isEmpty() && automaticEnabled) {
          view.onCredentialsRequired(null, frameNumber);
        } else {
          if (!bikes.isEmpty()) {
            // true when every bike carries an e-mail address
            boolean allHaveEmail = true;

            // Example: with three bikes where the second has null params, the loop ends with
            // false, so there is no credentials prompt and the first bike's type is loaded.
            for (UnregisteredBike b : bikes) {
              final UnregisteredBikeParams params = b.getParams();
              if (params == null || params.getEmail() == null) {
                allHaveEmail = false;
                break;
              }
            }

            if (allHaveEmail && automaticEnabled) {
              final UnregisteredBikeParams params = bikes.get(0).getParams();
              // Only the first bike's e-mail is passed on, since every bike was just checked to
              // have one.
              view.onCredentialsRequired(params != null ? params.getEmail() : null, frameNumber);
              return;
            }

            allHaveEmail = true;
            for (UnregisteredBike b : bikes) {
              final UnregisteredBikeParams params = b.getParams();
              if (params == null || params.getEmail() == null) {
                allHaveEmail = false;
                break;
              }
            }

            if (!allHaveEmail) {
              fetchBikeType(bikes.get(0).getBikeTypeId());
            } else {
              // When every bike has an e-mail but automatic pairing is off, a message is shown
              // before the type is loaded.
              view.onMessageReceived(frameNumber);
              fetchBikeType(bikes.get(0).getBikeTypeId());
            }
          } else {
            // Reached when there are no bikes and automatic pairing is off.
            view.onMessageReceived(frameNumber);
          }
        }
      });

    final Disposable disposable = observable.subscribe(list -> {
        bikes.clear();
        //noinspection CollectionAddAllCanBeReplacedWithConstructor
        bikes.addAll(list);
      }, it -> {
        // A failed search reports a message for the frame number and does not run the completion
        // logic.
        view.onMessageReceived(frameNumber);
      });
    if (disposable != null) AppStore.getDisposables().add(disposable);
  }

  private void fetchBikeType(int type) {
    Observable<BikeType> observable = new BikeTypeRepository().fetchBikeType2(type)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread());

    final Disposable disposable = observable.subscribe(
      bikeType -> {
        AppStore.getStore().dispatch(new BikeTypeSelectedAction(bikeType));
        // Presents the first search result; the callers reach this only when the list was
        // non-empty.
        view.onUnregisteredBikeFound(bikes.get(0), bikeType);
      }, it -> {
        // A failure is dispatched as a RideFailedAction and logged, and the view gets no callback.
        AppStore.getStore().dispatch(new RideFailedAction(it));
        Logger.INSTANCE.error(it);
      });
    if (disposable != null) AppStore.getDisposables().add(disposable);
  }
}

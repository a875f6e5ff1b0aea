/*
 * Shows the geofence list for the current bike. attachView subscribes to the geofence list slice
 * of the store and dispatches a fetch for the bike, if there is one. Each distinct state change
 * that is no longer loading forwards its error and, when loaded, its geofences to the view.
 */
package app.geofence2;

import app.action.FetchBikeAction;
import app.actions.AppState;
import app.actions.AppStore;
import app.base2.ScopedPresenter;
import app.state.GeofenceListState;

import com.privalio.drarorio.sdk.data.Bike;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.rekotlin.StoreSubscriber;
import org.rekotlin.Subscription;

import listeners.GeofenceListener;

public final class GeofenceListPresenter extends ScopedPresenter<GeofenceListener> implements StoreSubscriber<GeofenceListState> {

  private void subscribeToState() {
    AppStore.getStore().subscribe(this, appState -> selectAppState(appState));
  }

    private static final Subscription<GeofenceListState> selectAppState(Subscription<AppState> appState) {
        Intrinsics.checkNotNullParameter(appState, "appState");
        // Equal consecutive list states are skipped, so the view is not sent the same list twice
        // in a row.
        return appState.select((Function1<AppState, GeofenceListState>) it -> selectState(it)).skipRepeats((oldState, newState) -> isSameState(oldState, newState));
    }

    private static final GeofenceListState selectState(AppState it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return it.getGeofenceListState();
  }

  private static final boolean isSameState(GeofenceListState oldState, GeofenceListState newState) {
    Intrinsics.checkNotNullParameter(oldState, "oldState");
    Intrinsics.checkNotNullParameter(newState, "newState");
    return Intrinsics.areEqual(oldState, newState);
  }

  @Override
  public void detach() {
    // Unsubscribing before the base detach stops store updates from arriving after the view is
    // released.
    AppStore.getStore().unsubscribe(this);
    super.detach();
  }

  @Override
  protected void onViewAttached() {
  }

  @Override
  public void newState(GeofenceListState state) {
    Intrinsics.checkNotNullParameter(state, "state");
    // While a load is still running, nothing is sent, so the view never sees partial results.
    if (!state.getLoading()) {
      Throwable error = state.getError();
      // An error and a loaded list are checked separately, so one state can trigger both
      // callbacks.
      if (error != null) {
        GeofenceListener view = this.view;
        if (view != null) {
          view.onError(error);
        }
      }

      if (state.getLoaded()) {
        GeofenceListener view = this.view;
        if (view != null) {
          view.setGeofences(state.getGeofences());
        }
      }
    }
  }

  @Override
  public void attachView(GeofenceListener view) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.attachView(view);
    subscribeToState();
    // Reads the bike once on attach; with no bike the subscription still exists but no fetch is
    // sent.
    Bike currentBike = AppStore.getStore().getState().getBikeState().getBike();
    if (currentBike != null) {
      int id = currentBike.getId();
      FetchBikeAction fetchAction = new FetchBikeAction(id);
      AppStore.getStore().dispatch(fetchAction);
    }
  }

}

/*
 * Drives a detail screen for one geofence from the shared store. The constructor takes the
 * geofence matching the id, and the current bike id, from the store's present state. Each edit,
 * create, delete or fetch method records its request in pendingAction and then dispatches an
 * action. newState reports that request's outcome to the view once the geofence list is loaded or
 * carries an error, then clears it. attachView subscribes to the store and detach unsubscribes, so
 * the view only hears about state changes while it is attached.
 */
package app.geofence2;

import app.action.DeleteGeofenceRequest;
import app.action.CreateGeofenceRequest;
import app.action.FetchBikeAction;
import app.action.GeofenceEntry;
import app.actions.AppState;
import app.actions.AppStore;
import app.base2.ScopedPresenter;
import app.state.GeofenceListState;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.Geofence;
import com.privalio.drarorio.sdk.data.LatLong;
import com.mapbox.mapboxsdk.geometry.LatLng;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.rekotlin.Store;
import org.rekotlin.StoreSubscriber;
import org.rekotlin.Subscription;

import java.util.Iterator;

import model.CounterModel;

public final class GeofenceDetailPresenter extends ScopedPresenter<CounterModel> implements StoreSubscriber<GeofenceListState> {

  public static final Companion Companion = new Companion(null);
  /**
   * Id to look up in the list; null means no geofence is ever matched, here or on a later fetch.
   */
  private final Integer geofenceId;
  private Geofence geofence;
  /**
   * Bike id taken once when the presenter is built; createGeofence uses this copy, not the store's
   * current bike.
   */
  private Integer bikeId;

    // Request whose outcome the next state change reports: "FETCH", "PATCH", "CREATE", "DELETE" or "" for none.
    private String pendingAction;

    public GeofenceDetailPresenter(Integer geofenceId) {
        this.geofenceId = geofenceId;
        // Linear search of the list already in the store; the first geofence whose id equals
        // geofenceId wins.
        Iterator iterator = AppStore.getStore().getState().getGeofenceListState().getGeofences().iterator();
        Object match;
        while(true) {
            if (iterator.hasNext()) {
                Object element = iterator.next();
                Geofence it = (Geofence)element;
                int id = it.getId();
                Integer wantedId = this.geofenceId;
                // A null wanted id skips every element, so the loop runs out and geofence stays
                // null.
                if (wantedId == null || id != wantedId) {
                    continue;
                }

                match = element;
                break;
            }

            // Reached only when the iterator is exhausted without a match.
            match = null;
            break;
        }

        this.geofence = (Geofence)match;
        Bike bike = AppStore.getStore().getState().getBikeState().getBike();
        this.bikeId = bike != null ? bike.getId() : null;
        // Starts empty so the string switch in newState has a non-null value and matches no case
        // until a request is made.
        pendingAction = "";
    }

    // Constructor used when the geofence id argument is left at its default.
    public GeofenceDetailPresenter(Integer geofenceId, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of mask marks the id as omitted, so the presenter is built with a null id.
        this((mask & 1) != 0 ? null : geofenceId);
    }

    private void subscribeToState() {
    // The selector narrows each store update to the geofence list slice before newState sees it.
    AppStore.getStore().subscribe(this, appState -> selectAppState(appState));
  }

    private static final Subscription<GeofenceListState> selectAppState(Subscription<AppState> appState) {
        Intrinsics.checkNotNullParameter(appState, "appState");
        // skipRepeats drops an update whose list state equals the previous one, so an unchanged
        // state does not call newState again.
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
    AppStore.getStore().unsubscribe(this);
    super.detach();
  }

  @Override
  protected void onViewAttached() {
    // Reads the field once; with no geofence found, nothing is pushed to the view.
    Geofence current = geofence;
    if (current != null) {

          CounterModel view = this.view;
          if (view != null) {
            view.onGeofenceUpdated(current);
          }
    }
  }

  public final void deleteGeofence() {
      // Set even when no geofence exists and nothing is dispatched, so the next loaded state would
      // still report a delete.
      pendingAction = "DELETE";
    Geofence current = geofence;

    if(current != null) {
        int id = current.getId();
        DeleteGeofenceRequest deleteGeofenceRequest = new DeleteGeofenceRequest(id);
        AppStore.getStore().dispatch(deleteGeofenceRequest);
    }
  }

  public final void fetchGeofence() {
      pendingAction = "FETCH";
    // Reads the bike at call time; without a bike no fetch is sent, but FETCH stays pending.
    Bike currentBike = AppStore.getStore().getState().getBikeState().getBike();
    if (currentBike != null) {
      int id = currentBike.getId();
      FetchBikeAction fetchAction = new FetchBikeAction(id);
      AppStore.getStore().dispatch(fetchAction);
    }
  }

  public final Geofence getGeofence() {
    return geofence;
  }

  @Override
  public void newState(GeofenceListState state) {
    Intrinsics.checkNotNullParameter(state, "state");

    // Only a finished load or a failure settles the pending request; a state change without either
    // leaves it in place.
    if(state.getLoaded() || state.getError() != null) {
        // A value of "" matches no case, so a state change with no request pending only clears the
        // field again.
        switch (pendingAction) {
            case "PATCH": {
                CounterModel view = this.view;
                if (view != null) {
                    view.onNameEdited();
                }
                break;
            }
            case "CREATE": {
                CounterModel view = this.view;
                if (view != null) {
                    // Reports the id of the first geofence in the new list. An empty list reports
                    // nothing.
                    Geofence first = CollectionsKt.firstOrNull(state.getGeofences());
                    if (first != null) {
                        view.onSelectionChanged(first.getId());
                    }
                }
                break;
            }
            case "FETCH": {
                Geofence found = null;
                // Example: with geofenceId 7 and ids 3 and 7 in the list, the second entry is
                // kept; with no match the field becomes null.
                for (Geofence candidate : state.getGeofences()) {
                    Integer wantedId = geofenceId;
                    if (wantedId != null && candidate.getId() == wantedId) {
                        found = candidate;
                        break;
                    }
                }
                geofence = found;
                // Reuses onViewAttached to push the refreshed geofence to the view, which does
                // nothing if the geofence is null.
                onViewAttached();
                break;
            }
            case "DELETE": {
                CounterModel view = this.view;
                if (view != null) {
                    view.onDeleteRequested();
                }
                break;
            }
        }
        // Cleared after every settled state so a later unrelated update is not reported again.
        pendingAction = "";
    }
  }

  @Override
  public void attachView(CounterModel view) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.attachView(view);
    subscribeToState();
  }

  public final void updateGeofence(String name, LatLng latLng, int radius) {
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(latLng, "latLng");
    Geofence current = geofence;
    if (current != null) {
      // Changes the geofence object this presenter holds, then sends that same object in the
      // request.
      current.setRadius(radius);
      current.setName(name);
      // Coordinates start at zero and are replaced by the map position just below.
      LatLong center = new LatLong(0.0, 0.0, 3, null);
      center.setLat(latLng.getLatitude());
      center.setLon(latLng.getLongitude());
      current.setCenter(center);
      // Only set when there is a geofence; with none, nothing is recorded and nothing is
      // dispatched.
      pendingAction = "PATCH";
      CreateGeofenceRequest createGeofenceRequest = new CreateGeofenceRequest(current);
      AppStore.getStore().dispatch(createGeofenceRequest);
    }
  }

  public final void createGeofence(String name, LatLng latLng, int radius) {
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(latLng, "latLng");
    Number currentBikeId =  this.bikeId;
    // Without a bike captured at construction, nothing is created and nothing is marked pending.
    if (currentBikeId != null) {
      int id = currentBikeId.intValue();
      pendingAction = "CREATE";
      Store<AppState> store = AppStore.getStore();

      // A fresh geofence whose name, radius and center are set below; its id and other fields are
      // left to the constructor arguments.
      Geofence geofence = new Geofence(0, 0, null, null, 0, null, null, 127, null);
      geofence.setName(name);
      geofence.setRadius(radius);
      LatLong latLongVar = new LatLong(0.0, 0.0, 3, null);
      latLongVar.setLat(latLng.getLatitude());
      latLongVar.setLon(latLng.getLongitude());
      geofence.setCenter(latLongVar);

      // The new geofence is paired with the bike id so the request is tied to that bike.
      store.dispatch(new GeofenceEntry(id, geofence));
    }
  }

  public final void setGeofence(Geofence geofence) {
    this.geofence = geofence;
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}

/*
 * Turns geofence actions into a state with loading and loaded flags, the geofence list and an
 * error. Loads replace the list, a deletion filters it, and failures record the error while the
 * list stays as it is.
 */
package app.state.reducers;

import app.action.CreateGeofenceFailed;
import app.action.DeleteGeofenceFailed;
import app.action.FetchBikeAction;
import app.action.FetchGeofencesFailed;
import app.action.GeofenceDeleted;
import app.action.GeofencesLoaded;
import app.action.LocationError;
import app.action.ResetStatesAction;
import app.state.GeofenceListState;
import app.state.GeofenceListStateFactory;

import com.privalio.drarorio.sdk.data.Geofence;

import org.rekotlin.Action;

import java.util.ArrayList;
import java.util.List;

public final class GeofenceListReducer {
   /**
    * Null state starts from the initial state. FetchBikeAction starts GeofenceEpics' load;
    * GeofencesLoaded and FetchGeofencesFailed are its outcomes. After a create, update or delete the
    * epic loads the list again; a deleted geofence leaves the list at once.
    */
   public static final GeofenceListState reduce(Action action, GeofenceListState state) {
      if (state == null) {
         state = GeofenceListStateFactory.initialState();
      }

      if (action instanceof FetchBikeAction) {
         // Loading starts with the error cleared; the old list stays shown.
         state = state.copy(true, false, state.getGeofences(), null);
      } else if (action instanceof GeofencesLoaded) {
         // The loaded list replaces the old one entirely rather than merging with it.
         state = state.copy(false, true, ((GeofencesLoaded)action).getList(), null);
      } else if (action instanceof GeofenceDeleted) {
         List<Geofence> geofences = new ArrayList<>();
         for (Geofence geofence : state.getGeofences()) {
            // Every geofence with the deleted id is removed; for example, ids 1, 2 and 3 minus 2
            // leave 1 and 3. Flags and error are carried over, so a deletion does not mark
            // loading.
            if (geofence.getId() != ((GeofenceDeleted)action).getId()) {
               geofences.add(geofence);
            }
         }
         state = state.copy(state.getLoading(), state.getLoaded(), geofences, state.getError());
      } else if (action instanceof FetchGeofencesFailed) {
         // A failed load clears loaded as well as loading.
         state = state.copy(false, false, state.getGeofences(), ((FetchGeofencesFailed)action).getError());
      } else if (action instanceof CreateGeofenceFailed) {
         // A failed create stops loading but leaves loaded as it was; the same holds for the two
         // failures below.
         state = state.copy(false, state.getLoaded(), state.getGeofences(), ((CreateGeofenceFailed)action).getError());
      } else if (action instanceof DeleteGeofenceFailed) {
         state = state.copy(false, state.getLoaded(), state.getGeofences(), ((DeleteGeofenceFailed)action).getError());
      } else if (action instanceof LocationError) {
         state = state.copy(false, state.getLoaded(), state.getGeofences(), ((LocationError)action).getError());
      } else if (action instanceof ResetStatesAction) {
         // The list is dropped too, not only the flags.
         state = GeofenceListStateFactory.initialState();
      }

      // Other actions return the same instance.
      return state;
   }
}

/*
 * Builds the next RouteState from a rekotlin action. SelectBikeIdAction sets the first flag on an
 * emptied location list, LocationsLoadedAction stores its locations with the second flag, and
 * LocationsFailedAction clears the list and records its error.
 */
package app.state.reducers;

import app.action.LocationsFailedAction;
import app.action.LocationsLoadedAction;
import app.action.SelectBikeIdAction;
import app.action.StopRideAction;

import app.state.RouteState;
import app.state.RouteStateFactory;

import org.rekotlin.Action;

import java.util.ArrayList;

public final class ListReducer {
   public static final RouteState reduce(Action action, RouteState state) {
      if (state == null) {
         state = RouteStateFactory.initialState();
      }

      if (action instanceof SelectBikeIdAction) {
         state = state.copy(true, false, new ArrayList(), null);
      } else if (action instanceof StopRideAction) {
         // StopRideAction discards everything, including any error, by returning to the factory's
         // initial state.
         state = RouteStateFactory.initialState();
      } else if (action instanceof LocationsFailedAction) {
         state = state.copy(false, false, new ArrayList(), ((LocationsFailedAction)action).getError());
      } else if (action instanceof LocationsLoadedAction) {
         state = state.copy(false, true, ((LocationsLoadedAction)action).getLocations(), null);
      }

      return state;
   }
}

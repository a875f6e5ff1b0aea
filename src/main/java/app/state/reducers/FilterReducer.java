/*
 * Builds the next GeofenceStatsState from a rekotlin action. GeofenceStatsLoaded stores its stats
 * with the second flag set, DealersLoadedAction swaps in an empty list and the action's error, and
 * any other action returns the state unchanged.
 */
package app.state.reducers;

import app.action.DealersLoadedAction;
import app.action.GeofenceStatsLoaded;
import app.state.GeofenceStatsState;
import app.state.GeofenceStatsStateFactory;

import org.rekotlin.Action;

import java.util.ArrayList;

public final class FilterReducer {
   public static final GeofenceStatsState reduce(Action action, GeofenceStatsState state) {
      if (state == null) {
         state = GeofenceStatsStateFactory.initialState();
      }

      if (action instanceof GeofenceStatsLoaded) {
         state = state.copy(false, true, ((GeofenceStatsLoaded)action).getStats(), null);
      } else if (action instanceof DealersLoadedAction) {
         state = state.copy(false, false, new ArrayList(), ((DealersLoadedAction)action).getError());
      }

      return state;
   }
}

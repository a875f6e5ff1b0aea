/*
 * Turns statistics actions into a state with loading and loaded flags, the loaded statistics and
 * an error; ResetStatesAction goes back to the initial state.
 */
package app.state.reducers;

import app.action.BikeIdAction;
import app.action.DeleteBikeFailedAction;
import app.action.ResetStatesAction;
import app.action.StatisticsLoadedAction;
import app.state.BikeStatisticsDefaults;
import app.state.BikeStatisticsState;

import org.rekotlin.Action;

public final class BikeStatisticsReducer {
   /**
    * Null state starts from the initial state. BikeIdAction starts MonthlyRideMiddleware's request;
    * StatisticsLoadedAction and DeleteBikeFailedAction are its outcomes.
    */
   public static final BikeStatisticsState reduce(Action action, BikeStatisticsState state) {
      if (state == null) {
         state = BikeStatisticsDefaults.initialState();
      }

      if (action instanceof BikeIdAction) {
         // The request clears the error but keeps the previous statistics until the answer
         // arrives.
         state = state.copy(true, false, state.getBikeStatistics(), null);
      } else if (action instanceof StatisticsLoadedAction) {
         state = state.copy(false, true, ((StatisticsLoadedAction)action).getStatistics(), null);
      } else if (action instanceof DeleteBikeFailedAction) {
         // A failure clears both flags and keeps the last statistics next to the error.
         state = state.copy(false, false, state.getBikeStatistics(), ((DeleteBikeFailedAction)action).getError());
      } else if (action instanceof ResetStatesAction) {
         // The statistics themselves are dropped too, not only the flags.
         state = BikeStatisticsDefaults.initialState();
      }

      // Other actions return the same instance.
      return state;
   }
}

package app.state.reducers;

import app.action.BikeTypeSelectedAction;
import app.action.EmailChangedAction;
import app.action.ResetStatesAction;
import app.action.RideFailedAction;
import app.state.BikeTypeDefaults;
import app.state.BikeTypeState;

import org.rekotlin.Action;

public final class BikeTypeReducer {
   /**
    * Null state starts from the initial state. EmailChangedAction carries the article number whose
    * bike type BikeTypeEpic loads; BikeTypeSelectedAction and RideFailedAction are its outcomes.
    */
   public static final BikeTypeState reduce(Action action, BikeTypeState state) {
      if (state == null) {
         state = BikeTypeDefaults.initialState();
      }

      if (action instanceof EmailChangedAction) {
         state = state.copy(true, false, state.getBikeType(), null);
      } else if (action instanceof BikeTypeSelectedAction) {
         state = state.copy(false, true, ((BikeTypeSelectedAction)action).getBikeType(), null);
      } else if (action instanceof RideFailedAction) {
         state = state.copy(false, false, state.getBikeType(), ((RideFailedAction)action).getError());
      } else if (action instanceof ResetStatesAction) {
         state = BikeTypeDefaults.initialState();
      }

      return state;
   }
}

package app.state.reducers;

import app.action.BikeStateLoadedAction;
import app.action.ClearBikeStateAction;
import app.action.LoadBikeFailedAction;
import app.action.Progress;
import app.action.UpdateError;
import app.action.ZenvoTecRequestAction;
import app.state.BikeStateDefaults;
import app.state.BikeStateState;

import org.rekotlin.Action;

public final class BikeStateStateReducer {
   /**
    * Null state starts from the initial state. A state request (ZenvoTecRequestAction) or a power
    * change (Progress) keeps the last known state while it runs; BikeStateEffects answers a request
    * with BikeStateLoadedAction or LoadBikeFailedAction, and a failed power change with UpdateError.
    */
   public static final BikeStateState reduce(Action action, BikeStateState state) {
      if (state == null) {
         state = BikeStateDefaults.initialState();
      }

      if (action instanceof ZenvoTecRequestAction || action instanceof Progress) {
         state = state.copy(true, false, state.getStateModel(), null);
      } else if (action instanceof BikeStateLoadedAction) {
         state = state.copy(false, true, ((BikeStateLoadedAction)action).getBikeState(), null);
      } else if (action instanceof LoadBikeFailedAction) {
         state = state.copy(false, false, state.getStateModel(), ((LoadBikeFailedAction)action).getError());
      } else if (action instanceof UpdateError) {
         state = state.copy(false, false, state.getStateModel(), ((UpdateError)action).getError());
      } else if (action instanceof ClearBikeStateAction) {
         state = BikeStateDefaults.initialState();
      }

      return state;
   }
}

package app.state.reducers;

import app.action.ResetStatesAction;
import app.action.ZalriVelErrorAction;
import app.action.ZalriVelLoadedAction;
import app.action.ZalriVelRequestAction;
import app.state.ZalriVelState;
import app.state.ZalriVelStateFactory;

import org.rekotlin.Action;

public final class ZalriVelReducer {
   /**
    * Null state starts from the initial state. A request keeps the flags of the previous bike type
    * until the new ones arrive; a bike switch drops them.
    */
   public static final ZalriVelState reduce(Action action, ZalriVelState state) {
      if (state == null) {
         state = ZalriVelStateFactory.initial();
      }

      if (action instanceof ZalriVelRequestAction) {
         state = state.copy(true, false, state.getZalriVel(), null);
      } else if (action instanceof ZalriVelLoadedAction) {
         state = state.copy(false, true, ((ZalriVelLoadedAction)action).getZalriVel(), null);
      } else if (action instanceof ZalriVelErrorAction) {
         state = state.copy(false, false, state.getZalriVel(), ((ZalriVelErrorAction)action).getError());
      } else if (action instanceof ResetStatesAction) {
         state = ZalriVelStateFactory.initial();
      }

      return state;
   }
}

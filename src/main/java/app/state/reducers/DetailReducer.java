/*
 * Builds the next BranoVoState from a rekotlin action by copying the current one with two flags, a
 * BranoVo value and an error, and returns the state as it was for any other action. IndexState,
 * LabelCountState and BranoVoSubmission set the first flag and keep the BranoVo, while
 * app.action.BranoVoState sets the second flag and stores its payload.
 */
package app.state.reducers;

import app.action.CauseState;
import app.action.IndexState;
import app.action.LabelCountState;
import app.action.RideFetchErrorAction;
import app.action.BranoVoSubmission;

import app.state.BranoVoState;
import app.state.BranoVoStateFactory;

import org.rekotlin.Action;

public final class DetailReducer {
   public static final BranoVoState reduce(Action action, BranoVoState state) {
      if (state == null) {
         state = BranoVoStateFactory.initialState();
      }

      if (action instanceof IndexState) {
         state = state.copy(true, false, state.getBranoVo(), null);
      } else if (action instanceof CauseState) {
         // Unlike RideFetchErrorAction below, a cause also drops the stored BranoVo.
         state = state.copy(false, false, null, ((CauseState)action).getCause());
      } else if (action instanceof app.action.BranoVoState) {
         state = state.copy(false, true, ((app.action.BranoVoState)action).getBranoVo(), null);
      } else if (action instanceof LabelCountState) {
         state = state.copy(true, false, state.getBranoVo(), null);
      } else if (action instanceof BranoVoSubmission) {
         state = state.copy(true, false, state.getBranoVo(), null);
      } else if (action instanceof RideFetchErrorAction) {
         state = state.copy(false, false, state.getBranoVo(), ((RideFetchErrorAction)action).getError());
      }

      return state;
   }
}

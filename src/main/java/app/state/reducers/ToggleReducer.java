/*
 * Builds the next LoginState, two flags and an error, from a rekotlin action. LoginAction and
 * AuthTokenAction set the first flag, and RequestDealersAction sets the second. LogoutFailedAction
 * and ProfileFailedAction clear both flags and record their error, and RefreshSummaryAction resets
 * to the initial state.
 */
package app.state.reducers;

import app.action.AuthTokenAction;
import app.action.LoginAction;
import app.action.LogoutFailedAction;
import app.action.ProfileFailedAction;
import app.action.RefreshSummaryAction;
import app.action.RequestDealersAction;

import app.state.LoginState;
import app.state.LoginStateFactory;

import org.rekotlin.Action;

public final class ToggleReducer {
   public static final LoginState reduce(Action action, LoginState state) {
      // A null state is replaced by the factory's initial state before any branch copies it.
      if (state == null) {
         state = LoginStateFactory.initialState();
      }

      if (action instanceof LoginAction) {
         state = state.copy(true, false, null);
      } else if (action instanceof LogoutFailedAction) {
         state = state.copy(false, false, ((LogoutFailedAction)action).getError());
      } else if (action instanceof RequestDealersAction) {
         state = state.copy(false, true, null);
      } else if (action instanceof AuthTokenAction) {
         state = state.copy(true, false, null);
      } else if (action instanceof ProfileFailedAction) {
         state = state.copy(false, false, ((ProfileFailedAction)action).getError());
      } else if (action instanceof RefreshSummaryAction) {
         state = LoginStateFactory.initialState();
      }

      return state;
   }
}

/*
 * Builds the next PasswordResetState, two flags and an error, from a rekotlin action.
 * SessionHolder sets the first flag, TitleMessage sets the second, and ErrorHolder clears both and
 * stores its error. Any other action returns the state, or the initial state if it was null.
 */
package app.state.reducers;

import app.action.ErrorHolder;
import app.action.SessionHolder;
import app.action.TitleMessage;

import app.state.PasswordResetState;
import app.state.PasswordResetStateFactory;

import org.rekotlin.Action;

public final class FlagReducer {
   public static final PasswordResetState reduce(Action action, PasswordResetState state) {
      if (state == null) {
         state = PasswordResetStateFactory.initialState();
      }

      if (action instanceof SessionHolder) {
         state = state.copy(true, false, null);
      } else if (action instanceof TitleMessage) {
         state = state.copy(false, true, null);
      } else if (action instanceof ErrorHolder) {
         state = state.copy(false, false, ((ErrorHolder)action).getError());
      }

      return state;
   }
}

/*
 * Turns subscription actions into a state with loading and loaded flags, the bike's subscriptions
 * and an error; ResetStatesAction goes back to the initial state.
 */
package app.state.reducers;

import app.action.CountState;
import app.action.ExceptionState;
import app.action.ResetStatesAction;
import app.action.SubscriptionListState;
import app.state.BikeSubscriptionDefaults;
import app.state.BikeSubscriptionState;

import org.rekotlin.Action;

public final class BikeSubscriptionReducer {
   /**
    * Null state starts from the initial state. CountState starts ItemsMiddleware's request for the
    * bike's subscriptions; SubscriptionListState and ExceptionState are its outcomes.
    */
   public static final BikeSubscriptionState reduce(Action action, BikeSubscriptionState state) {
      if (state == null) {
         state = BikeSubscriptionDefaults.initialState();
      }

      if (action instanceof CountState) {
         // Loading starts with the error cleared, and the previous subscriptions stay until the
         // answer comes.
         state = state.copy(true, false, state.getSubscriptions(), null);
      } else if (action instanceof SubscriptionListState) {
         state = state.copy(false, true, ((SubscriptionListState)action).getSubscriptions(), null);
      } else if (action instanceof ExceptionState) {
         // A failure clears both flags and keeps the last subscriptions next to the error.
         state = state.copy(false, false, state.getSubscriptions(), ((ExceptionState)action).getError());
      } else if (action instanceof ResetStatesAction) {
         // The subscriptions are dropped too, not only the flags.
         state = BikeSubscriptionDefaults.initialState();
      }

      // Other actions return the same instance.
      return state;
   }
}

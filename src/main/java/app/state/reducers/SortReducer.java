/*
 * Builds the next NewBikeSubscriptionState, two flags, a subscription list and a failure, from a
 * rekotlin action. SearchQueryAction sets the first flag, NewSubscriptionListState sets the second
 * along with its subscriptions, and FailureState clears both and records its failure. Other
 * actions return the state unchanged, or the initial state if it was null.
 */
package app.state.reducers;

import app.action.FailureState;
import app.action.NewSubscriptionListState;
import app.action.SearchQueryAction;

import app.state.NewBikeSubscriptionState;
import app.state.NewBikeSubscriptionStateFactory;

import org.rekotlin.Action;

public final class SortReducer {
   public static final NewBikeSubscriptionState reduce(Action action, NewBikeSubscriptionState state) {
      NewBikeSubscriptionState result = state == null ? NewBikeSubscriptionStateFactory.initialState() : state;
      if (action instanceof SearchQueryAction) {
         result = NewBikeSubscriptionState.copy$default(result, true, false, null, (Throwable)null, 4, (Object)null);
      } else if (action instanceof NewSubscriptionListState) {
         result = NewBikeSubscriptionState.copy$default(result, false, true, ((NewSubscriptionListState)action).getSubscriptions(), (Throwable)null, 8, (Object)null);
      } else if (action instanceof FailureState) {
         result = NewBikeSubscriptionState.copy$default(result, false, false, null, ((FailureState)action).getFailure(), 4, (Object)null);
      }

      return result;
   }
}

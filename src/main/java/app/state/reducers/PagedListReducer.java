/*
 * Builds the next UserState from a rekotlin action by copying the current one with two flags, a
 * user, an error and two subscription lists. LoadingState and app.action.UserState set the first
 * flag, and UserHolder, ReadyState and the two subscription actions set the second.
 * ValidationError and ProfileError clear both flags and record their error. Other actions return
 * the state unchanged, or the initial state when it was null.
 */
package app.state.reducers;

import app.action.LoadingState;
import app.action.NewSubscriptionsState;
import app.action.ProfileError;
import app.action.ReadyState;
import app.action.SubscriptionListState2;
import app.action.UserHolder;
import app.action.ValidationError;

import app.state.UserState;
import app.state.UserStateFactory;

import org.rekotlin.Action;

public final class PagedListReducer {
   public static final UserState reduce(Action action, UserState state) {
      UserState result = state == null ? UserStateFactory.initial() : state;
      if (action instanceof LoadingState) {
         result = UserState.copy$default(result, true, false, null, (Throwable)null, null, null, 48, (Object)null);
      } else if (action instanceof ValidationError) {
         result = UserState.copy$default(result, false, false, null, ((ValidationError)action).getError(), null, null, 48, (Object)null);
      } else if (action instanceof UserHolder) {
         result = UserState.copy$default(result, false, true, ((UserHolder)action).getUser(), (Throwable)null, null, null, 48, (Object)null);
      } else if (action instanceof app.action.UserState) {
         // app.action.UserState is a different type from the state class app.state.UserState; this
         // branch keeps the current user while setting the first flag.
         result = UserState.copy$default(result, true, false, result.getUser(), (Throwable)null, null, null, 48, (Object)null);
      } else if (action instanceof ReadyState) {
         result = UserState.copy$default(result, false, true, null, (Throwable)null, null, null, 48, (Object)null);
      } else if (action instanceof ProfileError) {
         result = UserState.copy$default(result, false, false, null, ((ProfileError)action).getError(), null, null, 52, (Object)null);
      } else if (action instanceof SubscriptionListState2) {
         // SubscriptionListState2 fills the first subscription-list argument and
         // NewSubscriptionsState fills the second, and both keep the current user.
         result = UserState.copy$default(result, false, true, result.getUser(), (Throwable)null, ((SubscriptionListState2)action).getSubscriptions(), null, 32, (Object)null);
      } else if (action instanceof NewSubscriptionsState) {
         result = UserState.copy$default(result, false, true, result.getUser(), (Throwable)null, null, ((NewSubscriptionsState)action).getSubscriptions(), 16, (Object)null);
      }

      return result;
   }
}

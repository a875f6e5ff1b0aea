/*
 * Builds the next NotificationSettingsState from a rekotlin action by copying it with two flags,
 * the settings and an error. ValueState and SettingsState set the first flag, SettingsChange and
 * SettingsUpdate store their settings with the second flag, and ErrorDetail and RequestError clear
 * both flags and record their error.
 */
package app.state.reducers;

import app.action.ErrorDetail;
import app.action.RequestError;
import app.action.SettingsChange;
import app.action.SettingsState;
import app.action.SettingsUpdate;
import app.action.ValueState;

import app.state.NotificationSettingsState;
import app.state.NotificationSettingsStateFactory;

import org.rekotlin.Action;

public final class SelectionReducer {
   public static final NotificationSettingsState reduce(Action action, NotificationSettingsState state) {
      if (state == null) {
         state = NotificationSettingsStateFactory.initialState();
      }

      if (action instanceof ValueState) {
         // ValueState drops the stored settings, while SettingsState below keeps them; in the same
         // way, ErrorDetail drops them and RequestError keeps them.
         state = state.copy(true, false, null, null);
      } else if (action instanceof ErrorDetail) {
         state = state.copy(false, false, null, ((ErrorDetail)action).getError());
      } else if (action instanceof SettingsChange) {
         state = state.copy(false, true, ((SettingsChange)action).getSettings(), null);
      } else if (action instanceof SettingsState) {
         state = state.copy(true, false, state.getNotificationSettings(), null);
      } else if (action instanceof SettingsUpdate) {
         state = state.copy(false, true, ((SettingsUpdate)action).getSettings(), null);
      } else if (action instanceof RequestError) {
         state = state.copy(false, false, state.getNotificationSettings(), ((RequestError)action).getError());
      }

      return state;
   }
}

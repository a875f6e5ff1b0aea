package app.state.reducers;

import app.action.DashboardSelectionAction;
import app.state.DashboardDefaults;
import app.state.DashboardState;

import org.rekotlin.Action;

public final class DashboardReducer {
   /**
    * Null state starts from the initial state. Only a dashboard selection changes it.
    */
   public static final DashboardState reduce(Action action, DashboardState state) {
      if (state == null) {
         state = DashboardDefaults.initialState();
      }

      if (action instanceof DashboardSelectionAction) {
         state = state.copy(((DashboardSelectionAction)action).getDashboardType());
      }

      return state;
   }
}

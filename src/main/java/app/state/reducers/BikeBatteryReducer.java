/*
 * Turns battery actions into a state with loading and loaded flags, the history samples, the
 * current battery stats, three percentage shares and an error. A new history recomputes the
 * shares, a new current state replaces only the current stats, and ResetStatesAction goes back to
 * the initial state.
 */
package app.state.reducers;

import app.action.AuthError;
import app.action.BatteryState;
import app.action.DateRange2;
import app.action.HistoryLoaded;
import app.action.ResetError;
import app.action.ResetStatesAction;
import app.action.StatusState;
import app.state.BikeBatteryState;
import app.state.BikeBatteryStateFactory;

import com.privalio.drarorio.sdk.data.CTBatteryStatisticsModel;

import org.rekotlin.Action;

import java.util.List;

public final class BikeBatteryReducer {
   /**
    * Null state starts from the initial state. BatteryMiddleware loads the history of a period
    * (DateRange2, answered by HistoryLoaded or AuthError) and the current state (StatusState,
    * answered by BatteryState or ResetError).
    */
   public static final BikeBatteryState reduce(Action action, BikeBatteryState state) {
      if (state == null) {
         state = BikeBatteryStateFactory.initial();
      }

      if (action instanceof DateRange2 || action instanceof StatusState) {
         // Either request clears the error but keeps the history, current stats and shares, so the
         // old values stay visible while loading.
         state = state.copy(true, false, state.getBatteryDetails(), state.getBatteryCurrentStats(), state.getBatteryChargingValue(), state.getBatteryBikingValue(), state.getBatteryIdleValue(), null);
      } else if (action instanceof HistoryLoaded) {
         // Each sample counts as charging, as biking when the charge fell since the sample before,
         // or else as idle; the three values are their shares in percent.
         List<CTBatteryStatisticsModel> history = ((HistoryLoaded)action).getList();
         int charging = 0;
         int biking = 0;
         // Example: samples (charging, 50), (80), (70), (75). Index 0 counts as charging, index 2
         // counts as biking since 70 < 80, and indices 1 and 3 count as idle. That gives 1
         // charging and 1 biking out of 4.
         for (int i = 0; i < history.size(); i++) {
            if (history.get(i).isCharging()) {
               charging++;
            } else if (i > 0 && history.get(i).getBatteryPercentage() < history.get(i - 1).getBatteryPercentage()) {
               biking++;
            }
         }
         int total = history.size();
         // Integer division rounds each share down, and idle takes the remainder, so the three add
         // to 100. For example, 1 charging and 1 biking out of 3 gives 33, 33 and 34. An empty
         // history gives 0 for all three.
         int chargingValue = total == 0 ? 0 : charging * 100 / total;
         int bikingValue = total == 0 ? 0 : biking * 100 / total;
         int idleValue = total == 0 ? 0 : 100 - chargingValue - bikingValue;
         // The new samples replace the old history entirely, and the current stats are kept.
         state = state.copy(false, true, history, state.getBatteryCurrentStats(), chargingValue, bikingValue, idleValue, null);
      } else if (action instanceof BatteryState) {
         // Only the current stats change; the history and shares stay from the last HistoryLoaded.
         state = state.copy(false, true, state.getBatteryDetails(), ((BatteryState)action).getBattery(), state.getBatteryChargingValue(), state.getBatteryBikingValue(), state.getBatteryIdleValue(), null);
      } else if (action instanceof AuthError) {
         state = state.copy(false, false, state.getBatteryDetails(), state.getBatteryCurrentStats(), state.getBatteryChargingValue(), state.getBatteryBikingValue(), state.getBatteryIdleValue(), ((AuthError)action).getError());
      } else if (action instanceof ResetError) {
         // As with AuthError, both flags drop and earlier data stays next to the error, which here
         // is read through getCause().
         state = state.copy(false, false, state.getBatteryDetails(), state.getBatteryCurrentStats(), state.getBatteryChargingValue(), state.getBatteryBikingValue(), state.getBatteryIdleValue(), ((ResetError)action).getCause());
      } else if (action instanceof ResetStatesAction) {
         state = BikeBatteryStateFactory.initial();
      }

      return state;
   }
}

package app.state.reducers;

import app.action.FlagAction;
import app.action.RequestLocationsAction;
import app.action.TroubleshootingUpdateAction;
import app.action.UpdateSettingsAction;
import app.state.ChartDataPackage;
import app.state.ChartDetailDefaults;
import app.state.ChartDetailState;
import app.state.ChartType;
import app.state.Period2;

import org.rekotlin.Action;

import java.util.Date;
import java.util.List;

public final class ChartDetailReducer {
   /**
    * Null state starts from the initial state. The three requests of StatisticsMiddleware mark the
    * chart loading (a month from today, another interval, or one interval back or forward);
    * UpdateSettingsAction brings the three windows it loaded.
    */
   public static final ChartDetailState reduce(Action action, ChartDetailState state) {
      if (state == null) {
         state = ChartDetailDefaults.initialState();
      }

      if (action instanceof RequestLocationsAction) {
         // Mask 4088 keeps type, dates and data; loading, loaded, interval and error are set.
         state = ChartDetailState.copy(state, true, false, Period2.MONTH, (ChartType)null, (Date)null, (Date)null, (Date)null, (List)null, (List)null, (List)null, (List)null, (List)null, (Throwable)null, 4088, (Object)null);
      } else if (action instanceof TroubleshootingUpdateAction) {
         state = ChartDetailState.copy(state, true, false, ((TroubleshootingUpdateAction)action).getUpdate(), (ChartType)null, (Date)null, (Date)null, (Date)null, (List)null, (List)null, (List)null, (List)null, (List)null, (Throwable)null, 4088, (Object)null);
      } else if (action instanceof FlagAction) {
         state = ChartDetailState.copy(state, true, false, (Period2)null, (ChartType)null, (Date)null, (Date)null, (Date)null, (List)null, (List)null, (List)null, (List)null, (List)null, (Throwable)null, 4092, (Object)null);
      } else if (action instanceof UpdateSettingsAction) {
         // The previous window's bars come before the current ones and the next window's after.
         ChartDataPackage data = ((UpdateSettingsAction)action).getSettings();
         state = ChartDetailState.copy(state, false, true, (Period2)null, (ChartType)null, data.getBaseDate(), data.getStartDate(), data.getEndDate(), data.getCurrent(), data.getPrevious(), data.getNext(), data.getPrevious(), data.getNext(), (Throwable)null, 12, (Object)null);
      }

      return state;
   }
}

/*
 * Builds the next WeeklyReportState from a rekotlin action. DateRangeCode sets the first flag and
 * clears all four reports, ReportComparison stores its reports with the second flag, CancelError
 * sets the first flag but keeps the reports, and EmptyResult resets to the initial state.
 */
package app.state.reducers;

import app.action.CancelError;
import app.action.DateRangeCode;
import app.action.EmptyResult;
import app.action.ReportComparison;

import app.state.WeeklyReportState;
import app.state.WeeklyReportStateFactory;

import org.rekotlin.Action;

public final class StatusReducer {
   public static final WeeklyReportState reduce(Action action, WeeklyReportState state) {
      WeeklyReportState result = state == null ? WeeklyReportStateFactory.initial() : state;
      if (action instanceof DateRangeCode) {
         result = result.copy(true, false, null, null, null, null, null);
      } else if (action instanceof ReportComparison) {
         ReportComparison reportComparison = (ReportComparison)action;
         // The getters map by position: average, user, peer and other fill the slots that
         // CancelError reads back as the average, user, average daily and user daily reports.
         result = result.copy(false, true, reportComparison.getAverage(), reportComparison.getUser(), reportComparison.getPeer(), reportComparison.getOther(), null);
      } else if (action instanceof CancelError) {
         result = result.copy(true, false, result.getAverageReport(), result.getUserReport(), result.getAverageDailyReport(), result.getUserDailyReport(), null);
      } else if (action instanceof EmptyResult) {
         result = WeeklyReportStateFactory.initial();
      }

      return result;
   }
}

package app.middleware;

import app.action.CancelError;
import app.action.DateRangeCode;
import app.action.EmptyResult;
import app.action.ReportComparison;
import app.actions.AppState;
import app.actions.AppStore;
import app.api.DrivingBehaviourRepository;
import app.report.DrivingReportType;
import app.state.WeeklyReportPackage;

import com.privalio.drarorio.sdk.data.CTDrivingBehaviourReportModel;

import i8.a_2;
import i8.l_2;
import i8.p_2;

import j8.m_2;

import W7.u_2;
import y7.c_2;

import java.util.Date;

public final class DrivingReportEffects {
   /**
    * Store middleware entry: given dispatch and state it returns a function from next to the
    * action handler. The state argument is never read.
    */
   private static final p_2<l_2<? super g9.a_2, u_2>, a_2<AppState>, l_2<l_2<? super g9.a_2, u_2>, l_2<g9.a_2, u_2>>> processDrivingReport = (dispatch, state) -> createDrivingReportMiddleware(dispatch, state);

   /**
    * Starts four report requests for one date range and dispatches a single ReportComparison built
    * from all four results, or CancelError on failure. Every call starts new requests, and earlier
    * ones are not cancelled here.
    */
   public static final void loadDrivingReport(int code, Date mFrom, Date mTill, l_2<? super g9.a_2, u_2> dispatch) {
      DrivingBehaviourRepository repository = new DrivingBehaviourRepository();
      io.reactivex.m_2<CTDrivingBehaviourReportModel> globalObservable = repository.fetchGlobalDrivingBehaviour2(mFrom, mTill, DrivingReportType.TIME_OF_DAY);
      io.reactivex.m_2<CTDrivingBehaviourReportModel> allUsersObservable = new DrivingBehaviourRepository().fetchDrivingBehaviour2(code, mFrom, mTill, DrivingReportType.TIME_OF_DAY);
      DrivingBehaviourRepository dailyRepository = new DrivingBehaviourRepository();
      io.reactivex.m_2<CTDrivingBehaviourReportModel> globalUserDailyObservable = dailyRepository.fetchGlobalDrivingBehaviour2(mFrom, mTill, DrivingReportType.DAY_OF_WEEK);
      io.reactivex.m_2<CTDrivingBehaviourReportModel> bikeUserDailyObservable = new DrivingBehaviourRepository().fetchDrivingBehaviour2(code, mFrom, mTill, DrivingReportType.DAY_OF_WEEK);
      // The order of the sources must match the parameter order of combineReports: the global and
      // per-code TIME_OF_DAY reports first, then the DAY_OF_WEEK pair.
      io.reactivex.m_2 observable = io.reactivex.m_2.zip(globalObservable, allUsersObservable, globalUserDailyObservable, bikeUserDailyObservable, DrivingReportEffects::combineReports).subscribeOn(T7.a_2.c()).observeOn(x7.a_2.a());
      c_2 disposable = observable.subscribe(
         reportPackage -> onReportsLoaded(dispatch, (WeeklyReportPackage) reportPackage), error -> onReportsFailed(dispatch, (Throwable) error)
      );
      AppStore.getDisposables().a(disposable);
   }

   private static final WeeklyReportPackage combineReports(
      CTDrivingBehaviourReportModel globalUserReport, CTDrivingBehaviourReportModel userReport, CTDrivingBehaviourReportModel dailyGlobalUserReport, CTDrivingBehaviourReportModel dailyUserReport
   ) {
      m_2.g(globalUserReport, "globalUserReport");
      m_2.g(userReport, "userReport");
      m_2.g(dailyGlobalUserReport, "dailyGlobalUserReport");
      m_2.g(dailyUserReport, "dailyUserReport");
      return new WeeklyReportPackage(globalUserReport, userReport, dailyGlobalUserReport, dailyUserReport);
   }

   private static final u_2 onReportsLoaded(l_2 $dispatch, WeeklyReportPackage reportPackage) {
      $dispatch.invoke(
         new ReportComparison(
            reportPackage.getGlobalUser(),
            reportPackage.getBikeUser(),
            reportPackage.getGlobalUserDaily(),
            reportPackage.getBikeUserDaily()
         )
      );
      return u_2.a;
   }

   private static final u_2 onReportsFailed(l_2 $dispatch, Throwable it) {
      $dispatch.invoke(new CancelError(it));
      return u_2.a;
   }

   public static final p_2<l_2<? super g9.a_2, u_2>, a_2<AppState>, l_2<l_2<? super g9.a_2, u_2>, l_2<g9.a_2, u_2>>> getDrivingReportEffect() {
      return processDrivingReport;
   }

   private static final l_2 createDrivingReportMiddleware(l_2 dispatch, a_2<?> state) {
      m_2.g(dispatch, "dispatch");
      return next -> createNextDispatcher(dispatch, (l_2) next);
   }

   private static final l_2 createNextDispatcher(l_2 $dispatch, l_2 next) {
      m_2.g($dispatch, "$dispatch");
      m_2.g(next, "next");
      return action -> handleAction($dispatch, next, (g9.a_2) action);
   }

   private static final u_2 handleAction(l_2 $dispatch, l_2 $next, g9.a_2 action) {
      m_2.g(action, "action");
      if (action instanceof DateRangeCode) {
         // EmptyResult is dispatched before the requests start and before next sees the action, so
         // the previous comparison is cleared first.
         $dispatch.invoke(new EmptyResult());
         DateRangeCode dateRange = (DateRangeCode)action;
         loadDrivingReport(dateRange.getCode(), dateRange.getFrom(), dateRange.getTill(), $dispatch);
      }

      // The action is always passed on, whether or not it started a load.
      $next.invoke(action);
      return u_2.a;
   }
}

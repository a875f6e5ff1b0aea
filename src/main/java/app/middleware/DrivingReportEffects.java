/*
 * Loads four driving behaviour reports for a date range and code in parallel and hands them to the
 * store as one ReportComparison action. A DateRangeCode action first dispatches EmptyResult, then
 * starts the load, then continues to next. The four request streams are zipped, so a result is
 * dispatched only after every stream has produced a report. If any stream errors, CancelError is
 * dispatched instead and no comparison is sent. Work is subscribed on the io scheduler and results
 * are observed on the Android main thread.
 */
package app.middleware;

import app.action.CancelError;
import app.action.DateRangeCode;
import app.action.EmptyResult;
import app.action.ReportComparison;
import app.actions.AppState;
import app.actions.AppStore;
import app.api.DrivingBehaviourRepository;
import enums.DrivingReportType;
import app.state.WeeklyReportPackage;

import com.privalio.drarorio.sdk.data.CTDrivingBehaviourReportModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import io.reactivex.disposables.Disposable;

import java.util.Date;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import org.rekotlin.Action;

public final class DrivingReportEffects {
   /**
    * Store middleware factory in curried form; the state getter is accepted but not read.
    */
   private static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> processDrivingReport = (dispatch, state) -> createDrivingReportMiddleware(dispatch, state);

   /**
    * Builds two time-of-day requests and two day-of-week requests. Each pair has one global
    * request without the code and one request for the code, all over the same from/till range.
    */
   public static final void loadDrivingReport(int code, Date mFrom, Date mTill, Function1<? super Action, Unit> dispatch) {
      DrivingBehaviourRepository repository = new DrivingBehaviourRepository();
      Observable<CTDrivingBehaviourReportModel> globalObservable = repository.fetchGlobalDrivingBehaviour2(mFrom, mTill, DrivingReportType.TIME_OF_DAY);
      Observable<CTDrivingBehaviourReportModel> allUsersObservable = new DrivingBehaviourRepository().fetchDrivingBehaviour2(code, mFrom, mTill, DrivingReportType.TIME_OF_DAY);
      DrivingBehaviourRepository dailyRepository = new DrivingBehaviourRepository();
      Observable<CTDrivingBehaviourReportModel> globalUserDailyObservable = dailyRepository.fetchGlobalDrivingBehaviour2(mFrom, mTill, DrivingReportType.DAY_OF_WEEK);
      Observable<CTDrivingBehaviourReportModel> bikeUserDailyObservable = new DrivingBehaviourRepository().fetchDrivingBehaviour2(code, mFrom, mTill, DrivingReportType.DAY_OF_WEEK);
      // The argument order of zip fixes each report's role in combineReports: time-of-day global,
      // time-of-day by code, day-of-week global, day-of-week by code. Swapping two sources would
      // swap their slots in the package without any error. If any source completes without
      // emitting, no package is produced.
      Observable observable = Observable.zip(globalObservable, allUsersObservable, globalUserDailyObservable, bikeUserDailyObservable, DrivingReportEffects::combineReports).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
      Disposable disposable = observable.subscribe(
         reportPackage -> onReportsLoaded(dispatch, (WeeklyReportPackage) reportPackage), error -> onReportsFailed(dispatch, (Throwable) error)
      );
      AppStore.getDisposables().add(disposable);
   }

   /**
    * Packs the four reports in argument order. A null report throws NullPointerException, which
    * the zipped stream delivers to onReportsFailed as an error.
    */
   private static final WeeklyReportPackage combineReports(
      CTDrivingBehaviourReportModel globalUserReport, CTDrivingBehaviourReportModel userReport, CTDrivingBehaviourReportModel dailyGlobalUserReport, CTDrivingBehaviourReportModel dailyUserReport
   ) {
      Intrinsics.checkNotNullParameter(globalUserReport, "globalUserReport");
      Intrinsics.checkNotNullParameter(userReport, "userReport");
      Intrinsics.checkNotNullParameter(dailyGlobalUserReport, "dailyGlobalUserReport");
      Intrinsics.checkNotNullParameter(dailyUserReport, "dailyUserReport");
      return new WeeklyReportPackage(globalUserReport, userReport, dailyGlobalUserReport, dailyUserReport);
   }

   /**
    * Unpacks the package into ReportComparison in the order it was built, so getBikeUser holds the
    * time-of-day report fetched with the code.
    */
   private static final Unit onReportsLoaded(Function1 $dispatch, WeeklyReportPackage reportPackage) {
      $dispatch.invoke(
         new ReportComparison(
            reportPackage.getGlobalUser(),
            reportPackage.getBikeUser(),
            reportPackage.getGlobalUserDaily(),
            reportPackage.getBikeUserDaily()
         )
      );
      return Unit.INSTANCE;
   }

   /**
    * Any failure among the four requests ends up here as a single CancelError.
    */
   private static final Unit onReportsFailed(Function1 $dispatch, Throwable it) {
      $dispatch.invoke(new CancelError(it));
      return Unit.INSTANCE;
   }

   public static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> getDrivingReportEffect() {
      return processDrivingReport;
   }

   private static final Function1 createDrivingReportMiddleware(Function1 dispatch, Function0<?> state) {
      Intrinsics.checkNotNullParameter(dispatch, "dispatch");
      return next -> createNextDispatcher(dispatch, (Function1) next);
   }

   private static final Function1 createNextDispatcher(Function1 $dispatch, Function1 next) {
      Intrinsics.checkNotNullParameter($dispatch, "$dispatch");
      Intrinsics.checkNotNullParameter(next, "next");
      return action -> handleAction($dispatch, next, (Action) action);
   }

   private static final Unit handleAction(Function1 $dispatch, Function1 $next, Action action) {
      Intrinsics.checkNotNullParameter(action, "action");
      if (action instanceof DateRangeCode) {
         // EmptyResult is dispatched before the load starts, so it passes through the store before
         // any new report can arrive on the main thread.
         $dispatch.invoke(new EmptyResult());
         DateRangeCode dateRange = (DateRangeCode)action;
         loadDrivingReport(dateRange.getCode(), dateRange.getFrom(), dateRange.getTill(), $dispatch);
      }

      // DateRangeCode itself is forwarded after both the EmptyResult dispatch and the start of the
      // load.
      $next.invoke(action);
      return Unit.INSTANCE;
   }
}

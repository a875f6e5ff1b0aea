package app.middleware;

import app.action.DateRange;
import app.action.LocationsFailedAction;
import app.action.LocationsLoadedAction;
import app.action.LocationsUpdatedAction;
import app.action.SelectBikeIdAction;
import app.action.SummaryFailedAction;
import app.actions.AppState;
import app.actions.AppStore;
import app.api.LocationRepository;

import redux.AppAction;

import functions.Callback;
import functions.Consumer;
import functions.Middleware;

import internal.Intrinsics;

import io.reactivex.m_2;

import schedulers.IoScheduler;

import mainthread.MainScheduler;

import core.Unit;

import disposables.Disposable;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Middleware that loads bike locations, either for today when a bike is selected or for a given
 * date range.
 */
public final class RideHistoryEpic {
   // Starts the request that matches the action, then passes the action on to the next middleware.
   private static final Middleware<Consumer<? super AppAction, Unit>, Callback<AppState>, Consumer<Consumer<? super AppAction, Unit>, Consumer<AppAction, Unit>>> epic = (dispatch, getState) -> next -> action -> {
      if (action instanceof SelectBikeIdAction) {
         int bikeId = ((SelectBikeIdAction) action).getBikeId();
         fetchTodayRides(bikeId, dispatch);
      } else if (action instanceof DateRange) {
         int page = ((DateRange) action).getPage();
         Date startDate = ((DateRange) action).getStartDate();
         Date endDate = ((DateRange) action).getEndDate();
         fetchRides(page, startDate, endDate, dispatch);
      }

      next.invoke(action);
      return Unit.INSTANCE;
   };

   public static final Middleware<Consumer<? super AppAction, Unit>, Callback<AppState>, Consumer<Consumer<? super AppAction, Unit>, Consumer<AppAction, Unit>>> getEpic() {
      return epic;
   }

   /**
    * Success dispatches LocationsUpdatedAction and failure SummaryFailedAction. These are separate
    * from the today load's actions, so reducers can tell the two results apart.
    */
   private static final void fetchRides(int bikeId, Date startDate, Date endDate, Consumer<? super AppAction, Unit> dispatch) {
      m_2 observable = (new LocationRepository()).fetchLocations(bikeId, startDate, endDate).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
      Disposable disposable = observable.subscribe(
            list -> dispatch.invoke(new LocationsUpdatedAction((List) list)),
            error -> dispatch.invoke(new SummaryFailedAction((Throwable) error)));
      AppStore.getDisposables().add(disposable);
   }

   // Loads the locations from the start of today until now.
   private static final void fetchTodayRides(int bikeId, Consumer<? super AppAction, Unit> dispatch) {
      // Milliseconds are not reset, so the start keeps the current millisecond. For example, at
      // 14:05:12.437 the start is 00:00:00.437 today. Both ends use the default time zone.
      DateTime startDay = DateTime.now().withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0);
      // Reads the clock a second time, so the end may be a few milliseconds later than the instant
      // the start was derived from.
      DateTime endDay = DateTime.now();
      LocationRepository repository = new LocationRepository();
      Date startDate = startDay.toDate();
      Intrinsics.checkNotNullExpressionValue(startDate, "toDate(...)");
      Date endDate = endDay.toDate();
      Intrinsics.checkNotNullExpressionValue(endDate, "toDate(...)");
      // The start and end are always the same calendar day, so no earlier day's locations are
      // requested.
      m_2 observable = repository.fetchLocations(bikeId, startDate, endDate).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
      Disposable disposable = observable.subscribe(
            list -> dispatch.invoke(new LocationsLoadedAction((List) list)),
            error -> dispatch.invoke(new LocationsFailedAction((Throwable) error)));
      AppStore.getDisposables().add(disposable);
   }
}

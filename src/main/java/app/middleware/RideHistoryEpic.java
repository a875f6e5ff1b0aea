/*
 * Middleware that starts LocationRepository.fetchLocations requests and forwards every action to
 * next. A SelectBikeIdAction loads today's locations for that bike id and reports
 * LocationsLoadedAction or LocationsFailedAction. A DateRange loads its explicit range and reports
 * LocationsUpdatedAction or SummaryFailedAction. Both requests run on the io scheduler, deliver
 * results on the Android main thread and put their subscriptions in the AppStore disposables
 * collection.
 */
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

import org.rekotlin.Action;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.Unit;

import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Function2 that loads bike locations, either for today when a bike is selected or for a given
 * date range.
 */
public final class RideHistoryEpic {
   // Starts the request that matches the action, then passes the action on to the next middleware.
   private static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> epic = (dispatch, getState) -> next -> action -> {
      if (action instanceof SelectBikeIdAction) {
         int bikeId = ((SelectBikeIdAction) action).getBikeId();
         fetchTodayRides(bikeId, dispatch);
      } else if (action instanceof DateRange) {
         // The range's page value becomes the first argument of fetchRides, which fetchLocations
         // receives in its bike-id position.
         int page = ((DateRange) action).getPage();
         Date startDate = ((DateRange) action).getStartDate();
         Date endDate = ((DateRange) action).getEndDate();
         fetchRides(page, startDate, endDate, dispatch);
      }

      next.invoke(action);
      return Unit.INSTANCE;
   };

   public static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> getEpic() {
      return epic;
   }

   /**
    * No null checks here: startDate and endDate go to fetchLocations exactly as the DateRange
    * supplied them.
    */
   private static final void fetchRides(int bikeId, Date startDate, Date endDate, Function1<? super Action, Unit> dispatch) {
      Observable observable = (new LocationRepository()).fetchLocations(bikeId, startDate, endDate).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
      Disposable disposable = observable.subscribe(
            list -> dispatch.invoke(new LocationsUpdatedAction((List) list)),
            error -> dispatch.invoke(new SummaryFailedAction((Throwable) error)));
      AppStore.getDisposables().add(disposable);
   }

   // Loads the locations from the start of today until now.
   private static final void fetchTodayRides(int bikeId, Function1<? super Action, Unit> dispatch) {
      // Only hours, minutes and seconds are zeroed, in the default time zone; milliseconds stay,
      // so at 14:35:20.500 the start is 00:00:00.500 of the same day.
      DateTime startDay = DateTime.now().withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0);
      // Taken by a separate now() call, a moment after the one the start was built from.
      DateTime endDay = DateTime.now();
      LocationRepository repository = new LocationRepository();
      Date startDate = startDay.toDate();
      Intrinsics.checkNotNullExpressionValue(startDate, "toDate(...)");
      Date endDate = endDay.toDate();
      Intrinsics.checkNotNullExpressionValue(endDate, "toDate(...)");
      // Same scheduling as fetchRides, but success and failure dispatch the Loaded and Failed
      // actions instead of the Updated and Summary ones.
      Observable observable = repository.fetchLocations(bikeId, startDate, endDate).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
      Disposable disposable = observable.subscribe(
            list -> dispatch.invoke(new LocationsLoadedAction((List) list)),
            error -> dispatch.invoke(new LocationsFailedAction((Throwable) error)));
      AppStore.getDisposables().add(disposable);
   }
}

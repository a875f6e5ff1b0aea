/*
 * For each BikeIdAction, loads DAILY statistics for that bike over the current calendar month and
 * dispatches them as StatisticsLoadedAction. handleAction computes the month's bounds with
 * Joda-Time in the default time zone and hands them to loadRidesInRange. loadRidesInRange runs the
 * StatisticsRepository request on the io scheduler and dispatches on the Android main thread.
 * Failures dispatch DeleteBikeFailedAction carrying the throwable, and the action itself is always
 * forwarded to next.
 */
package app.middleware;

import io.reactivex.functions.Consumer;

import app.action.BikeIdAction;
import app.action.DeleteBikeFailedAction;
import app.action.StatisticsLoadedAction;

import app.actions.AppState;
import app.actions.AppStore;

import app.api.StatisticsRepository;

import model.RideType;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import org.rekotlin.Action;

public final class MonthlyRideMiddleware {
    private static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> middleware =
            (dispatch, AppState) -> applyMiddleware(dispatch, AppState);

    /**
     * The state getter is only null-checked and never read.
     */
    private static final Function1 applyMiddleware(Function1 dispatch, Function0 AppState) {
        Intrinsics.checkNotNullParameter(dispatch, "dispatch");
        Intrinsics.checkNotNullParameter(AppState, "<unused var>");
        return (Function1<Function1, Function1>) next -> applyNext(dispatch, next);
    }

    private static final Function1 applyNext(final Function1 dispatch, Function1 next) {
        Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
        Intrinsics.checkNotNullParameter(next, "next");
        return (Function1<Action, Unit>) action -> handleAction(dispatch, next, action);
    }

    private static final Unit handleAction(final Function1 dispatch, Function1 next, Action action) {
        Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
        Intrinsics.checkNotNullParameter(next, "$next");
        Intrinsics.checkNotNullParameter(action, "action");
        if (action instanceof BikeIdAction) {
            // Current month: first day 00:00:00 up to the last day 23:59:59
            Date fromDateTime = (DateTime.now().withDayOfMonth(1).withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0)).toDate();
            Intrinsics.checkNotNullExpressionValue(fromDateTime, "toDate(...)");
            // dayOfMonth().getMaximumValue() is the length of the current month, for example 30 in
            // a 30-day month or 28 in a non-leap February, so the end bound falls on that month's
            // last day.
            Date toDateTime = (DateTime.now()
                    .withDayOfMonth(DateTime.now().dayOfMonth().getMaximumValue())
                    .withHourOfDay(23)
                    .withMinuteOfHour(59).withSecondOfMinute(59)).toDate();
            Intrinsics.checkNotNullExpressionValue(toDateTime, "toDate(...)");
            // DAILY is fixed here, while loadRidesInRange itself is public and accepts any
            // RideType and bounds.
            loadRidesInRange(((BikeIdAction) action).getBikeId(), RideType.DAILY, fromDateTime, toDateTime, dispatch);
        }
        next.invoke(action);
        return Unit.INSTANCE;
    }

    public static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> getMiddleware() {
        return middleware;
    }

    /**
     * Every parameter is null-checked before the request is built, so a null bound throws rather
     * than sending a request. bikeId, type and both bounds go unchanged to fetchStatistics.
     */
    public static final void loadRidesInRange(int bikeId, RideType type, Date from, Date to, final Function1<? super Action, Unit> dispatch) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(to, "till");
        Intrinsics.checkNotNullParameter(dispatch, "dispatch");
        Observable observable = new StatisticsRepository().fetchStatistics(bikeId, type, from, to)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
        Function1 listHandler = (Function1<List, Unit>) stats -> {
            Intrinsics.checkNotNull(stats);
            dispatch.invoke(new StatisticsLoadedAction(stats));
            return Unit.INSTANCE;
        };
        Consumer successConsumer = o -> listHandler.invoke(o);
        Function1 errorHandler = (Function1<Throwable, Unit>) error -> {
            dispatch.invoke(new DeleteBikeFailedAction(error));
            return Unit.INSTANCE;
        };
        Disposable disposable = observable.subscribe(successConsumer, o -> errorHandler.invoke(o));
        // The subscription is kept in the shared AppStore.getDisposables() holder like the other
        // middlewares' requests.
        AppStore.getDisposables().add(disposable);
    }


}

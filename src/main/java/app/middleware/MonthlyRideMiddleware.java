package app.middleware;

import A7.g_2;

import app.action.BikeIdAction;
import app.action.DeleteBikeFailedAction;
import app.action.StatisticsLoadedAction;

import app.actions.AppState;
import app.actions.AppStore;

import app.api.StatisticsRepository;

import app.model.RideType;

import W7.u_2;

import i8.a_2;
import i8.l_2;
import i8.p_2;

import io.reactivex.Observable;

import j8.m_2;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

import y7.c_2;

/**
 * Starts a statistics load for the current month whenever a BikeIdAction passes through. The
 * action itself always continues to next.
 */
public final class MonthlyRideMiddleware {
    private static final p_2<l_2<? super g9.a_2, u_2>, a_2<AppState>, l_2<l_2<? super g9.a_2, u_2>, l_2<g9.a_2, u_2>>> middleware =
            (dispatch, AppState) -> applyMiddleware(dispatch, AppState);

    private static final l_2 applyMiddleware(l_2 dispatch, a_2 AppState) {
        m_2.g(dispatch, "dispatch");
        m_2.g(AppState, "<unused var>");
        return (l_2<l_2, l_2>) next -> applyNext(dispatch, next);
    }

    private static final l_2 applyNext(final l_2 dispatch, l_2 next) {
        m_2.g(dispatch, "$dispatch");
        m_2.g(next, "next");
        return (l_2<g9.a_2, u_2>) action -> handleAction(dispatch, next, action);
    }

    private static final u_2 handleAction(final l_2 dispatch, l_2 next, g9.a_2 action) {
        m_2.g(dispatch, "$dispatch");
        m_2.g(next, "$next");
        m_2.g(action, "action");
        if (action instanceof BikeIdAction) {
            // Current month: first day 00:00:00 up to the last day 23:59:59
            Date fromDateTime = (DateTime.now().withDayOfMonth(1).withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0)).toDate();
            m_2.f(fromDateTime, "toDate(...)");
            // The last day is the month's maximum day-of-month, e.g. 30 in a 30-day month and 28
            // or 29 in February, so the range covers the whole month.
            Date toDateTime = (DateTime.now()
                    .withDayOfMonth(DateTime.now().dayOfMonth().getMaximumValue())
                    .withHourOfDay(23)
                    .withMinuteOfHour(59).withSecondOfMinute(59)).toDate();
            m_2.f(toDateTime, "toDate(...)");
            // The ride type is always DAILY. The result arrives later as its own action, after
            // next has already seen the BikeIdAction.
            loadRidesInRange(((BikeIdAction) action).getBikeId(), RideType.DAILY, fromDateTime, toDateTime, dispatch);
        }
        next.invoke(action);
        return u_2.a;
    }

    public static final p_2<l_2<? super g9.a_2, u_2>, a_2<AppState>, l_2<l_2<? super g9.a_2, u_2>, l_2<g9.a_2, u_2>>> getMiddleware() {
        return middleware;
    }

    /**
     * Results are dispatched as StatisticsLoadedAction and failures as DeleteBikeFailedAction. The
     * subscription is handed to AppStore.getDisposables().
     */
    public static final void loadRidesInRange(int bikeId, RideType type, Date from, Date to, final l_2<? super g9.a_2, u_2> dispatch) {
        m_2.g(type, "type");
        m_2.g(from, "from");
        m_2.g(to, "till");
        m_2.g(dispatch, "dispatch");
        Observable observable = new StatisticsRepository().fetchStatistics(bikeId, type, from, to)
            .subscribeOn(T7.a_2.c())
            .observeOn(x7.a_2.a());
        l_2 listHandler = (l_2<List, u_2>) stats -> {
            m_2.d(stats);
            dispatch.invoke(new StatisticsLoadedAction(stats));
            return u_2.a;
        };
        g_2 successConsumer = o -> listHandler.invoke(o);
        l_2 errorHandler = (l_2<Throwable, u_2>) error -> {
            dispatch.invoke(new DeleteBikeFailedAction(error));
            return u_2.a;
        };
        c_2 disposable = observable.subscribe(successConsumer, o -> errorHandler.invoke(o));
        AppStore.getDisposables().a(disposable);
    }


}

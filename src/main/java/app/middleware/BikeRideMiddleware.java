package app.middleware;

import A7.g_2;

import app.api.RideRepository2;

import app.actions.AppState;
import app.actions.AppStore;

import app.action.RefreshBikeRequestAction;
import app.action.LoadDealersFailedAction;
import app.action.RidesLoadedAction;
import app.action.RefreshType;
import app.action.RideRefreshAction;
import app.action.RideErrorAction;
import app.action.RideSummaryLoadedAction;
import app.action.CountRequestAction;
import app.action.CountErrorAction;
import app.action.CountLoadedAction;
import app.action.RideNextPageAction;
import app.action.RideFetchErrorAction;
import app.action.RideReplaceAction;
import app.action.RefreshAction;

import W7.u_2;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.Ride;
import com.privalio.drarorio.sdk.data.pagination.Envelope;

import i8.a_2;
import i8.l_2;
import i8.p_2;

import io.reactivex.Observable;

import j8.m_2;

import java.util.Date;

import y7.c_2;

/**
 * Routes ride actions to RideRepository2 calls. Every branch only starts a request, and each
 * result or failure comes back later as a new action through dispatch.
 */
public final class BikeRideMiddleware {
    private static final p_2<l_2<? super g9.a_2, u_2>, a_2<AppState>, l_2<l_2<? super g9.a_2, u_2>, l_2<g9.a_2, u_2>>> middleware =
        (dispatch, getState) -> applyMiddleware(dispatch, getState);

    private static final l_2 applyMiddleware(l_2 dispatch, a_2 getState) {
        m_2.g(dispatch, "dispatch");
        m_2.g(getState, "getState");
        return (l_2<l_2, l_2>) next -> applyNext(dispatch, getState, next);
    }

    private static final l_2 applyNext(final l_2 dispatch, final a_2 getState, l_2 next) {
        m_2.g(dispatch, "$dispatch");
        m_2.g(getState, "$getState");
        m_2.g(next, "next");
        return (l_2<g9.a_2, u_2>) action -> handleAction(dispatch, getState, next, action);
    }

    private static final u_2 handleAction(final l_2 dispatch, final a_2 getState, l_2 next, g9.a_2 action) {
        m_2.g(dispatch, "$dispatch");
        m_2.g(getState, "$getState");
        m_2.g(next, "$next");
        m_2.g(action, "action");
        if (action instanceof RefreshBikeRequestAction) {
            RefreshAction refreshAction = new RefreshAction();
            // BIKE_REFRESH restarts at page 1. Any other caller loads the page after the one in
            // the rides list state, e.g. current page 3 requests page 4.
            if (((RefreshBikeRequestAction) action).getCaller() == RefreshType.BIKE_REFRESH) {
                fetchEnvelopePage(((RefreshBikeRequestAction) action).getBikeId(), dispatch, 1);
            } else {
                AppState AppState = (AppState) getState.b();
                // Without a state no page is requested, and the action still goes on to next.
                if (AppState != null) {
                    fetchEnvelopePage(((RefreshBikeRequestAction) action).getBikeId(), dispatch, AppState.getRidesListState().getCurrentPage() + 1);
                }
            }
        } else if (action instanceof RideRefreshAction) {
            fetchRideSummary(((RideRefreshAction) action).getBikeId(), ((RideRefreshAction) action).getRide(), dispatch);
        } else if (((action instanceof RideNextPageAction))) {
            sendRideUpdate(((RideNextPageAction) action).getRide(), dispatch);
        } else  if (((action instanceof CountRequestAction))) {
            fetchIntValue(((CountRequestAction) action).getRideId(), dispatch);
        } else if (((action instanceof CountLoadedAction))) {
            refreshBike(dispatch);
        }
        // Runs for every action, handled or not, so starting a request never keeps the action from
        // the rest of the chain.
        next.invoke(action);
        return u_2.a;
    }

    public static final p_2<l_2<? super g9.a_2, u_2>, a_2<AppState>, l_2<l_2<? super g9.a_2, u_2>, l_2<g9.a_2, u_2>>> getMiddleware() {
        return middleware;
    }

    /**
     * Pages hold 50 rides each. The page number travels with RidesLoadedAction so the receiver
     * knows which page the envelope holds. Failures are dispatched as LoadDealersFailedAction.
     */
    private static final void fetchEnvelopePage(int bikeId, final l_2<? super g9.a_2, u_2> dispatch, final int page) {
        Observable observable = new RideRepository2().fetchRidesPage(bikeId, page, 50)
            .subscribeOn(T7.a_2.c())
            .observeOn(x7.a_2.a());
        l_2 envelopeHandler = (l_2<Envelope, u_2>) envelope -> {
            m_2.d(envelope);
            dispatch.invoke(new RidesLoadedAction(envelope, page));
            return u_2.a;
        };
        g_2 successConsumer = o -> envelopeHandler.invoke(o);
        l_2 errorHandler = (l_2<Throwable, u_2>) error -> {
            dispatch.invoke(new LoadDealersFailedAction(error));
            return u_2.a;
        };
        c_2 disposable = observable.subscribe(successConsumer, o -> errorHandler.invoke(o));
        AppStore.getDisposables().a(disposable);
    }

    /**
     * Reads the bike from AppStore's store rather than through getState. With no bike, nothing is
     * dispatched.
     */
    public static final void refreshBike(l_2<? super g9.a_2, u_2> dispatch) {
        m_2.g(dispatch, "dispatch");
        Bike bike = ((AppState)AppStore.getStore().e()).getBikeState().getBike();
        if (bike != null) {
            dispatch.invoke(new RefreshBikeRequestAction(bike.getId(), app.action.RefreshType.BIKE_REFRESH));
        }
    }

    private static final void fetchRideSummary(int bikeId, Ride ride, final l_2<? super g9.a_2, u_2> dispatch) {
        // The ride is only sent when start, end, name and type are all present
        Date startDate = ride.getStartDate();
        c_2 disposable = null;
        if (startDate != null) {
            Date endDate = ride.getEndDate();
            if (endDate != null) {
                String rideName = ride.getName();
                if (rideName != null) {
                    String rideType = ride.getRideType();
                    if (rideType != null) {
                        Observable observable = new RideRepository2().createRide2(bikeId, startDate, endDate,
                                rideName, rideType)
                            .subscribeOn(T7.a_2.c())
                            .observeOn(x7.a_2.a());
                        l_2 rideHandler = (l_2<Ride, u_2>) createdRide -> {
                            m_2.d(createdRide);
                            dispatch.invoke(new RideSummaryLoadedAction(createdRide));
                            return u_2.a;
                        };
                        g_2 successConsumer = o -> rideHandler.invoke(o);
                        l_2 errorHandler = (l_2<Throwable, u_2>) error -> {
                            dispatch.invoke(new RideErrorAction(error));
                            return u_2.a;
                        };
                        disposable = observable.subscribe(successConsumer, o -> errorHandler.invoke(o));
                    }
                }
            }
        }
        // When any of the four fields is null, no request is made, no action is dispatched and
        // there is nothing to register.
        if (disposable != null) {
            AppStore.getDisposables().a(disposable);
        }
    }

    /**
     * Sends deleteRide2 for the ride id and dispatches the integer result as CountLoadedAction,
     * which in turn starts a bike refresh. Failures become CountErrorAction.
     */
    private static final void fetchIntValue(int rideId, final l_2<? super g9.a_2, u_2> dispatch) {
        Observable observable = new RideRepository2().deleteRide2(rideId)
            .subscribeOn(T7.a_2.c())
            .observeOn(x7.a_2.a());
        l_2 integerHandler = (l_2<Integer, u_2>) count -> {
            m_2.d(count);
            dispatch.invoke(new CountLoadedAction(((Number) count).intValue()));
            return u_2.a;
        };
        g_2 successConsumer = o -> integerHandler.invoke(o);
        l_2 errorHandler = (l_2<Throwable, u_2>) error -> {
            dispatch.invoke(new CountErrorAction(error));
            return u_2.a;
        };
        c_2 disposable = observable.subscribe(successConsumer, o -> errorHandler.invoke(o));
        AppStore.getDisposables().a(disposable);
    }

    /**
     * The ride returned for the update is dispatched as RideReplaceAction. Failures become
     * RideFetchErrorAction.
     */
    private static final void sendRideUpdate(Ride ride, final l_2<? super g9.a_2, u_2> dispatch) {
        Observable observable = new RideRepository2().updateRide(ride)
            .subscribeOn(T7.a_2.c())
            .observeOn(x7.a_2.a());
        l_2 rideHandler = (l_2<Ride, u_2>) content -> {
            m_2.d(content);
            dispatch.invoke(new RideReplaceAction(content));
            return u_2.a;
        };
        g_2 successConsumer = o -> rideHandler.invoke(o);
        l_2 errorHandler = (l_2<Throwable, u_2>) error -> {
            dispatch.invoke(new RideFetchErrorAction(error));
            return u_2.a;
        };
        c_2 disposable = observable.subscribe(successConsumer, o -> errorHandler.invoke(o));
        AppStore.getDisposables().a(disposable);
    }
}

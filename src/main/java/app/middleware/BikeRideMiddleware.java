/*
 * Turns ride-related actions into RxJava requests against RideRepository2 and dispatches the
 * results back as new actions. The store unwraps the curried middleware value through
 * applyMiddleware and applyNext down to handleAction, which runs once per action, starts at most
 * one request and always forwards the action to next. Each request runs on the io scheduler,
 * delivers on the Android main thread and registers its Disposable in the shared
 * AppStore.getDisposables() holder. Result actions re-enter the chain through dispatch, so a
 * CountLoadedAction leads to refreshBike, which dispatches a BIKE_REFRESH request that reloads the
 * first rides page.
 */
package app.middleware;

import io.reactivex.functions.Consumer;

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
import app.action.BikeUpdatedAction;

import kotlin.Unit;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.Ride;
import com.privalio.drarorio.sdk.data.pagination.Envelope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import org.rekotlin.Action;

public final class BikeRideMiddleware {
    /**
     * Curried in the shape the store expects: given dispatch and a state getter it returns a
     * function of next, which in turn returns the per-action handler.
     */
    private static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> middleware =
        (dispatch, getState) -> applyMiddleware(dispatch, getState);

    /**
     * Both arguments are null-checked here, so a null dispatch or getState fails when the store
     * applies the middleware rather than on the first action.
     */
    private static final Function1 applyMiddleware(Function1 dispatch, Function0 getState) {
        Intrinsics.checkNotNullParameter(dispatch, "dispatch");
        Intrinsics.checkNotNullParameter(getState, "getState");
        return (Function1<Function1, Function1>) next -> applyNext(dispatch, getState, next);
    }

    private static final Function1 applyNext(final Function1 dispatch, final Function0 getState, Function1 next) {
        Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
        Intrinsics.checkNotNullParameter(getState, "$getState");
        Intrinsics.checkNotNullParameter(next, "next");
        return (Function1<Action, Unit>) action -> handleAction(dispatch, getState, next, action);
    }

    /**
     * The action types are tested in order and only the first match starts a side effect. Results
     * come back asynchronously on the main thread, so later middleware and the reducers see this
     * action before any result action it causes.
     */
    private static final Unit handleAction(final Function1 dispatch, final Function0 getState, Function1 next, Action action) {
        Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
        Intrinsics.checkNotNullParameter(getState, "$getState");
        Intrinsics.checkNotNullParameter(next, "$next");
        Intrinsics.checkNotNullParameter(action, "action");
        if (action instanceof RefreshBikeRequestAction) {
            RefreshAction refreshAction = new RefreshAction();
            // A BIKE_REFRESH caller restarts at page 1. Any other caller continues after the page
            // stored in ridesListState, so a stored page 3 requests page 4.
            if (((RefreshBikeRequestAction) action).getCaller() == RefreshType.BIKE_REFRESH) {
                fetchEnvelopePage(((RefreshBikeRequestAction) action).getBikeId(), dispatch, 1);
            } else {
                AppState AppState = (AppState) getState.invoke();
                // For a non-refresh caller, a null state means no request is sent.
                if (AppState != null) {
                    fetchEnvelopePage(((RefreshBikeRequestAction) action).getBikeId(), dispatch, AppState.getRidesListState().getPageNo() + 1);
                }
            }
        } else if (action instanceof RideRefreshAction) {
            fetchRideSummary(((RideRefreshAction) action).getBikeId(), ((RideRefreshAction) action).getRide(), dispatch);
        } else if (((action instanceof RideNextPageAction))) {
            sendRideUpdate(((RideNextPageAction) action).getRide(), dispatch);
        } else  if (((action instanceof CountRequestAction))) {
            // The CountLoadedAction produced by fetchIntValue comes back through this handler and
            // is caught by the next branch.
            fetchIntValue(((CountRequestAction) action).getRideId(), dispatch);
        } else if (((action instanceof CountLoadedAction))) {
            // A loaded count is followed by a reload of the current bike's first rides page.
            refreshBike(dispatch);
        } else if (action instanceof BikeUpdatedAction) {
            // BikeMiddleware has cleared the rides list (ClearRidesAction) for the bike just
            // selected or fetched again: its first page is loaded anew.
            fetchEnvelopePage(((BikeUpdatedAction) action).getBike().getId(), dispatch, 1);
        }
        // Every action, matched or not, is forwarded, so the rest of the chain still receives it.
        next.invoke(action);
        return Unit.INSTANCE;
    }

    public static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> getMiddleware() {
        return middleware;
    }

    /**
     * Requests the given page of rides for the bike, with 50 as a fixed third argument. On success
     * it dispatches RidesLoadedAction with the envelope paired with the page number that was asked
     * for; on failure it dispatches LoadDealersFailedAction with the throwable.
     */
    private static final void fetchEnvelopePage(int bikeId, final Function1<? super Action, Unit> dispatch, final int page) {
        Observable observable = new RideRepository2().fetchRidesPage(bikeId, page, 50)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
        Function1 envelopeHandler = (Function1<Envelope, Unit>) envelope -> {
            Intrinsics.checkNotNull(envelope);
            dispatch.invoke(new RidesLoadedAction(envelope, page));
            return Unit.INSTANCE;
        };
        Consumer successConsumer = o -> envelopeHandler.invoke(o);
        Function1 errorHandler = (Function1<Throwable, Unit>) error -> {
            dispatch.invoke(new LoadDealersFailedAction(error));
            return Unit.INSTANCE;
        };
        Disposable disposable = observable.subscribe(successConsumer, o -> errorHandler.invoke(o));
        // The subscription is kept in the shared AppStore.getDisposables() holder together with
        // every other request started by these middlewares.
        AppStore.getDisposables().add(disposable);
    }

    /**
     * Reads the bike from the global AppStore rather than from a passed-in getState, so it needs
     * only dispatch. With no bike in bikeState it dispatches nothing.
     */
    public static final void refreshBike(Function1<? super Action, Unit> dispatch) {
        Intrinsics.checkNotNullParameter(dispatch, "dispatch");
        Bike bike = ((AppState)AppStore.getStore().getState()).getBikeState().getBike();
        if (bike != null) {
            // The dispatched request re-enters handleAction and takes the BIKE_REFRESH branch,
            // which loads page 1.
            dispatch.invoke(new RefreshBikeRequestAction(bike.getId(), app.action.RefreshType.BIKE_REFRESH));
        }
    }

    /**
     * Creates a ride for the bike through createRide2. On success it dispatches
     * RideSummaryLoadedAction with the ride the repository emits; on failure it dispatches
     * RideErrorAction.
     */
    private static final void fetchRideSummary(int bikeId, Ride ride, final Function1<? super Action, Unit> dispatch) {
        // The ride is only sent when start, end, name and type are all present
        Date startDate = ride.getStartDate();
        Disposable disposable = null;
        if (startDate != null) {
            Date endDate = ride.getEndDate();
            if (endDate != null) {
                String rideName = ride.getName();
                if (rideName != null) {
                    String rideType = ride.getRideType();
                    if (rideType != null) {
                        Observable observable = new RideRepository2().createRide2(bikeId, startDate, endDate,
                                rideName, rideType)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                        Function1 rideHandler = (Function1<Ride, Unit>) createdRide -> {
                            Intrinsics.checkNotNull(createdRide);
                            dispatch.invoke(new RideSummaryLoadedAction(createdRide));
                            return Unit.INSTANCE;
                        };
                        Consumer successConsumer = o -> rideHandler.invoke(o);
                        Function1 errorHandler = (Function1<Throwable, Unit>) error -> {
                            dispatch.invoke(new RideErrorAction(error));
                            return Unit.INSTANCE;
                        };
                        disposable = observable.subscribe(successConsumer, o -> errorHandler.invoke(o));
                    }
                }
            }
        }
        // When any of the four fields was missing, disposable stays null, so nothing is registered
        // and no action at all is dispatched for that ride.
        if (disposable != null) {
            AppStore.getDisposables().add(disposable);
        }
    }

    /**
     * Calls deleteRide2 for the ride id and dispatches CountLoadedAction with the emitted value
     * read through Number.intValue. Errors dispatch CountErrorAction.
     */
    private static final void fetchIntValue(int rideId, final Function1<? super Action, Unit> dispatch) {
        Observable observable = new RideRepository2().deleteRide2(rideId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
        Function1 integerHandler = (Function1<Integer, Unit>) count -> {
            Intrinsics.checkNotNull(count);
            dispatch.invoke(new CountLoadedAction(((Number) count).intValue()));
            return Unit.INSTANCE;
        };
        Consumer successConsumer = o -> integerHandler.invoke(o);
        Function1 errorHandler = (Function1<Throwable, Unit>) error -> {
            dispatch.invoke(new CountErrorAction(error));
            return Unit.INSTANCE;
        };
        Disposable disposable = observable.subscribe(successConsumer, o -> errorHandler.invoke(o));
        AppStore.getDisposables().add(disposable);
    }

    /**
     * Passes the ride to updateRide and dispatches RideReplaceAction with the ride the repository
     * emits. Errors dispatch RideFetchErrorAction.
     */
    private static final void sendRideUpdate(Ride ride, final Function1<? super Action, Unit> dispatch) {
        Observable observable = new RideRepository2().updateRide(ride)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
        Function1 rideHandler = (Function1<Ride, Unit>) content -> {
            Intrinsics.checkNotNull(content);
            dispatch.invoke(new RideReplaceAction(content));
            return Unit.INSTANCE;
        };
        Consumer successConsumer = o -> rideHandler.invoke(o);
        Function1 errorHandler = (Function1<Throwable, Unit>) error -> {
            dispatch.invoke(new RideFetchErrorAction(error));
            return Unit.INSTANCE;
        };
        Disposable disposable = observable.subscribe(successConsumer, o -> errorHandler.invoke(o));
        AppStore.getDisposables().add(disposable);
    }
}

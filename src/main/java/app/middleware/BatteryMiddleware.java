/*
 * Turns two kinds of store actions into battery data requests and sends the results back to the
 * store as new actions. A DateRange2 action starts a history fetch for a count and date range, and
 * a StatusState action starts a fetch of the current battery state. Each fetch runs on the IO
 * scheduler, and its result or error is turned into a HistoryLoaded, BatteryState, AuthError or
 * ResetError action on the Android main thread. Every subscription is added to the store's shared
 * disposables. Each incoming action is always passed on to the next dispatcher after any fetch has
 * been started.
 */
package app.middleware;

import app.action.AuthError;
import app.action.BatteryState;
import app.action.DateRange2;
import app.action.HistoryLoaded;
import app.action.ResetError;
import app.action.StatusState;

import app.api.BatteryRepository;

import com.privalio.drarorio.sdk.data.CTCurrentBatteryStateModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.joda.time.DateTime;
import org.rekotlin.Action;

import app.actions.AppState;
import app.actions.AppStore;
import io.reactivex.Observable;

public final class BatteryMiddleware {
    /**
     * Curried in rekotlin middleware order: given the store's dispatch and state getter, it
     * returns a function that takes the next dispatcher and yields the per-action handler; it is
     * built once and returned by the getter.
     */
    private static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> middleware = (dispatch, getState) -> bindDispatch(dispatch,
            getState);

    /**
     * A failed current-state fetch is reported as a ResetError holding the throwable.
     */
    private static final Unit dispatchBatteryFailure(Function1 dispatch, Throwable error) {
        dispatch.invoke(new ResetError(error));
        return Unit.INSTANCE;
    }

    private static final Unit dispatchBatteryStateLoaded(Function1 dispatch, CTCurrentBatteryStateModel model) {
        dispatch.invoke(new BatteryState(model));
        return Unit.INSTANCE;
    }

    /**
     * A failed history fetch is reported as an AuthError holding the throwable.
     */
    private static final Unit dispatchHistoryFailure(Function1 dispatch, Throwable error) {
        dispatch.invoke(new AuthError(error));
        return Unit.INSTANCE;
    }

    private static final Unit dispatchHistoryLoaded(Function1 dispatch, List list) {
        dispatch.invoke(new HistoryLoaded(list));
        return Unit.INSTANCE;
    }

    /**
     * These four helpers adapt a Kotlin callback to an RxJava Consumer; the raw call passes the
     * emitted value on untyped, so its type is only checked by the cast inside the typed lambda.
     */
    private static final void acceptHistoryResult(Function1 callback, Object value) {
        callback.invoke(value);
    }

    private static final void acceptHistoryError(Function1 callback, Object value) {
        callback.invoke(value);
    }

    private static final void acceptBatteryResult(Function1 callback, Object value) {
        callback.invoke(value);
    }

    private static final void acceptBatteryError(Function1 callback, Object value) {
        callback.invoke(value);
    }

    public static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> getMiddleware() {
        return middleware;
    }

    /**
     * Converts the Joda range to java.util.Date before the request, and builds a new repository on
     * each call.
     */
    private static final void loadBatteryHistory(int count, DateTime from, DateTime to, Function1<? super Action, Unit> dispatch) {
        BatteryRepository batteryRepository = new BatteryRepository();
        Date fromDate = from.toDate();
        Date toDate = to.toDate();
        // Fetching runs on Schedulers.io() and results are observed on the Android main thread, so
        // the history and state actions are dispatched there.
        Observable fetchBatteryStats = batteryRepository.fetchBatteryStats2(count, fromDate, toDate).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Function1<List, Unit> onLoaded = list -> dispatchHistoryLoaded(dispatch, list);
        Consumer onResult = value -> acceptHistoryResult(onLoaded, value);
        Function1<Throwable, Unit> onFailure = error -> dispatchHistoryFailure(dispatch, error);
        // Each emitted list is dispatched as HistoryLoaded; an error is dispatched as AuthError
        // instead, and the subscription is kept in the store's shared disposables.
        Disposable subscribe = fetchBatteryStats.subscribe(onResult, value -> acceptHistoryError(onFailure, value));
        AppStore.getDisposables().add(subscribe);
    }

    /**
     * Same pattern as the history load: the status value selects the request, results become
     * BatteryState, and errors become ResetError.
     */
    private static final void loadBatteryState(int status, Function1<? super Action, Unit> dispatch) {
        Observable fetchCurrentBatteryState = new BatteryRepository().fetchCurrentBatteryState2(status).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Function1<CTCurrentBatteryStateModel, Unit> onLoaded = model -> dispatchBatteryStateLoaded(dispatch, model);
        Consumer onResult = value -> acceptBatteryResult(onLoaded, value);
        Function1<Throwable, Unit> onFailure = error -> dispatchBatteryFailure(dispatch, error);
        Disposable subscribe = fetchCurrentBatteryState.subscribe(onResult, value -> acceptBatteryError(onFailure, value));
        AppStore.getDisposables().add(subscribe);
    }

    private static final Function1<Function1<? super Action, Unit>, Function1<Action, Unit>> bindDispatch(Function1<? super Action, Unit> dispatch, Function0<AppState> getState) {
        return next -> bindNext(dispatch, next);
    }

    private static final Function1<Action, Unit> bindNext(Function1<? super Action, Unit> dispatch, Function1<? super Action, Unit> next) {
        return action -> handleAction(dispatch, next, action);
    }

    /**
     * Because the fetches run on the IO scheduler, their results arrive later as separate
     * dispatched actions, never as part of this call. For example, a DateRange2 first starts the
     * history request, then is forwarded by next unchanged, so reducers still see it.
     */
    private static final Unit handleAction(Function1<? super Action, Unit> dispatch, Function1<? super Action, Unit> next, Action action) {
        if (action instanceof DateRange2) {
            DateRange2 dateRange2 = (DateRange2) action;
            loadBatteryHistory(dateRange2.getCount(), dateRange2.getFrom(), dateRange2.getTo(), dispatch);
        } else if (action instanceof StatusState) {
            loadBatteryState(((StatusState) action).getStatus(), dispatch);
        }
        // Every action is forwarded, including the ones handled above and any this middleware does
        // not recognise.
        next.invoke(action);
        return Unit.INSTANCE;
    }
}

/*
 * Reacts to CountState by requesting subscriptions from InsuranceRepository with the action's
 * count. On success it dispatches the list as SubscriptionListState; on failure it dispatches
 * ExceptionState. The request runs on the io scheduler and delivers on the Android main thread.
 * The action is always forwarded to next right after the request starts.
 */
package app.middleware;

import io.reactivex.functions.Consumer;

import app.action.CountState;
import app.action.ExceptionState;
import app.action.SubscriptionListState;

import app.actions.AppState;
import app.actions.AppStore;

import app.api.InsuranceRepository;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;

import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import org.rekotlin.Action;

public final class ItemsMiddleware {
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
        if (action instanceof CountState) {
            fetchItems(((CountState) action).getCount(), dispatch);
        }
        next.invoke(action);
        return Unit.INSTANCE;
    }

    public static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> getMiddleware() {
        return middleware;
    }

    /**
     * The count becomes fetchSubscriptions' argument. Each CountState starts a new request without
     * disposing earlier ones, so overlapping results are dispatched in the order they arrive.
     */
    private static final void fetchItems(int offset, final Function1<? super Action, Unit> dispatch) {
        Observable observable = new InsuranceRepository().fetchSubscriptions(offset)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
        Function1 listHandler =
                (Function1<List, Unit>) content -> {
            Intrinsics.checkNotNull(content);
            dispatch.invoke(new SubscriptionListState(content));
            return Unit.INSTANCE;
        };
        Consumer successConsumer = o -> listHandler.invoke(o);
        Function1 errorHandler = (Function1<Throwable, Unit>) error -> {
            dispatch.invoke(new ExceptionState(error));
            return Unit.INSTANCE;
        };
        Disposable disposable = observable.subscribe(successConsumer, o -> errorHandler.invoke(o));
        // The subscription is kept in the shared AppStore.getDisposables() holder alongside the
        // other middlewares' requests.
        AppStore.getDisposables().add(disposable);
    }
}

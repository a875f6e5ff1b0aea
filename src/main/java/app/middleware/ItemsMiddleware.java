package app.middleware;

import A7.g_2;

import app.action.CountState;
import app.action.ExceptionState;
import app.action.SubscriptionListState;

import app.actions.AppState;
import app.actions.AppStore;

import app.api.InsuranceRepository;

import W7.u_2;

import i8.a_2;
import i8.l_2;
import i8.p_2;

import j8.m_2;

import io.reactivex.Observable;

import java.util.List;

import y7.c_2;

/**
 * Loads subscriptions from InsuranceRepository each time a CountState action passes, using that
 * action's offset.
 */
public final class ItemsMiddleware {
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
        if (action instanceof CountState) {
            fetchItems(((CountState) action).getOffset(), dispatch);
        }
        // The CountState action continues to next right away. The list arrives later as
        // SubscriptionListState.
        next.invoke(action);
        return u_2.a;
    }

    public static final p_2<l_2<? super g9.a_2, u_2>, a_2<AppState>, l_2<l_2<? super g9.a_2, u_2>, l_2<g9.a_2, u_2>>> getMiddleware() {
        return middleware;
    }

    /**
     * Each call issues one request for the given offset. Failures are dispatched as
     * ExceptionState, and the subscription is handed to AppStore.getDisposables().
     */
    private static final void fetchItems(int offset, final l_2<? super g9.a_2, u_2> dispatch) {
        Observable observable = new InsuranceRepository().fetchSubscriptions(offset)
            .subscribeOn(T7.a_2.c())
            .observeOn(x7.a_2.a());
        l_2 listHandler =
                (l_2<List, u_2>) content -> {
            m_2.d(content);
            dispatch.invoke(new SubscriptionListState(content));
            return u_2.a;
        };
        g_2 successConsumer = o -> listHandler.invoke(o);
        l_2 errorHandler = (l_2<Throwable, u_2>) error -> {
            dispatch.invoke(new ExceptionState(error));
            return u_2.a;
        };
        c_2 disposable = observable.subscribe(successConsumer, o -> errorHandler.invoke(o));
        AppStore.getDisposables().a(disposable);
    }
}

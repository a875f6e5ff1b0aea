package app.middleware;

import app.action.ZalriVelErrorAction;
import app.action.ZalriVelLoadedAction;
import app.action.ZalriVelRequestAction;
import app.actions.AppState;
import app.actions.AppStore;
import app.api.BikeRepository;

import com.privalio.drarorio.sdk.data.ZalriVel;

import i8.a_2;
import i8.l_2;
import i8.p_2;

import j8.m_2;

import W7.u_2;
import y7.c_2;

public final class ZalriVelEffects {
   private static final p_2<l_2<? super g9.a_2, u_2>, a_2<AppState>, l_2<l_2<? super g9.a_2, u_2>, l_2<g9.a_2, u_2>>> processZalriVel = (dispatch, state) -> createZalriVelMiddleware(dispatch, state);

   public static final p_2<l_2<? super g9.a_2, u_2>, a_2<AppState>, l_2<l_2<? super g9.a_2, u_2>, l_2<g9.a_2, u_2>>> getZalriVelEffect() {
      return processZalriVel;
   }

   /**
    * Starts one feature request per call and dispatches ZalriVelLoadedAction or
    * ZalriVelErrorAction with the outcome.
    */
   public static final void loadZalriVel(String id, l_2<? super g9.a_2, u_2> dispatch) {
      m_2.g(dispatch, "dispatch");
      BikeRepository repository = new BikeRepository();
      // A null id is replaced by a fixed id, so the repository always gets a non-null string and
      // the request is still sent.
      if (id == null) {
         id = "9999999";
      }

      io.reactivex.m_2 observable = repository.fetchZalriVel(id).subscribeOn(T7.a_2.c()).observeOn(x7.a_2.a());
      c_2 disposable = observable.subscribe(
         features -> onZalriVelLoaded(dispatch, (ZalriVel) features), error -> onZalriVelFailed(dispatch, (Throwable) error)
      );
      AppStore.getDisposables().a(disposable);
   }

   private static final u_2 onZalriVelLoaded(l_2 $dispatch, ZalriVel it) {
      m_2.d(it);
      $dispatch.invoke(new ZalriVelLoadedAction(it));
      return u_2.a;
   }

   private static final u_2 onZalriVelFailed(l_2 $dispatch, Throwable it) {
      m_2.d(it);
      $dispatch.invoke(new ZalriVelErrorAction(it));
      return u_2.a;
   }

   private static final l_2 createZalriVelMiddleware(l_2 dispatch, a_2<?> state) {
      m_2.g(dispatch, "dispatch");
      return next -> createNextDispatcher(dispatch, (l_2) next);
   }

   private static final l_2 createNextDispatcher(l_2 $dispatch, l_2 next) {
      m_2.g($dispatch, "$dispatch");
      m_2.g(next, "next");
      return action -> handleAction($dispatch, next, (g9.a_2) action);
   }

   private static final u_2 handleAction(l_2 $dispatch, l_2 $next, g9.a_2 action) {
      m_2.g(action, "action");
      // Only ZalriVelRequestAction starts a load; every action, this one included, still goes
      // to next.
      if (action instanceof ZalriVelRequestAction) {
         loadZalriVel(((ZalriVelRequestAction)action).getBikeId(), $dispatch);
      }

      $next.invoke(action);
      return u_2.a;
   }
}

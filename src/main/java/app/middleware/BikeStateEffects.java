package app.middleware;

import app.action.ZenvoTecRequestAction;
import app.action.BikeStateLoadedAction;
import app.action.LoadBikeFailedAction;
import app.action.Progress;
import app.action.UpdateError;
import app.actions.AppState;
import app.actions.AppStore;
import app.api.BikeStateRepository;

import com.privalio.drarorio.sdk.data.CTBikeStateModel;

import i8.a_2;
import i8.l_2;
import i8.p_2;

import j8.m_2;

import W7.u_2;
import y7.c_2;

import java.util.HashMap;

public final class BikeStateEffects {
   private static final p_2<l_2<? super g9.a_2, u_2>, a_2<AppState>, l_2<l_2<? super g9.a_2, u_2>, l_2<g9.a_2, u_2>>> processBikeState = (dispatch, state) -> createBikeStateMiddleware(dispatch, state);

   /**
    * Sends the power flag for the bike. On success it dispatches ZenvoTecRequestAction, which
    * handleAction turns into fetchBikeState, so a save is always followed by a reload of the bike
    * state.
    */
   public static final void loadZenvoTec(int id, boolean status, l_2<? super g9.a_2, u_2> dispatch) {
      m_2.g(dispatch, "dispatch");
      BikeStateRepository repository = new BikeStateRepository();
      io.reactivex.m_2 observable = repository.setPoweredOn(id, status).subscribeOn(T7.a_2.c()).observeOn(x7.a_2.a());
      c_2 disposable = observable.subscribe(
         result -> onZenvoTecSaved(dispatch, id, (HashMap) result), error -> onZenvoTecFailed(dispatch, (Throwable) error)
      );
      m_2.f(disposable, "subscribe(...)");
      AppStore.getDisposables().a(disposable);
   }

   /**
    * The returned map is ignored; only the id is carried forward.
    */
   private static final u_2 onZenvoTecSaved(l_2 $dispatch, int $id, HashMap it) {
      $dispatch.invoke(new ZenvoTecRequestAction($id));
      return u_2.a;
   }

   private static final u_2 onZenvoTecFailed(l_2 $dispatch, Throwable it) {
      m_2.d(it);
      $dispatch.invoke(new UpdateError(it));
      return u_2.a;
   }

   public static final p_2<l_2<? super g9.a_2, u_2>, a_2<AppState>, l_2<l_2<? super g9.a_2, u_2>, l_2<g9.a_2, u_2>>> getBikeStateEffect() {
      return processBikeState;
   }

   /**
    * Fetches the state once per call and dispatches BikeStateLoadedAction or LoadBikeFailedAction.
    * Neither result starts another request, so the save-then-reload chain ends here.
    */
   public static final void fetchBikeState(int bikeId, l_2<? super g9.a_2, u_2> dispatch) {
      m_2.g(dispatch, "dispatch");
      BikeStateRepository repository = new BikeStateRepository();
      io.reactivex.m_2 observable = repository.fetchState(bikeId).subscribeOn(T7.a_2.c()).observeOn(x7.a_2.a());
      c_2 disposable = observable.subscribe(
         model -> onBikeStateLoaded(dispatch, (CTBikeStateModel) model), error -> onBikeStateFailed(dispatch, (Throwable) error)
      );
      AppStore.getDisposables().a(disposable);
   }

   private static final u_2 onBikeStateLoaded(l_2 $dispatch, CTBikeStateModel it) {
      m_2.d(it);
      $dispatch.invoke(new BikeStateLoadedAction(it));
      return u_2.a;
   }

   private static final u_2 onBikeStateFailed(l_2 $dispatch, Throwable it) {
      m_2.d(it);
      $dispatch.invoke(new LoadBikeFailedAction(it));
      return u_2.a;
   }

   private static final l_2 createBikeStateMiddleware(l_2 dispatch, a_2<?> state) {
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
      if (action instanceof ZenvoTecRequestAction) {
         fetchBikeState(((ZenvoTecRequestAction)action).getBikeId(), $dispatch);
      } else if (action instanceof Progress) {
         Progress progress = (Progress)action;
         // getProgress is passed as the bike id and getFinished as the power status.
         loadZenvoTec(progress.getProgress(), progress.getFinished(), $dispatch);
      }

      // next runs as soon as the request is started, before any result arrives.
      $next.invoke(action);
      return u_2.a;
   }
}

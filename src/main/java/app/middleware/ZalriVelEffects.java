/*
 * Starts a feature load for each ZalriVelRequestAction and reports the result to the store as
 * ZalriVelLoadedAction or ZalriVelErrorAction. The request runs on the io scheduler and its
 * callback on the Android main thread. The subscription is kept in the store's shared disposables
 * collection. The triggering action is still forwarded to next after the load has started.
 */
package app.middleware;

import app.action.ZalriVelErrorAction;
import app.action.ZalriVelLoadedAction;
import app.action.ZalriVelRequestAction;
import app.actions.AppState;
import app.actions.AppStore;
import app.api.BikeRepository;

import com.privalio.drarorio.sdk.data.ZalriVel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import org.rekotlin.Action;

public final class ZalriVelEffects {
   /**
    * Curried middleware factory; the state getter passed by the store is never read.
    */
   private static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> processZalriVel = (dispatch, state) -> createZalriVelMiddleware(dispatch, state);

   public static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> getZalriVelEffect() {
      return processZalriVel;
   }

   /**
    * Starts one feature request per call and dispatches ZalriVelLoadedAction or
    * ZalriVelErrorAction with the outcome.
    */
   public static final void loadZalriVel(String id, Function1<? super Action, Unit> dispatch) {
      Intrinsics.checkNotNullParameter(dispatch, "dispatch");
      BikeRepository repository = new BikeRepository();
      // A null id does not skip the request: it is replaced by a fixed literal id and the fetch
      // still runs.
      if (id == null) {
         id = "9999999";
      }

      Observable observable = repository.fetchZalriVel(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
      Disposable disposable = observable.subscribe(
         features -> onZalriVelLoaded(dispatch, (ZalriVel) features), error -> onZalriVelFailed(dispatch, (Throwable) error)
      );
      // The disposable is handed to the store's shared collection, and no handle is returned to
      // the caller.
      AppStore.getDisposables().add(disposable);
   }

   /**
    * Throws NullPointerException on a null result before anything is dispatched.
    */
   private static final Unit onZalriVelLoaded(Function1 $dispatch, ZalriVel it) {
      Intrinsics.checkNotNull(it);
      $dispatch.invoke(new ZalriVelLoadedAction(it));
      return Unit.INSTANCE;
   }

   private static final Unit onZalriVelFailed(Function1 $dispatch, Throwable it) {
      Intrinsics.checkNotNull(it);
      $dispatch.invoke(new ZalriVelErrorAction(it));
      return Unit.INSTANCE;
   }

   /**
    * Only dispatch is checked for null; next is bound when the store builds its chain.
    */
   private static final Function1 createZalriVelMiddleware(Function1 dispatch, Function0<?> state) {
      Intrinsics.checkNotNullParameter(dispatch, "dispatch");
      return next -> createNextDispatcher(dispatch, (Function1) next);
   }

   private static final Function1 createNextDispatcher(Function1 $dispatch, Function1 next) {
      Intrinsics.checkNotNullParameter($dispatch, "$dispatch");
      Intrinsics.checkNotNullParameter(next, "next");
      return action -> handleAction($dispatch, next, (Action) action);
   }

   private static final Unit handleAction(Function1 $dispatch, Function1 $next, Action action) {
      Intrinsics.checkNotNullParameter(action, "action");
      // Only ZalriVelRequestAction starts a load; every action, this one included, still goes
      // to next.
      if (action instanceof ZalriVelRequestAction) {
         loadZalriVel(((ZalriVelRequestAction)action).getBikeId(), $dispatch);
      }

      $next.invoke(action);
      return Unit.INSTANCE;
   }
}

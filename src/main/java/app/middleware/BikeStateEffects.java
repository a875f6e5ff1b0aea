/*
 * Turns two kinds of actions into calls on the bike state repository and reports the outcomes as
 * new actions. A Progress action sends the power flag. A successful save dispatches
 * ZenvoTecRequestAction, which comes back through handleAction and fetches the current state,
 * ending in BikeStateLoadedAction or LoadBikeFailedAction. Requests run on the io scheduler and
 * their callbacks on the Android main thread. Each subscription is kept in the store's shared
 * disposables collection.
 */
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

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import org.rekotlin.Action;

public final class BikeStateEffects {
   /**
    * Curried store middleware factory; the state getter passed in is never used.
    */
   private static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> processBikeState = (dispatch, state) -> createBikeStateMiddleware(dispatch, state);

   /**
    * Sends the power flag for the bike. On success it dispatches ZenvoTecRequestAction, which
    * handleAction turns into fetchBikeState, so a save is always followed by a reload of the bike
    * state.
    */
   public static final void loadZenvoTec(int id, boolean status, Function1<? super Action, Unit> dispatch) {
      Intrinsics.checkNotNullParameter(dispatch, "dispatch");
      BikeStateRepository repository = new BikeStateRepository();
      Observable observable = repository.setPoweredOn(id, status).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
      // The id is captured so that the follow-up reload targets the same bike; the map returned by
      // the save is ignored.
      Disposable disposable = observable.subscribe(
         result -> onZenvoTecSaved(dispatch, id, (HashMap) result), error -> onZenvoTecFailed(dispatch, (Throwable) error)
      );
      // Throws NullPointerException if subscribe returned null; otherwise the disposable is
      // registered with the store's collection.
      Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
      AppStore.getDisposables().add(disposable);
   }

   private static final Unit onZenvoTecSaved(Function1 $dispatch, int $id, HashMap it) {
      $dispatch.invoke(new ZenvoTecRequestAction($id));
      return Unit.INSTANCE;
   }

   /**
    * A failed save dispatches UpdateError, and no reload is started.
    */
   private static final Unit onZenvoTecFailed(Function1 $dispatch, Throwable it) {
      Intrinsics.checkNotNull(it);
      $dispatch.invoke(new UpdateError(it));
      return Unit.INSTANCE;
   }

   public static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> getBikeStateEffect() {
      return processBikeState;
   }

   /**
    * Public, so it can also be called directly outside the middleware. It dispatches
    * BikeStateLoadedAction with the model, or LoadBikeFailedAction with the error.
    */
   public static final void fetchBikeState(int bikeId, Function1<? super Action, Unit> dispatch) {
      Intrinsics.checkNotNullParameter(dispatch, "dispatch");
      BikeStateRepository repository = new BikeStateRepository();
      Observable observable = repository.fetchState(bikeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
      Disposable disposable = observable.subscribe(
         model -> onBikeStateLoaded(dispatch, (CTBikeStateModel) model), error -> onBikeStateFailed(dispatch, (Throwable) error)
      );
      AppStore.getDisposables().add(disposable);
   }

   /**
    * Throws NullPointerException on a null model before dispatching.
    */
   private static final Unit onBikeStateLoaded(Function1 $dispatch, CTBikeStateModel it) {
      Intrinsics.checkNotNull(it);
      $dispatch.invoke(new BikeStateLoadedAction(it));
      return Unit.INSTANCE;
   }

   private static final Unit onBikeStateFailed(Function1 $dispatch, Throwable it) {
      Intrinsics.checkNotNull(it);
      $dispatch.invoke(new LoadBikeFailedAction(it));
      return Unit.INSTANCE;
   }

   /**
    * Only dispatch is null-checked; the returned function binds next when the store builds its
    * chain.
    */
   private static final Function1 createBikeStateMiddleware(Function1 dispatch, Function0<?> state) {
      Intrinsics.checkNotNullParameter(dispatch, "dispatch");
      return next -> createNextDispatcher(dispatch, (Function1) next);
   }

   private static final Function1 createNextDispatcher(Function1 $dispatch, Function1 next) {
      Intrinsics.checkNotNullParameter($dispatch, "$dispatch");
      Intrinsics.checkNotNullParameter(next, "next");
      return action -> handleAction($dispatch, next, (Action) action);
   }

   /**
    * ZenvoTecRequestAction triggers a reload and Progress triggers a save. Either effect starts
    * before the action goes to next, and every action is forwarded.
    */
   private static final Unit handleAction(Function1 $dispatch, Function1 $next, Action action) {
      Intrinsics.checkNotNullParameter(action, "action");
      if (action instanceof ZenvoTecRequestAction) {
         fetchBikeState(((ZenvoTecRequestAction)action).getBikeId(), $dispatch);
      } else if (action instanceof Progress) {
         Progress progress = (Progress)action;
         // Progress supplies the bike id through getProgress and the power flag through
         // getFinished, in that order.
         loadZenvoTec(progress.getProgress(), progress.getFinished(), $dispatch);
      }

      $next.invoke(action);
      return Unit.INSTANCE;
   }
}

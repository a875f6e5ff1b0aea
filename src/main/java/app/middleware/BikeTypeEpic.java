/*
 * Middleware that, when an EmailChangedAction passes, starts a BikeTypeRepository lookup and then
 * forwards every action to next. The result arrives on the Android main thread as
 * BikeTypeSelectedAction, or as RideFailedAction on error.
 */
package app.middleware;

import app.action.BikeTypeSelectedAction;
import app.action.EmailChangedAction;
import app.action.RideFailedAction;
import app.actions.AppState;
import app.actions.AppStore;
import app.api.BikeTypeRepository;

import com.privalio.drarorio.sdk.data.BikeType;

import org.rekotlin.Action;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.Unit;

import io.reactivex.disposables.Disposable;

/**
 * Function2 that starts a bike-type lookup whenever an EmailChangedAction passes through.
 */
public final class BikeTypeEpic {
   // Starts the request that matches the action, then passes the action on to the next middleware.
   private static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> epic = (dispatch, getState) -> next -> action -> {
      if (action instanceof EmailChangedAction) {
         String email = ((EmailChangedAction) action).getEmail();
         // The email string is passed unchanged as the article number for the lookup.
         fetchBikeType(email, dispatch);
      }

      next.invoke(action);
      return Unit.INSTANCE;
   };

   /**
    * A null articleNumber starts no request, so no action follows for that email, neither result
    * nor failure.
    */
   private static final void fetchBikeType(String articleNumber, Function1<? super Action, Unit> dispatch) {
      Disposable disposable;
      if (articleNumber != null) {
         Observable observable = (new BikeTypeRepository()).fetchBikeTypeByArticleNumber(articleNumber).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
         disposable = observable.subscribe(
               bikeType -> dispatch.invoke(new BikeTypeSelectedAction((BikeType) bikeType)),
               error -> dispatch.invoke(new RideFailedAction((Throwable) error)));
      } else {
         disposable = null;
      }

      // Needed because the null branch leaves disposable null; only real subscriptions are added
      // to the shared AppStore collection.
      if (disposable != null) {
         AppStore.getDisposables().add(disposable);
      }

   }

   public static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> getEpic() {
      return epic;
   }
}

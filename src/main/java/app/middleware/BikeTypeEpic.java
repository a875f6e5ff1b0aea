package app.middleware;

import app.action.BikeTypeSelectedAction;
import app.action.EmailChangedAction;
import app.action.RideFailedAction;
import app.actions.AppState;
import app.actions.AppStore;
import app.api.BikeTypeRepository;

import com.privalio.drarorio.sdk.data.BikeType;

import redux.AppAction;

import functions.Callback;
import functions.Consumer;
import functions.Middleware;

import io.reactivex.m_2;

import schedulers.IoScheduler;

import mainthread.MainScheduler;

import core.Unit;

import disposables.Disposable;

/**
 * Middleware that starts a bike-type lookup whenever an EmailChangedAction passes through.
 */
public final class BikeTypeEpic {
   // Starts the request that matches the action, then passes the action on to the next middleware.
   private static final Middleware<Consumer<? super AppAction, Unit>, Callback<AppState>, Consumer<Consumer<? super AppAction, Unit>, Consumer<AppAction, Unit>>> epic = (dispatch, getState) -> next -> action -> {
      if (action instanceof EmailChangedAction) {
         String email = ((EmailChangedAction) action).getEmail();
         fetchBikeType(email, dispatch);
      }

      next.invoke(action);
      return Unit.INSTANCE;
   };

   /**
    * The email from EmailChangedAction is used as the article number. A null value starts no
    * request and dispatches nothing.
    */
   private static final void fetchBikeType(String articleNumber, Consumer<? super AppAction, Unit> dispatch) {
      Disposable disposable;
      if (articleNumber != null) {
         m_2 observable = (new BikeTypeRepository()).fetchBikeTypeByArticleNumber(articleNumber).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
         disposable = observable.subscribe(
               bikeType -> dispatch.invoke(new BikeTypeSelectedAction((BikeType) bikeType)),
               error -> dispatch.invoke(new RideFailedAction((Throwable) error)));
      } else {
         disposable = null;
      }

      // Only a started subscription is registered, so a null never reaches the shared disposables.
      if (disposable != null) {
         AppStore.getDisposables().add(disposable);
      }

   }

   public static final Middleware<Consumer<? super AppAction, Unit>, Callback<AppState>, Consumer<Consumer<? super AppAction, Unit>, Consumer<AppAction, Unit>>> getEpic() {
      return epic;
   }
}

/*
 * Turns each SearchQueryAction passing through the store into a background subscription fetch and
 * later reports the result as another action. handleAction starts loadBikes with the query and
 * still forwards the original action to next, so the search itself also reaches the rest of the
 * chain. loadBikes runs the repository call on the io scheduler and delivers on the Android main
 * thread. There onBikesLoaded dispatches NewSubscriptionListState with the list, or onBikesError
 * dispatches FailureState with the error. Each subscription's Disposable goes into AppStore's
 * shared collection.
 */
package app.middleware;

import app.action.SearchQueryAction;
import app.action.FailureState;
import app.action.NewSubscriptionListState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.actions.AppStore;

import org.rekotlin.Action;

import app.api.SubscriptionRepository;

import app.actions.AppState;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BikeListMiddleware {
   /**
    * Curried in the rekotlin middleware shape: (dispatch, getState) yields a function of next,
    * which yields the per-action handler; getState is never read here.
    */
   private static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> middleware = (dispatch, getState) -> createMiddleware(dispatch, getState);

   private static final void loadBikes(String query, Function1<? super Action, Unit> dispatch) {
      // A new SubscriptionRepository is built for every search; subscribeOn moves the fetch off
      // the caller's thread and observeOn makes both callbacks run on the main thread.
      Observable<? extends List> observable = (new SubscriptionRepository()).fetchSubscriptions(query).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
      Function1<List, Unit> onSuccess = list -> onBikesLoaded(dispatch, list);
      Consumer<List> onNext = list -> onSuccess.invoke(list);
      Function1<Throwable, Unit> onError = e -> onBikesError(dispatch, e);
      Disposable disposable = observable.subscribe(onNext, e -> onError.invoke(e));
      // Nothing keeps the disposable locally, so two quick searches both run and each dispatches
      // its own result; cancelling depends on whoever clears AppStore's collection.
      AppStore.getDisposables().add(disposable);
   }

   private static final Unit onBikesLoaded(Function1<? super Action, Unit> dispatch, List list) {
      Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
      // RxJava does not emit null, so this check only enforces the Kotlin non-null contract before
      // the list is wrapped.
      Intrinsics.checkNotNull(list);
      dispatch.invoke(new NewSubscriptionListState(list));
      return Unit.INSTANCE;
   }

   private static final Unit onBikesError(Function1<? super Action, Unit> dispatch, Throwable e) {
      Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
      Intrinsics.checkNotNull(e);
      dispatch.invoke(new FailureState(e));
      return Unit.INSTANCE;
   }

   public static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> getMiddleware() {
      return middleware;
   }

   private static final Function1<Function1<? super Action, Unit>, Function1<Action, Unit>> createMiddleware(Function1<? super Action, Unit> dispatch, Function0<AppState> getState) {
      Intrinsics.checkNotNullParameter(dispatch, "dispatch");
      Intrinsics.checkNotNullParameter(getState, "<unused var>");
      return next -> wrapNext(dispatch, next);
   }

   private static final Function1<Action, Unit> wrapNext(Function1<? super Action, Unit> dispatch, Function1<? super Action, Unit> next) {
      Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
      Intrinsics.checkNotNullParameter(next, "next");
      return action -> handleAction(dispatch, next, action);
   }

   private static final Unit handleAction(Function1<? super Action, Unit> dispatch, Function1<? super Action, Unit> next, Action action) {
      Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
      Intrinsics.checkNotNullParameter(next, "$next");
      Intrinsics.checkNotNullParameter(action, "action");
      // Any other action type passes straight through untouched.
      if (action instanceof SearchQueryAction) {
         loadBikes(((SearchQueryAction)action).getQuery(), dispatch);
      }

      next.invoke(action);
      return Unit.INSTANCE;
   }
}

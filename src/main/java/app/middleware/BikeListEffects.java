/*
 * Turns certain store actions into dealer repository requests and feeds the results back into the
 * store as new actions. Each handler runs one request per matching action, with the request
 * subscribed on the io scheduler and the result delivered on the Android main thread, and then
 * passes the original action on to next unchanged. Results go out through the store-level
 * dispatch, so they come back through this middleware: a BikeVersionAction from a loaded page
 * starts the next page load, and a BikeState from a loaded bike produces a BikeUpdatedAction. Each
 * subscription is kept in the store's shared disposables collection.
 */
package app.middleware;

import app.action.BikeState;
import app.action.BikeUpdatedAction;
import app.action.BikeVersionAction;
import app.action.DealerLoadedAction;
import app.action.DealerPageState;
import app.action.DealerSavedAction;
import app.action.DealerSelectedAction;
import app.action.ErrorState;
import app.action.LoadRidesFailedAction;
import app.action.PageIndexAction;
import app.action.RetryCount;
import app.action.SuccessState;
import app.action.SyncError;
import app.action.TokenFailedAction;
import app.actions.AppState;
import app.actions.AppStore;
import app.api.DealerRepository;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.Dealer;
import com.privalio.drarorio.sdk.data.pagination.Envelope;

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

public final class BikeListEffects {
   /**
    * Curried middleware: given the store's dispatch and state getter, it returns a function of
    * next, which in turn returns the per-action handler. The state getter is accepted but never
    * read.
    */
   private static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> processBikeList = (dispatch, state) -> createBikeListMiddleware(dispatch, state);

   /**
    * Fetches the dealer page numbered by version, with a fixed page size of 150. The same version
    * is passed to the success callback so it can decide whether to ask for the next page.
    */
   private static final void loadEnvelopePage(Function1<? super Action, Unit> $dispatch, int version) {
      DealerRepository repository = new DealerRepository();
      Observable observable = repository.fetchDealersPage(version, 150).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
      Disposable disposable = observable.subscribe(
         envelope -> onDealerPageLoaded($dispatch, version, (Envelope) envelope), error -> onDealerPageFailed($dispatch, (Throwable) error)
      );
      // The subscription goes into the collection owned by AppStore instead of being returned, so
      // the caller has no handle for cancelling this one request.
      AppStore.getDisposables().add(disposable);
   }

   /**
    * Dispatches the page first, then exactly one follow-up action: a BikeVersionAction for the
    * next page, or SuccessState once paging ends.
    */
   private static final Unit onDealerPageLoaded(Function1 $dispatch, int $version, Envelope envelope) {
      // Throws NullPointerException on a null envelope before anything is dispatched.
      Intrinsics.checkNotNull(envelope);
      $dispatch.invoke(new DealerPageState(envelope));
      // request the next page while the loaded pages do not yet cover all records
      if (envelope.getMeta().getLimit() * $version <= envelope.getMeta().getTotalRecords()) {
         // Example with limit 150 and 400 total records: version 1 gives 150 <= 400 and version 2
         // gives 300 <= 400, so versions 2 and 3 are requested. Version 3 gives 450 > 400, so
         // paging ends with SuccessState.
         $dispatch.invoke(new BikeVersionAction($version + 1));
      } else {
         $dispatch.invoke(new SuccessState());
      }

      return Unit.INSTANCE;
   }

   /**
    * A failed page fetch is reported as ErrorState and no further page is requested, so paging
    * stops at that version.
    */
   private static final Unit onDealerPageFailed(Function1 $dispatch, Throwable it) {
      $dispatch.invoke(new ErrorState(it));
      return Unit.INSTANCE;
   }

   /**
    * Links the given dealer using the id from the selection payload. On success it dispatches the
    * dealer object that was passed in, and the returned bike is ignored.
    */
   private static final void loadDealerBikes(int urlVin, Dealer dealer, Function1<? super Action, Unit> dispatch) {
      DealerRepository repository = new DealerRepository();
      Observable observable = repository.linkDealer(dealer.getId(), urlVin).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
      Disposable disposable = observable.subscribe(
         bike -> onDealerLinked(dispatch, dealer, (Bike) bike), error -> onDealerLinkFailed(dispatch, (Throwable) error)
      );
      AppStore.getDisposables().add(disposable);
   }

   private static final Unit onDealerLinked(Function1 $dispatch, Dealer $dealer, Bike it) {
      $dispatch.invoke(new DealerLoadedAction($dealer));
      return Unit.INSTANCE;
   }

   /**
    * Failures of the link call are reported as LoadRidesFailedAction.
    */
   private static final Unit onDealerLinkFailed(Function1 $dispatch, Throwable it) {
      $dispatch.invoke(new LoadRidesFailedAction(it));
      return Unit.INSTANCE;
   }

   /**
    * Calls unlinkDealer with the given id and dispatches the returned bike as BikeState, or
    * SyncError on failure.
    */
   private static final void loadBike(int urlBikeId, Function1<? super Action, Unit> dispatch) {
      DealerRepository repository = new DealerRepository();
      Observable observable = repository.unlinkDealer(urlBikeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
      Disposable disposable = observable.subscribe(bike -> onBikeLoaded(dispatch, (Bike) bike), error -> onBikeLoadFailed(dispatch, (Throwable) error));
      AppStore.getDisposables().add(disposable);
   }

   private static final Unit onBikeLoaded(Function1 $dispatch, Bike bike) {
      Intrinsics.checkNotNull(bike);
      // This BikeState comes back through handleAction, which answers it with a BikeUpdatedAction
      // carrying the same bike.
      $dispatch.invoke(new BikeState(bike));
      return Unit.INSTANCE;
   }

   private static final Unit onBikeLoadFailed(Function1 $dispatch, Throwable it) {
      $dispatch.invoke(new SyncError(it));
      return Unit.INSTANCE;
   }

   public static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> getBikeListEffect() {
      return processBikeList;
   }

   /**
    * Fetches one dealer by id and dispatches it as DealerSavedAction, or TokenFailedAction on
    * error.
    */
   private static final void loadDealer(int dealerId, Function1<? super Action, Unit> dispatch) {
      DealerRepository repository = new DealerRepository();
      Observable observable = repository.fetchDealer(dealerId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
      Disposable disposable = observable.subscribe(
         dealer -> onDealerLoaded(dispatch, (Dealer) dealer), error -> onDealerLoadFailed(dispatch, (Throwable) error)
      );
      AppStore.getDisposables().add(disposable);
   }

   private static final Unit onDealerLoaded(Function1 $dispatch, Dealer dealer) {
      Intrinsics.checkNotNull(dealer);
      $dispatch.invoke(new DealerSavedAction(dealer));
      return Unit.INSTANCE;
   }

   private static final Unit onDealerLoadFailed(Function1 $dispatch, Throwable it) {
      $dispatch.invoke(new TokenFailedAction(it));
      return Unit.INSTANCE;
   }

   /**
    * Only dispatch is null-checked. The returned function binds next once, when the store
    * assembles its chain.
    */
   private static final Function1 createBikeListMiddleware(Function1 dispatch, Function0<?> state) {
      Intrinsics.checkNotNullParameter(dispatch, "dispatch");
      return next -> createNextDispatcher(dispatch, (Function1) next);
   }

   private static final Function1 createNextDispatcher(Function1 $dispatch, Function1 next) {
      Intrinsics.checkNotNullParameter($dispatch, "$dispatch");
      Intrinsics.checkNotNullParameter(next, "next");
      return action -> handleAction($dispatch, next, (Action) action);
   }

   /**
    * Starts at most one effect per action, chosen by the first matching type below; other actions
    * only pass through. The effect starts before next runs, so its request is already under way
    * when the rest of the chain sees the triggering action.
    */
   private static final Unit handleAction(Function1 $dispatch, Function1 $next, Action action) {
      Intrinsics.checkNotNullParameter(action, "action");
      if (action instanceof BikeVersionAction) {
         loadEnvelopePage($dispatch, ((BikeVersionAction)action).getVersion());
      } else if (action instanceof DealerSelectedAction) {
         DealerSelectedAction selected = (DealerSelectedAction)action;
         loadDealerBikes(selected.getPayload().getBikeId(), selected.getPayload().getDealer(), $dispatch);
      } else if (action instanceof PageIndexAction) {
         loadDealer(((PageIndexAction)action).getIndex(), $dispatch);
      } else if (action instanceof RetryCount) {
         loadBike(((RetryCount)action).getRetries(), $dispatch);
      } else if (action instanceof BikeState) {
         // BikeUpdatedAction is dispatched before this call hands the BikeState itself to next.
         $dispatch.invoke(new BikeUpdatedAction(((BikeState)action).getBike()));
      }

      // Every action, matched or not, continues down the chain; without this call, actions would
      // stop at this middleware.
      $next.invoke(action);
      return Unit.INSTANCE;
   }
}

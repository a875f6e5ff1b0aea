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

import i8.a_2;
import i8.l_2;
import i8.p_2;

import j8.m_2;

import W7.u_2;
import y7.c_2;

public final class BikeListEffects {
   private static final p_2<l_2<? super g9.a_2, u_2>, a_2<AppState>, l_2<l_2<? super g9.a_2, u_2>, l_2<g9.a_2, u_2>>> processBikeList = (dispatch, state) -> createBikeListMiddleware(dispatch, state);

   /**
    * version acts as a 1-based page index, because onDealerPageLoaded counts limit * version
    * records as loaded. 150 is passed as the second argument to fetchDealersPage.
    */
   private static final void loadEnvelopePage(l_2<? super g9.a_2, u_2> $dispatch, int version) {
      DealerRepository repository = new DealerRepository();
      io.reactivex.m_2 observable = repository.fetchDealersPage(version, 150).subscribeOn(T7.a_2.c()).observeOn(x7.a_2.a());
      c_2 disposable = observable.subscribe(
         envelope -> onDealerPageLoaded($dispatch, version, (Envelope) envelope), error -> onDealerPageFailed($dispatch, (Throwable) error)
      );
      AppStore.getDisposables().a(disposable);
   }

   private static final u_2 onDealerPageLoaded(l_2 $dispatch, int $version, Envelope envelope) {
      m_2.d(envelope);
      // Every page is dispatched first. Then either the next page is requested through
      // BikeVersionAction, which handleAction feeds back into loadEnvelopePage, or paging ends
      // with SuccessState.
      $dispatch.invoke(new DealerPageState(envelope));
      // request the next page while the loaded pages do not yet cover all records
      if (envelope.getMeta().getLimit() * $version <= envelope.getMeta().getTotalRecords()) {
         // The check uses the limit from the response meta. With limit 150 and 400 records, pages
         // 1 and 2 lead here, and page 3 (450 > 400) ends paging.
         $dispatch.invoke(new BikeVersionAction($version + 1));
      } else {
         $dispatch.invoke(new SuccessState());
      }

      return u_2.a;
   }

   private static final u_2 onDealerPageFailed(l_2 $dispatch, Throwable it) {
      // A failed page stops paging; no further page is requested.
      $dispatch.invoke(new ErrorState(it));
      return u_2.a;
   }

   /**
    * Links the dealer by its id to urlVin. The returned Bike is ignored, and DealerLoadedAction
    * carries the dealer given to this call.
    */
   private static final void loadDealerBikes(int urlVin, Dealer dealer, l_2<? super g9.a_2, u_2> dispatch) {
      DealerRepository repository = new DealerRepository();
      io.reactivex.m_2 observable = repository.linkDealer(dealer.getId(), urlVin).subscribeOn(T7.a_2.c()).observeOn(x7.a_2.a());
      c_2 disposable = observable.subscribe(
         bike -> onDealerLinked(dispatch, dealer, (Bike) bike), error -> onDealerLinkFailed(dispatch, (Throwable) error)
      );
      AppStore.getDisposables().a(disposable);
   }

   private static final u_2 onDealerLinked(l_2 $dispatch, Dealer $dealer, Bike it) {
      $dispatch.invoke(new DealerLoadedAction($dealer));
      return u_2.a;
   }

   private static final u_2 onDealerLinkFailed(l_2 $dispatch, Throwable it) {
      $dispatch.invoke(new LoadRidesFailedAction(it));
      return u_2.a;
   }

   /**
    * The result of unlinkDealer is dispatched as BikeState, which handleAction then turns into
    * BikeUpdatedAction.
    */
   private static final void loadBike(int urlBikeId, l_2<? super g9.a_2, u_2> dispatch) {
      DealerRepository repository = new DealerRepository();
      io.reactivex.m_2 observable = repository.unlinkDealer(urlBikeId).subscribeOn(T7.a_2.c()).observeOn(x7.a_2.a());
      c_2 disposable = observable.subscribe(bike -> onBikeLoaded(dispatch, (Bike) bike), error -> onBikeLoadFailed(dispatch, (Throwable) error));
      AppStore.getDisposables().a(disposable);
   }

   private static final u_2 onBikeLoaded(l_2 $dispatch, Bike bike) {
      m_2.d(bike);
      $dispatch.invoke(new BikeState(bike));
      return u_2.a;
   }

   private static final u_2 onBikeLoadFailed(l_2 $dispatch, Throwable it) {
      $dispatch.invoke(new SyncError(it));
      return u_2.a;
   }

   public static final p_2<l_2<? super g9.a_2, u_2>, a_2<AppState>, l_2<l_2<? super g9.a_2, u_2>, l_2<g9.a_2, u_2>>> getBikeListEffect() {
      return processBikeList;
   }

   private static final void loadDealer(int dealerId, l_2<? super g9.a_2, u_2> dispatch) {
      DealerRepository repository = new DealerRepository();
      io.reactivex.m_2 observable = repository.fetchDealer(dealerId).subscribeOn(T7.a_2.c()).observeOn(x7.a_2.a());
      c_2 disposable = observable.subscribe(
         dealer -> onDealerLoaded(dispatch, (Dealer) dealer), error -> onDealerLoadFailed(dispatch, (Throwable) error)
      );
      AppStore.getDisposables().a(disposable);
   }

   private static final u_2 onDealerLoaded(l_2 $dispatch, Dealer dealer) {
      m_2.d(dealer);
      $dispatch.invoke(new DealerSavedAction(dealer));
      return u_2.a;
   }

   private static final u_2 onDealerLoadFailed(l_2 $dispatch, Throwable it) {
      $dispatch.invoke(new TokenFailedAction(it));
      return u_2.a;
   }

   private static final l_2 createBikeListMiddleware(l_2 dispatch, a_2<?> state) {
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
      if (action instanceof BikeVersionAction) {
         loadEnvelopePage($dispatch, ((BikeVersionAction)action).getVersion());
      } else if (action instanceof DealerSelectedAction) {
         DealerSelectedAction selected = (DealerSelectedAction)action;
         // Payload a() goes in as urlVin and b() as the dealer.
         loadDealerBikes(selected.getPayload().a(), selected.getPayload().b(), $dispatch);
      } else if (action instanceof PageIndexAction) {
         loadDealer(((PageIndexAction)action).getIndex(), $dispatch);
      } else if (action instanceof RetryCount) {
         // getRetries is used as the bike id for unlinkDealer.
         loadBike(((RetryCount)action).getRetries(), $dispatch);
      } else if (action instanceof BikeState) {
         $dispatch.invoke(new BikeUpdatedAction(((BikeState)action).getBike()));
      }

      // Every action reaches next. For BikeState, BikeUpdatedAction has already been dispatched
      // before next sees it.
      $next.invoke(action);
      return u_2.a;
   }
}

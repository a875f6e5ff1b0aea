/*
 * Starts two kinds of background work from store actions and turns their outcomes into new
 * actions. A Priority action loads one page of activities and, on the main thread, dispatches
 * ActivityPage with the envelope and the requested page number, or TimeoutError on failure. A
 * TextState action runs a Completable dismissal for its text and dispatches TextSuccessState with
 * that same text when it completes, or InitError on failure. The triggering action is always
 * forwarded to next after the work is started, and every subscription is added to AppStore's
 * shared disposables.
 */
package app.middleware;

import app.action.Priority;
import app.action.TextState;
import action.TextSuccessState;
import app.action.InitError;
import app.action.ActivityPage;
import app.action.TimeoutError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;



import app.api.ActivityRepository;

import app.actions.AppState;
import app.actions.AppStore;

import com.privalio.drarorio.sdk.data.pagination.Envelope;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.disposables.Disposable;

public final class EnvelopeMiddleware {
   private static final Function2<Function1<? super org.rekotlin.Action, Unit>, Function0<AppState>, Function1<Function1<? super org.rekotlin.Action, Unit>, Function1<org.rekotlin.Action, Unit>>> middleware = (dispatch, getState) -> createMiddleware(dispatch, getState);

   private static final Function1<Function1<? super org.rekotlin.Action, Unit>, Function1<org.rekotlin.Action, Unit>> createMiddleware(Function1<? super org.rekotlin.Action, Unit> dispatch, Function0<AppState> getState) {
      Intrinsics.checkNotNullParameter(dispatch, "dispatch");
      Intrinsics.checkNotNullParameter(getState, "<unused var>");
      return next -> wrapNext(dispatch, next);
   }

   private static final Function1<org.rekotlin.Action, Unit> wrapNext(Function1<? super org.rekotlin.Action, Unit> dispatch, Function1<? super org.rekotlin.Action, Unit> next) {
      Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
      Intrinsics.checkNotNullParameter(next, "next");
      return action -> handleAction(dispatch, next, action);
   }

   private static final Unit handleAction(Function1<? super org.rekotlin.Action, Unit> dispatch, Function1<? super org.rekotlin.Action, Unit> next, org.rekotlin.Action action) {
      Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
      Intrinsics.checkNotNullParameter(next, "$next");
      Intrinsics.checkNotNullParameter(action, "action");
      // Priority is checked before TextState with else-if, so an action that is both only triggers
      // the page load.
      if (action instanceof Priority) {
         loadEnvelopes(((Priority)action).getPriority(), dispatch);
      } else if (action instanceof TextState) {
         loadPayload(((TextState)action).getText(), dispatch);
      }

      next.invoke(action);
      return Unit.INSTANCE;
   }

   /**
    * Public, so it can also be called directly with any dispatch function outside the middleware
    * chain; the result still arrives asynchronously.
    */
   public static final void loadPayload(String payload, Function1<? super org.rekotlin.Action, Unit> dispatch) {
      Intrinsics.checkNotNullParameter(payload, "payload");
      Intrinsics.checkNotNullParameter(dispatch, "dispatch");
      Completable completable = (new ActivityRepository()).dismissActivity2(payload).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
      // The Completable yields no value, so the payload captured here is what gets echoed back in
      // TextSuccessState.
      Action onComplete = () -> onPayloadLoaded(dispatch, payload);
      Function1<Throwable, Unit> onError = e -> onPayloadError(dispatch, e);
      Disposable disposable = completable.subscribe(onComplete, e -> onError.invoke(e));
      // Fails fast if subscribe ever returned null, before the disposable is stored.
      Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
      AppStore.getDisposables().add(disposable);
   }

   private static final void onPayloadLoaded(Function1<? super org.rekotlin.Action, Unit> dispatch, String payload) {
      Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
      Intrinsics.checkNotNullParameter(payload, "$payload");
      dispatch.invoke(new TextSuccessState(payload));
   }

   private static final Unit onPayloadError(Function1<? super org.rekotlin.Action, Unit> dispatch, Throwable e) {
      Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
      // The Throwable is passed on as is, without a null check here.
      dispatch.invoke(new InitError(e));
      return Unit.INSTANCE;
   }

   public static final Function2<Function1<? super org.rekotlin.Action, Unit>, Function0<AppState>, Function1<Function1<? super org.rekotlin.Action, Unit>, Function1<org.rekotlin.Action, Unit>>> getMiddleware() {
      return middleware;
   }

   public static final void loadEnvelopes(int page, Function1<? super org.rekotlin.Action, Unit> dispatch) {
      Intrinsics.checkNotNullParameter(dispatch, "dispatch");
      // The page index comes from the caller and is passed together with the fixed argument 50;
      // scheduling is the same as in loadPayload, with the fetch on io and the callbacks on the
      // main thread.
      Observable<? extends Envelope> observable = (new ActivityRepository()).fetchActivitiesPage(page, 50).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
      Function1<Envelope, Unit> onSuccess = envelope -> onEnvelopeLoaded(dispatch, page, envelope);
      Consumer<Envelope> onNext = envelope -> onSuccess.invoke(envelope);
      Function1<Throwable, Unit> onError = e -> onEnvelopeError(dispatch, e);
      Disposable disposable = observable.subscribe(onNext, e -> onError.invoke(e));
      AppStore.getDisposables().add(disposable);
   }

   private static final Unit onEnvelopeLoaded(Function1<? super org.rekotlin.Action, Unit> dispatch, int page, Envelope envelope) {
      Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
      Intrinsics.checkNotNull(envelope);
      // The page number comes from the request, not from the envelope, so a reducer receiving
      // ActivityPage(envelope, 2) knows this response answers the request for page 2.
      dispatch.invoke(new ActivityPage(envelope, page));
      return Unit.INSTANCE;
   }

   private static final Unit onEnvelopeError(Function1<? super org.rekotlin.Action, Unit> dispatch, Throwable e) {
      Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
      Intrinsics.checkNotNull(e);
      // Every failure from the page fetch, whatever its type, is reported as TimeoutError.
      dispatch.invoke(new TimeoutError(e));
      return Unit.INSTANCE;
   }
}

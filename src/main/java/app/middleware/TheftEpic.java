package app.middleware;

import app.action.CauseState;
import app.action.ExceptionWrapper;
import app.action.IndexState;
import app.action.LabelCountState;
import app.action.BranoVoState;
import app.action.BranoVoSubmission;
import app.actions.AppState;
import app.actions.AppStore;
import app.api.BranoVoRepository;

import com.privalio.drarorio.sdk.data.BranoVo;

import org.rekotlin.Action;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.Single;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.Unit;

import io.reactivex.disposables.Disposable;

/**
 * Function2 that turns IndexState and LabelCountState actions into theft-case requests. Results
 * and errors come back later as newly dispatched actions, never as a return value.
 */
public final class TheftEpic {
   // Starts the request that matches the action, then passes the action on to the next middleware.
   private static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> epic = (dispatch, getState) -> next -> action -> {
      if (action instanceof IndexState) {
         fetchBranoVo(((IndexState) action).getIndex(), dispatch);
      } else if (action instanceof LabelCountState) {
         LabelCountState labelCountState = (LabelCountState) action;
         submitTheftReport(labelCountState.getCount(), labelCountState.getLabel(), dispatch);
      }

      // Every action is forwarded, including those that started a request, so later middleware and
      // reducers still see the triggering action.
      next.invoke(action);
      return Unit.INSTANCE;
   };

   /**
    * Loads one case by index. Success dispatches BranoVoState and failure dispatches CauseState.
    * A null dispatch fails before any request is built.
    */
   public static final void fetchBranoVo(int index, Function1<? super Action, Unit> dispatch) {
      Intrinsics.checkNotNullParameter(dispatch, "dispatch");
      Single single = (new BranoVoRepository()).fetchSingleCase(index).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
      Disposable disp = single.subscribe(
            branoVo -> dispatch.invoke(new BranoVoState((BranoVo) branoVo)),
            error -> dispatch.invoke(new CauseState((Throwable) error)));
      Intrinsics.checkNotNullExpressionValue(disp, "subscribe(...)");
      // The subscription goes into the store's shared disposables, and nothing in this method
      // disposes it.
      AppStore.getDisposables().add(disp);
   }

   public static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> getEpic() {
      return epic;
   }

   /**
    * The label count arrives as id and the label as policeId. Success dispatches
    * BranoVoSubmission and failure dispatches ExceptionWrapper.
    */
   public static final void submitTheftReport(int id, String policeId, Function1<? super Action, Unit> dispatch) {
      Intrinsics.checkNotNullParameter(policeId, "policeId");
      Intrinsics.checkNotNullParameter(dispatch, "dispatch");
      Observable observable = (new BranoVoRepository()).patchPoliceCase(id, policeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
      Disposable disp = observable.subscribe(
            branoVo -> dispatch.invoke(new BranoVoSubmission((BranoVo) branoVo)),
            error -> dispatch.invoke(new ExceptionWrapper((Throwable) error)));
      AppStore.getDisposables().add(disp);
   }
}

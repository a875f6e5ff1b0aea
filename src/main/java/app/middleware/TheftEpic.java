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

import redux.AppAction;

import functions.Callback;
import functions.Consumer;
import functions.Middleware;

import internal.Intrinsics;

import io.reactivex.m_2;
import io.reactivex.v_2;

import schedulers.IoScheduler;

import mainthread.MainScheduler;

import core.Unit;

import disposables.Disposable;

/**
 * Middleware that turns IndexState and LabelCountState actions into theft-case requests. Results
 * and errors come back later as newly dispatched actions, never as a return value.
 */
public final class TheftEpic {
   // Starts the request that matches the action, then passes the action on to the next middleware.
   private static final Middleware<Consumer<? super AppAction, Unit>, Callback<AppState>, Consumer<Consumer<? super AppAction, Unit>, Consumer<AppAction, Unit>>> epic = (dispatch, getState) -> next -> action -> {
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
   public static final void fetchBranoVo(int index, Consumer<? super AppAction, Unit> dispatch) {
      Intrinsics.checkNotNullParameter(dispatch, "dispatch");
      v_2 single = (new BranoVoRepository()).fetchSingleCase(index).C(IoScheduler.io()).z(MainScheduler.mainThread());
      Disposable disp = single.A(
            branoVo -> dispatch.invoke(new BranoVoState((BranoVo) branoVo)),
            error -> dispatch.invoke(new CauseState((Throwable) error)));
      Intrinsics.checkNotNullExpressionValue(disp, "subscribe(...)");
      // The subscription goes into the store's shared disposables, and nothing in this method
      // disposes it.
      AppStore.getDisposables().add(disp);
   }

   public static final Middleware<Consumer<? super AppAction, Unit>, Callback<AppState>, Consumer<Consumer<? super AppAction, Unit>, Consumer<AppAction, Unit>>> getEpic() {
      return epic;
   }

   /**
    * The label count arrives as id and the label as policeId. Success dispatches
    * BranoVoSubmission and failure dispatches ExceptionWrapper.
    */
   public static final void submitTheftReport(int id, String policeId, Consumer<? super AppAction, Unit> dispatch) {
      Intrinsics.checkNotNullParameter(policeId, "policeId");
      Intrinsics.checkNotNullParameter(dispatch, "dispatch");
      m_2 observable = (new BranoVoRepository()).patchPoliceCase(id, policeId).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
      Disposable disp = observable.subscribe(
            branoVo -> dispatch.invoke(new BranoVoSubmission((BranoVo) branoVo)),
            error -> dispatch.invoke(new ExceptionWrapper((Throwable) error)));
      AppStore.getDisposables().add(disp);
   }
}

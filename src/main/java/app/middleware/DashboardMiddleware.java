/*
 * Reacts to dashboard and session actions by logging and dispatching follow-up actions, then
 * always forwards the original action to next. The three data-loading branches read the selected
 * bike from the current BikeState through getState at the moment the action arrives, so they act
 * on whatever bike is selected then and dispatch little or nothing when none is. Logout and
 * clear-rides requests expand into fixed sequences of actions. Follow-ups are dispatched
 * synchronously before the triggering action is passed on.
 */
package app.middleware;

import app.action.ClearSessionAction;
import app.action.RefreshBikeRequestAction;
import app.action.LogoutAction;
import app.action.RefreshType;
import app.action.BikeIdAction;
import app.action.StopTrackingAction;
import app.action.StartTrackingAction;
import app.action.StopRideAction;
import app.action.PageIndexAction;
import app.action.DashboardSelectionAction;
import app.action.IdleState;
import app.action.EmptyState;
import app.action.RefreshDealerAction;
import app.action.FetchBikeAction;
import action.LogoutRequestAction;
import action.ClearPreferencesAction;
import app.action.ZalriVelRequestAction;
import app.action.ZenvoTecRequestAction;
import app.action.ConfirmAction;
import app.action.SelectBikeIdAction;
import app.action.ClearRidesAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.state.BikeState;

import app.actions.AppState;

import org.rekotlin.Action;

import logging.Logger;

import com.privalio.drarorio.sdk.data.Bike;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardMiddleware {
   private static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> middleware = (dispatch, getState) -> createMiddleware(dispatch, getState);

   private static final Function1<Function1<? super Action, Unit>, Function1<Action, Unit>> createMiddleware(Function1<? super Action, Unit> dispatch, Function0<AppState> getState) {
      Intrinsics.checkNotNullParameter(dispatch, "dispatch");
      Intrinsics.checkNotNullParameter(getState, "getState");
      return next -> wrapNext(dispatch, getState, next);
   }

   private static final Function1<Action, Unit> wrapNext(Function1<? super Action, Unit> dispatch, Function0<AppState> getState, Function1<? super Action, Unit> next) {
      Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
      Intrinsics.checkNotNullParameter(getState, "$getState");
      Intrinsics.checkNotNullParameter(next, "next");
      return action -> handleAction(dispatch, getState, next, action);
   }

   /**
    * Branches are exclusive through else-if, so at most one group of follow-ups is sent per
    * action, and an action matching none of the types is only forwarded.
    */
   private static final Unit handleAction(Function1<? super Action, Unit> dispatch, Function0<AppState> getState, Function1<? super Action, Unit> next, Action action) {
      Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
      Intrinsics.checkNotNullParameter(getState, "$getState");
      Intrinsics.checkNotNullParameter(next, "$next");
      Intrinsics.checkNotNullParameter(action, "action");
      if (action instanceof DashboardSelectionAction) {
         Logger.INSTANCE.log("\ud83d\udc4d dashboard active: " + ((DashboardSelectionAction)action).getDashboardType());
      } else if (action instanceof StartTrackingAction) {
         Logger.INSTANCE.log("\u26c5\ufe0f Location dashboard loading");
         // getState is invoked per action rather than once at creation, so the latest selection is
         // used.
         dispatchBikeRefresh(dispatch, getState.invoke());
      } else if (action instanceof RefreshDealerAction) {
         Logger.INSTANCE.log("\ud83d\udeb2 Bike dashboard loading");
         dispatchBikeInfo(dispatch, getState.invoke());
      } else if (action instanceof IdleState) {
         Logger.INSTANCE.log("\ud83d\udcca Statistics dashboard loading");
         dispatchStatistics(dispatch, getState.invoke());
      } else if (action instanceof LogoutRequestAction) {
         // Preferences are cleared before LogoutAction is sent, in that order.
         dispatch.invoke(new ClearPreferencesAction());
         dispatch.invoke(new LogoutAction());
      } else if (action instanceof ClearRidesAction) {
         // Three actions go out in this order: ConfirmAction, ClearSessionAction, then
         // StopRideAction.
         dispatch.invoke(new ConfirmAction());
         dispatch.invoke(new ClearSessionAction());
         dispatch.invoke(new StopRideAction());
      } else if (action instanceof EmptyState) {
         dispatch.invoke(new StopTrackingAction());
      }

      next.invoke(action);
      return Unit.INSTANCE;
   }

   public static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> getMiddleware() {
      return middleware;
   }

   private static final void dispatchBikeInfo(Function1<? super Action, Unit> dispatch, AppState state) {
      BikeState bikeState;
      Bike bike;
      // Either a null state or a null BikeState collapses to no selected bike, so the code below
      // needs only one null check on bike.
      if (state != null && (bikeState = state.getBikeState()) != null) {
         bike = bikeState.getSelected();
      } else {
         bike = null;
      }

      String articleNumber = bike != null ? bike.getArticleNumber() : null;
      // Sent even with no bike, carrying a null article number in that case.
      dispatch.invoke(new ZalriVelRequestAction(articleNumber));
      if (bike != null) {
         Number dealerId = bike.getDealerId();
         // PageIndexAction is skipped when the dealer id is missing; for example, a bike with id 7
         // and no dealer id yields only ZalriVelRequestAction and ZenvoTecRequestAction(7).
         // intValue truncates any non-integer Number.
         if (dealerId != null) {
            dispatch.invoke(new PageIndexAction(dealerId.intValue()));
         }
      }

      if (bike != null) {
         int id = bike.getId();
         dispatch.invoke(new ZenvoTecRequestAction(id));
      }

   }

   private static final void dispatchBikeRefresh(Function1<? super Action, Unit> dispatch, AppState state) {
      BikeState bikeState;
      Bike bike;
      if (state != null && (bikeState = state.getBikeState()) != null) {
         bike = bikeState.getSelected();
      } else {
         bike = null;
      }

      // A stolen bike gets only the refresh request and returns early, skipping the fetch and the
      // selection.
      if (bike != null && bike.getStolen()) {
         dispatch.invoke(new RefreshBikeRequestAction(bike.getId(), RefreshType.BIKE_REFRESH));
         return;
      }

      if (bike != null) {
         // For a bike with id 3 that is not stolen, three actions go out: FetchBikeAction(3),
         // RefreshBikeRequestAction(3, BIKE_REFRESH), SelectBikeIdAction(3). With no bike, nothing
         // is dispatched.
         dispatch.invoke(new FetchBikeAction(bike.getId()));
         dispatch.invoke(new RefreshBikeRequestAction(bike.getId(), RefreshType.BIKE_REFRESH));
         dispatch.invoke(new SelectBikeIdAction(bike.getId()));
      }

   }

   private static final void dispatchStatistics(Function1<? super Action, Unit> dispatch, AppState state) {
      BikeState bikeState;
      Bike bike;
      if (state != null && (bikeState = state.getBikeState()) != null) {
         bike = bikeState.getSelected();
      } else {
         bike = null;
      }

      // Stolen bikes and missing selections both end without any dispatch; only a selected bike
      // that is not stolen produces BikeIdAction.
      if (bike != null && bike.getStolen()) {
         return;
      }

      if (bike != null) {
         int id = bike.getId();
         dispatch.invoke(new BikeIdAction(id));
      }

   }
}

/*
 * Builds the app's single ReKotlin store and the root reducer that turns each action into a new
 * AppState. The static initializer creates the store once, with an all-default AppState,
 * AppReducerReference as reducer and a fixed list of middleware, and getStore returns it.
 * getDisposables exposes a shared CompositeDisposable that PasswordResetViewModel adds Rx
 * subscriptions to. appReducer either resets every slice on ActivityContextAction or runs one
 * reducer per slice, then assembles the results into a new AppState. Both composite slices are
 * rebuilt on each action from the previous top-level slices.
 */
package app.actions;

import app.action.ActivityContextAction;

import app.middleware.BatteryMiddleware;
import app.middleware.BikeInviteEpic;
import app.middleware.BikeListEffects;
import app.middleware.BikeListMiddleware;
import app.middleware.BikeMiddleware;
import app.middleware.BikeRideMiddleware;
import app.middleware.BikeStateEffects;
import app.middleware.BikeTypeEpic;
import app.middleware.ZalriVelEffects;
import app.middleware.DashboardMiddleware;
import app.middleware.DrivingReportEffects;
import app.middleware.EnvelopeMiddleware;
import app.middleware.FilteredSearchMiddleware;
import app.middleware.GeofenceEpics;
import app.middleware.ItemsMiddleware;
import app.middleware.MonthlyRideMiddleware;
import app.middleware.NotificationSettingsMiddleware;
import app.middleware.RideHistoryEpic;
import app.middleware.StartupMiddleware;
import app.middleware.StatisticsMiddleware;
import app.middleware.TheftEpic;
import app.middleware.UserSessionMiddleware;

import app.state.ActivityCenterState;
import app.state.ActivityCenterStateFactory;
import app.state.BikeBatteryState;
import app.state.BikeBatteryStateFactory;
import app.state.ZalriVelState;
import app.state.ZalriVelStateFactory;
import app.state.BikeScreenState;
import app.state.BikeState;
import app.state.BikeStateDefaults;
import app.state.BikeStateFactory;
import app.state.BikeStateState;
import app.state.BikeStatisticsDefaults;
import app.state.BikeStatisticsState;
import app.state.BikeSubscriptionDefaults;
import app.state.BikeSubscriptionState;
import app.state.BikeTypeDefaults;
import app.state.BikeTypeState;
import app.state.ChartDetailDefaults;
import app.state.ChartDetailState;
import app.state.DashboardDefaults;
import app.state.DashboardState;
import app.state.DealerListDefaults;
import app.state.DealerListState;
import app.state.GeofenceListState;
import app.state.GeofenceListStateFactory;
import app.state.GeofenceStatsState;
import app.state.GeofenceStatsStateFactory;
import app.state.InviteListState;
import app.state.InviteListStateFactory;
import app.state.LocationHistoryFilterState;
import app.state.LocationHistoryFilterStateFactory;
import app.state.LoginState;
import app.state.LoginStateFactory;
import app.state.NewBikeSubscriptionState;
import app.state.NewBikeSubscriptionStateFactory;
import app.state.NotificationSettingsState;
import app.state.NotificationSettingsStateFactory;
import app.state.PasswordResetState;
import app.state.PasswordResetStateFactory;
import app.state.RidesBikeState;
import app.state.RidesListState;
import app.state.RidesListStateFactory;
import app.state.RouteState;
import app.state.RouteStateFactory;
import app.state.BranoVoState;
import app.state.BranoVoStateFactory;
import app.state.UserState;
import app.state.UserStateFactory;
import app.state.WeeklyReportState;
import app.state.WeeklyReportStateFactory;

import app.state.reducers.ActivityCenterReducer;
import app.state.reducers.BikeBatteryReducer;
import app.state.reducers.ZalriVelReducer;
import app.state.reducers.BikeReducer;
import app.state.reducers.BikeStateStateReducer;
import app.state.reducers.BikeStatisticsReducer;
import app.state.reducers.BikeSubscriptionReducer;
import app.state.reducers.BikeTypeReducer;
import app.state.reducers.ChartDetailReducer;
import app.state.reducers.DashboardReducer;
import app.state.reducers.DealerListReducer;
import app.state.reducers.DetailReducer;
import app.state.reducers.FilterReducer;
import app.state.reducers.FlagReducer;
import app.state.reducers.GeofenceListReducer;
import app.state.reducers.InviteListReducer;
import app.state.reducers.ListReducer;
import app.state.reducers.LocationsReducer;
import app.state.reducers.PagedListReducer;
import app.state.reducers.RidesReducer;
import app.state.reducers.SelectionReducer;
import app.state.reducers.SortReducer;
import app.state.reducers.StatusReducer;
import app.state.reducers.ToggleReducer;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.rekotlin.Action;
import org.rekotlin.Store;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.collections.CollectionsKt;

/**
 * Only static members; all application state lives in the store field.
 */
public final class AppStore {
   /**
    * Shared by all callers through getDisposables; this class only creates it.
    */
   public static final CompositeDisposable disposables = new CompositeDisposable();
   /**
    * Assigned exactly once, in the static initializer below, when AppStore is first used.
    */
   public static final Store<AppState> store;

   static {
      // The shared reducer object; the Store calls it with each dispatched action and the current
      // state.
      AppReducerReference reducer = AppReducerReference.reducer;
      // Mask 67108863 sets all 26 bits, so every null argument is replaced by its initial slice,
      // the same construction that new AppState() performs.
      AppState initialState = new AppState((DashboardState)null, (BikeState)null, (BikeTypeState)null, (UserState)null, (LoginState)null, (GeofenceListState)null, (GeofenceStatsState)null, (RidesListState)null, (PasswordResetState)null, (RouteState)null, (BikeStatisticsState)null, (NotificationSettingsState)null, (BikeSubscriptionState)null, (InviteListState)null, (BikeStateState)null, (ZalriVelState)null, (DealerListState)null, (BranoVoState)null, (BikeScreenState)null, (RidesBikeState)null, (ChartDetailState)null, (ActivityCenterState)null, (BikeBatteryState)null, (LocationHistoryFilterState)null, (WeeklyReportState)null, (NewBikeSubscriptionState)null, 67108863, null);
      // Twenty-two middleware and epic functions; the Store chains them in this list order, so
      // moving one changes where it sits relative to the others.
      List middlewares = CollectionsKt.listOf(new Function2[]{BikeMiddleware.getMiddleware(), BikeTypeEpic.getEpic(), GeofenceEpics.getGeofenceEpic(), BikeRideMiddleware.getMiddleware(), DashboardMiddleware.getMiddleware(), UserSessionMiddleware.getMiddleware(), ItemsMiddleware.getMiddleware(), RideHistoryEpic.getEpic(), MonthlyRideMiddleware.getMiddleware(), NotificationSettingsMiddleware.getMiddleware(), BikeInviteEpic.getEpic(), BikeStateEffects.getBikeStateEffect(), ZalriVelEffects.getZalriVelEffect(), StartupMiddleware.getMiddleware(), StatisticsMiddleware.getMiddleware(), TheftEpic.getEpic(), EnvelopeMiddleware.getMiddleware(), BatteryMiddleware.getMiddleware(), BikeListEffects.getBikeListEffect(), FilteredSearchMiddleware.getMiddleware(), DrivingReportEffects.getDrivingReportEffect(), BikeListMiddleware.getMiddleware()});
      // The last argument is ReKotlin's automaticallySkipRepeats flag: with it on, a subscriber is
      // not called again when its selected sub-state equals the previous one.
      store = new Store<>(reducer, initialState, middlewares, true);
   }

   /**
    * Root reducer, called by the Store through AppReducerReference. state may be null, and in the
    * per-slice branch each reducer then receives null as its previous slice. Both branches return
    * a new AppState with all 26 slices set.
    */
   public static final AppState appReducer(Action action, AppState state) {
      // Only the action is required to be non-null.
      Intrinsics.checkNotNullParameter(action, "action");
      // The reset branch never reads state, so it behaves the same whether state is null or
      // populated.
      if (action instanceof ActivityContextAction) {
         // Every slice goes back to its initial state
         DashboardState dashboardState = DashboardDefaults.initialState();
         // Each call below makes a new initial value, and nothing from the previous state survives
         // this action.
         BikeState bikeState = BikeStateFactory.initial();
         BikeTypeState bikeTypeState = BikeTypeDefaults.initialState();
         UserState userState = UserStateFactory.initial();
         PasswordResetState passwordResetState = PasswordResetStateFactory.initialState();
         // passwordResetState is built before loginState here; only the argument list at the
         // return decides which local fills which slice.
         LoginState loginState = LoginStateFactory.initialState();
         GeofenceListState geofenceListState = GeofenceListStateFactory.initialState();
         GeofenceStatsState geofenceStatsState = GeofenceStatsStateFactory.initialState();
         RidesListState ridesListState = RidesListStateFactory.initialState();
         RouteState routeState = RouteStateFactory.initialState();
         BikeStatisticsState bikeStatisticsState = BikeStatisticsDefaults.initialState();
         NotificationSettingsState notificationSettingsState = NotificationSettingsStateFactory.initialState();
         BikeSubscriptionState bikeSubscriptionState = BikeSubscriptionDefaults.initialState();
         InviteListState friendListState = InviteListStateFactory.initialState();
         BikeStateState bikeStateState = BikeStateDefaults.initialState();
         ZalriVelState zalriVelState = ZalriVelStateFactory.initial();
         ChartDetailState chartDetailState = ChartDetailDefaults.initialState();
         // The composite gets its own fresh instances, separate from the bikeStateState,
         // zalriVelState and dealerListState built above.
         BikeStateState screenBikeStateState = BikeStateDefaults.initialState();
         ZalriVelState screenZalriVelState = ZalriVelStateFactory.initial();
         DealerListState screenDealerListState = DealerListDefaults.initialState();
         BikeScreenState milaTraState = new BikeScreenState(screenBikeStateState, screenZalriVelState, screenDealerListState);
         // locationDashBoardState also gets its own new RidesListState and BikeState instead of
         // reusing ridesListState and bikeState.
         RidesListState locationRidesListState = RidesListStateFactory.initialState();
         BikeState locationBikeState = BikeStateFactory.initial();
         RidesBikeState locationDashBoardState = new RidesBikeState(locationRidesListState, locationBikeState);
         BranoVoState branoVoState = BranoVoStateFactory.initialState();
         ActivityCenterState activityCenterState = ActivityCenterStateFactory.initial();
         BikeBatteryState bikeBatteryState = BikeBatteryStateFactory.initial();
         DealerListState dealerListState = DealerListDefaults.initialState();
         LocationHistoryFilterState locationHistoryFilterState = LocationHistoryFilterStateFactory.initialState();
         WeeklyReportState weeklyReportState = WeeklyReportStateFactory.initial();
         NewBikeSubscriptionState newBikeSubscriptionState = NewBikeSubscriptionStateFactory.initialState();
         // Arguments are positional and follow the AppState field order. Several locals share a
         // type, such as bikeStateState and screenBikeStateState, so swapping them would still
         // compile.
         return new AppState(dashboardState, bikeState, bikeTypeState, userState, loginState, geofenceListState, geofenceStatsState, ridesListState, passwordResetState, routeState, bikeStatisticsState, notificationSettingsState, bikeSubscriptionState, friendListState, bikeStateState, zalriVelState, dealerListState, branoVoState, milaTraState, locationDashBoardState, chartDetailState, activityCenterState, bikeBatteryState, locationHistoryFilterState, weeklyReportState, newBikeSubscriptionState);
      } else {
         // Each slice reducer gets the action and that slice from the previous state, or null when
         // state is null. Example: with state null, DashboardReducer.reduce(action, null) alone
         // produces the dashboard slice.
         DashboardState dashboardState = DashboardReducer.reduce(action, state != null ? state.getDashboardState() : null);
         // This BikeReducer result is the top-level bike slice; a second call further down fills
         // locationDashBoardState.
         BikeState bikeState = BikeReducer.reduce(action, state != null ? state.getBikeState() : null);
         BikeTypeState bikeTypeState = BikeTypeReducer.reduce(action, state != null ? state.getBikeTypeState() : null);
         UserState userState = PagedListReducer.reduce(action, state != null ? state.getUserState() : null);
         PasswordResetState passwordResetState = FlagReducer.reduce(action, state != null ? state.getPasswordResetState() : null);
         LoginState loginState = ToggleReducer.reduce(action, state != null ? state.getLoginState() : null);
         GeofenceListState geofenceListState = GeofenceListReducer.reduce(action, state != null ? state.getGeofenceListState() : null);
         GeofenceStatsState geofenceStatsState = FilterReducer.reduce(action, state != null ? state.getGeofenceStatsState() : null);
         // RidesReducer runs again below on this same input for locationDashBoardState.
         RidesListState ridesListState = RidesReducer.reduce(action, state != null ? state.getRidesListState() : null);
         RouteState routeState = ListReducer.reduce(action, state != null ? state.getRouteState() : null);
         BikeStatisticsState bikeStatisticsState = BikeStatisticsReducer.reduce(action, state != null ? state.getBikeStatisticsState() : null);
         NotificationSettingsState notificationSettingsState = SelectionReducer.reduce(action, state != null ? state.getNotificationSettingsState() : null);
         BikeSubscriptionState bikeSubscriptionState = BikeSubscriptionReducer.reduce(action, state != null ? state.getBikeSubscriptionState() : null);
         InviteListState friendListState = InviteListReducer.reduce(action, state != null ? state.getFriendListState() : null);
         // This result is the top-level slice; milaTraState's BikeStateState comes from a second
         // call on the same input.
         BikeStateState bikeStateState = BikeStateStateReducer.reduce(action, state != null ? state.getBikeStateState() : null);
         ZalriVelState zalriVelState = ZalriVelReducer.reduce(action, state != null ? state.getZalriVelState() : null);
         ChartDetailState chartDetailState = ChartDetailReducer.reduce(action, state != null ? state.getChartDetailState() : null);
         // The composite's parts are reduced from the top-level slices, not from the previous
         // milaTraState, so nothing held only in the composite carries over. As a result,
         // BikeStateStateReducer and ZalriVelReducer run twice per action on the same input.
         BikeStateState screenBikeStateState = BikeStateStateReducer.reduce(action, state != null ? state.getBikeStateState() : null);
         ZalriVelState screenZalriVelState = ZalriVelReducer.reduce(action, state != null ? state.getZalriVelState() : null);
         DealerListState screenDealerListState = DealerListReducer.reduce(action, state != null ? state.getDealerListState() : null);
         BikeScreenState milaTraState = new BikeScreenState(screenBikeStateState, screenZalriVelState, screenDealerListState);
         // locationDashBoardState is rebuilt the same way: RidesReducer and BikeReducer run a
         // second time on getRidesListState and getBikeState, and the previous
         // locationDashBoardState is never read.
         RidesListState locationRidesListState = RidesReducer.reduce(action, state != null ? state.getRidesListState() : null);
         BikeState locationBikeState = BikeReducer.reduce(action, state != null ? state.getBikeState() : null);
         RidesBikeState locationDashBoardState = new RidesBikeState(locationRidesListState, locationBikeState);
         BranoVoState branoVoState = DetailReducer.reduce(action, state != null ? state.getBranoVoState() : null);
         ActivityCenterState activityCenterState = ActivityCenterReducer.reduce(action, state != null ? state.getActivityCenterState() : null);
         BikeBatteryState bikeBatteryState = BikeBatteryReducer.reduce(action, state != null ? state.getBikeBatteryState() : null);
         // DealerListReducer already ran once above for milaTraState on this same input; this
         // result is the top-level slice.
         DealerListState dealerListState = DealerListReducer.reduce(action, state != null ? state.getDealerListState() : null);
         LocationHistoryFilterState locationHistoryFilterState = LocationsReducer.reduce(action, state != null ? state.getLocationHistoryFilterState() : null);
         WeeklyReportState weeklyReportState = StatusReducer.reduce(action, state != null ? state.getWeeklyReportState() : null);
         NewBikeSubscriptionState newBikeSubscriptionState = SortReducer.reduce(action, state != null ? state.getNewBikeSubscriptionState() : null);
         // Same positional order as the constructor call in the reset branch.
         return new AppState(dashboardState, bikeState, bikeTypeState, userState, loginState, geofenceListState, geofenceStatsState, ridesListState, passwordResetState, routeState, bikeStatisticsState, notificationSettingsState, bikeSubscriptionState, friendListState, bikeStateState, zalriVelState, dealerListState, branoVoState, milaTraState, locationDashBoardState, chartDetailState, activityCenterState, bikeBatteryState, locationHistoryFilterState, weeklyReportState, newBikeSubscriptionState);
      }
   }

   /**
    * Callers such as PasswordResetViewModel add their Rx subscriptions to this container.
    */
   public static final CompositeDisposable getDisposables() {
      return disposables;
   }

   /**
    * The single Store instance; AppStateViewModel subscribes to it and PrivacyAgreementViewModel
    * reads its current state.
    */
   public static final Store<AppState> getStore() {
      return store;
   }
}

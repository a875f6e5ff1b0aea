/*
 * Holds the whole application state as 26 feature slices, one field each, for the ReKotlin store
 * in AppStore. The primary constructor requires every slice to be non-null. The no-argument and
 * mask constructors fill slices from their factory or defaults classes, so a caller can supply
 * some slices and take initial values for the rest. appReducer builds a new AppState after each
 * action from the previous one's getters. Two fields, milaTraState and locationDashBoardState, are
 * composites whose parts have the same types as other top-level slices.
 */
package app.actions;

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

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.rekotlin.StateType;

public final class AppState implements StateType {
   /**
    * Each slice is reset by its matching factory or defaults call both in the mask constructor and
    * in AppStore's reset branch; a new field needs an entry in both places.
    */
   private DashboardState dashboardState;
   private BikeState bikeState;
   private BikeTypeState bikeTypeState;
   private UserState userState;
   private LoginState loginState;
   private GeofenceListState geofenceListState;
   private GeofenceStatsState geofenceStatsState;
   private RidesListState ridesListState;
   private PasswordResetState passwordResetState;
   private RouteState routeState;
   private BikeStatisticsState bikeStatisticsState;
   private NotificationSettingsState notificationSettingsState;
   private BikeSubscriptionState bikeSubscriptionState;
   /**
    * Typed InviteListState, read through getFriendListState and reduced by InviteListReducer in
    * AppStore.
    */
   private InviteListState friendListState;
   /**
    * Plain BikeStateState slice; milaTraState holds a separate BikeStateState that is reduced from
    * this same previous value.
    */
   private BikeStateState bikeStateState;
   /**
    * Reduced by ZalriVelReducer; the ZalriVelState inside milaTraState comes from the same input.
    */
   private ZalriVelState zalriVelState;
   /**
    * Reduced by DealerListReducer; the DealerListState inside milaTraState is reduced separately
    * from this same slice.
    */
   private DealerListState dealerListState;
   private BranoVoState branoVoState;
   /**
    * Composite of a BikeStateState, a ZalriVelState and a DealerListState, held apart from the
    * top-level fields of those types.
    */
   private BikeScreenState milaTraState;
   /**
    * The only final field. It pairs a RidesListState with a BikeState. In AppStore both parts are
    * reduced from ridesListState and bikeState, and this field's previous value is never used.
    */
   private final RidesBikeState locationDashBoardState;
   private ChartDetailState chartDetailState;
   private ActivityCenterState activityCenterState;
   private BikeBatteryState bikeBatteryState;
   private LocationHistoryFilterState locationHistoryFilterState;
   private WeeklyReportState weeklyReportState;
   private NewBikeSubscriptionState newBikeSubscriptionState;

   /**
    * 67108863 is 2^26 − 1, so all 26 mask bits are set and every slice comes from its
    * initial-state factory; the null arguments are never used.
    */
   public AppState() {
      this((DashboardState)null, (BikeState)null, (BikeTypeState)null, (UserState)null, (LoginState)null, (GeofenceListState)null, (GeofenceStatsState)null, (RidesListState)null, (PasswordResetState)null, (RouteState)null, (BikeStatisticsState)null, (NotificationSettingsState)null, (BikeSubscriptionState)null, (InviteListState)null, (BikeStateState)null, (ZalriVelState)null, (DealerListState)null, (BranoVoState)null, (BikeScreenState)null, (RidesBikeState)null, (ChartDetailState)null, (ActivityCenterState)null, (BikeBatteryState)null, (LocationHistoryFilterState)null, (WeeklyReportState)null, (NewBikeSubscriptionState)null, 67108863, (DefaultConstructorMarker)null);
   }

   /**
    * Parameter order matches the field order above and the bit order of the mask constructor, and
    * AppStore passes all 26 arguments by position.
    */
   public AppState(DashboardState dashboardState, BikeState bikeState, BikeTypeState bikeTypeState, UserState userState, LoginState loginState, GeofenceListState geofenceListState, GeofenceStatsState geofenceStatsState, RidesListState ridesListState, PasswordResetState passwordResetState, RouteState routeState, BikeStatisticsState bikeStatisticsState, NotificationSettingsState notificationSettingsState, BikeSubscriptionState bikeSubscriptionState, InviteListState friendListState, BikeStateState bikeStateState, ZalriVelState zalriVelState, DealerListState dealerListState, BranoVoState branoVoState, BikeScreenState milaTraState, RidesBikeState locationDashBoardState, ChartDetailState chartDetailState, ActivityCenterState activityCenterState, BikeBatteryState bikeBatteryState, LocationHistoryFilterState locationHistoryFilterState, WeeklyReportState weeklyReportState, NewBikeSubscriptionState newBikeSubscriptionState) {
      // Each check throws on null before any field is assigned, so an AppState is never built with
      // a missing slice; the mask constructor swaps in defaults before it gets here.
      Intrinsics.checkNotNullParameter(dashboardState, "dashboardState");
      Intrinsics.checkNotNullParameter(bikeState, "bikeState");
      Intrinsics.checkNotNullParameter(bikeTypeState, "bikeTypeState");
      Intrinsics.checkNotNullParameter(userState, "userState");
      Intrinsics.checkNotNullParameter(loginState, "loginState");
      Intrinsics.checkNotNullParameter(geofenceListState, "geofenceListState");
      Intrinsics.checkNotNullParameter(geofenceStatsState, "geofenceStatsState");
      Intrinsics.checkNotNullParameter(ridesListState, "ridesListState");
      Intrinsics.checkNotNullParameter(passwordResetState, "passwordResetState");
      Intrinsics.checkNotNullParameter(routeState, "routeState");
      Intrinsics.checkNotNullParameter(bikeStatisticsState, "bikeStatisticsState");
      Intrinsics.checkNotNullParameter(notificationSettingsState, "notificationSettingsState");
      Intrinsics.checkNotNullParameter(bikeSubscriptionState, "bikeSubscriptionState");
      Intrinsics.checkNotNullParameter(friendListState, "friendListState");
      Intrinsics.checkNotNullParameter(bikeStateState, "bikeStateState");
      Intrinsics.checkNotNullParameter(zalriVelState, "zalriVelState");
      Intrinsics.checkNotNullParameter(dealerListState, "dealerListState");
      Intrinsics.checkNotNullParameter(branoVoState, "branoVoState");
      Intrinsics.checkNotNullParameter(milaTraState, "milaTraState");
      Intrinsics.checkNotNullParameter(locationDashBoardState, "locationDashBoardState");
      Intrinsics.checkNotNullParameter(chartDetailState, "chartDetailState");
      Intrinsics.checkNotNullParameter(activityCenterState, "activityCenterState");
      Intrinsics.checkNotNullParameter(bikeBatteryState, "bikeBatteryState");
      Intrinsics.checkNotNullParameter(locationHistoryFilterState, "locationHistoryFilterState");
      Intrinsics.checkNotNullParameter(weeklyReportState, "weeklyReportState");
      Intrinsics.checkNotNullParameter(newBikeSubscriptionState, "newBikeSubscriptionState");
      // Fields take the given references as they are; nothing is built here.
      this.dashboardState = dashboardState;
      this.bikeState = bikeState;
      this.bikeTypeState = bikeTypeState;
      this.userState = userState;
      this.loginState = loginState;
      this.geofenceListState = geofenceListState;
      this.geofenceStatsState = geofenceStatsState;
      this.ridesListState = ridesListState;
      this.passwordResetState = passwordResetState;
      this.routeState = routeState;
      this.bikeStatisticsState = bikeStatisticsState;
      this.notificationSettingsState = notificationSettingsState;
      this.bikeSubscriptionState = bikeSubscriptionState;
      this.friendListState = friendListState;
      this.bikeStateState = bikeStateState;
      this.zalriVelState = zalriVelState;
      this.dealerListState = dealerListState;
      this.branoVoState = branoVoState;
      this.milaTraState = milaTraState;
      this.locationDashBoardState = locationDashBoardState;
      this.chartDetailState = chartDetailState;
      this.activityCenterState = activityCenterState;
      this.bikeBatteryState = bikeBatteryState;
      this.locationHistoryFilterState = locationHistoryFilterState;
      this.weeklyReportState = weeklyReportState;
      this.newBikeSubscriptionState = newBikeSubscriptionState;
   }

   // Default-argument constructor: each set bit of the mask replaces the matching argument with its initial state
   public AppState(DashboardState dashboardState, BikeState bikeState, BikeTypeState bikeTypeState, UserState userState, LoginState loginState, GeofenceListState geofenceListState, GeofenceStatsState geofenceStatsState, RidesListState ridesListState, PasswordResetState passwordResetState, RouteState routeState, BikeStatisticsState bikeStatisticsState, NotificationSettingsState notificationSettingsState, BikeSubscriptionState bikeSubscriptionState, InviteListState friendListState, BikeStateState bikeStateState, ZalriVelState zalriVelState, DealerListState dealerListState, BranoVoState branoVoState, BikeScreenState milaTraState, RidesBikeState locationDashBoardState, ChartDetailState chartDetailState, ActivityCenterState activityCenterState, BikeBatteryState bikeBatteryState, LocationHistoryFilterState locationHistoryFilterState, WeeklyReportState weeklyReportState, NewBikeSubscriptionState newBikeSubscriptionState, int mask, DefaultConstructorMarker marker) {
      // Bit n of the mask stands for parameter n, with dashboardState as bit 0 and
      // newBikeSubscriptionState as bit 25 (33554432). Example: mask 6 sets bits 1 and 2, so
      // bikeState and bikeTypeState become BikeStateFactory.initial() and
      // BikeTypeDefaults.initialState(), and the other 24 arguments are kept and must be non-null.
      // Bits 18 and 19 build the two composites from newly made initial parts, separate from the
      // instances made for bits 14–16, 7 and 1.
      this((mask & 1) != 0 ? DashboardDefaults.initialState() : dashboardState,
            (mask & 2) != 0 ? BikeStateFactory.initial() : bikeState,
            (mask & 4) != 0 ? BikeTypeDefaults.initialState() : bikeTypeState,
            (mask & 8) != 0 ? UserStateFactory.initial() : userState,
            (mask & 16) != 0 ? LoginStateFactory.initialState() : loginState,
            (mask & 32) != 0 ? GeofenceListStateFactory.initialState() : geofenceListState,
            (mask & 64) != 0 ? GeofenceStatsStateFactory.initialState() : geofenceStatsState,
            (mask & 128) != 0 ? RidesListStateFactory.initialState() : ridesListState,
            (mask & 256) != 0 ? PasswordResetStateFactory.initialState() : passwordResetState,
            (mask & 512) != 0 ? RouteStateFactory.initialState() : routeState,
            (mask & 1024) != 0 ? BikeStatisticsDefaults.initialState() : bikeStatisticsState,
            (mask & 2048) != 0 ? NotificationSettingsStateFactory.initialState() : notificationSettingsState,
            (mask & 4096) != 0 ? BikeSubscriptionDefaults.initialState() : bikeSubscriptionState,
            (mask & 8192) != 0 ? InviteListStateFactory.initialState() : friendListState,
            (mask & 16384) != 0 ? BikeStateDefaults.initialState() : bikeStateState,
            (mask & 32768) != 0 ? ZalriVelStateFactory.initial() : zalriVelState,
            (mask & 65536) != 0 ? DealerListDefaults.initialState() : dealerListState,
            (mask & 131072) != 0 ? BranoVoStateFactory.initialState() : branoVoState,
            (mask & 262144) != 0 ? new BikeScreenState(BikeStateDefaults.initialState(), ZalriVelStateFactory.initial(), DealerListDefaults.initialState()) : milaTraState,
            (mask & 524288) != 0 ? new RidesBikeState(RidesListStateFactory.initialState(), BikeStateFactory.initial()) : locationDashBoardState,
            (mask & 1048576) != 0 ? ChartDetailDefaults.initialState() : chartDetailState,
            (mask & 2097152) != 0 ? ActivityCenterStateFactory.initial() : activityCenterState,
            (mask & 4194304) != 0 ? BikeBatteryStateFactory.initial() : bikeBatteryState,
            (mask & 8388608) != 0 ? LocationHistoryFilterStateFactory.initialState() : locationHistoryFilterState,
            (mask & 16777216) != 0 ? WeeklyReportStateFactory.initial() : weeklyReportState,
            (mask & 33554432) != 0 ? NewBikeSubscriptionStateFactory.initialState() : newBikeSubscriptionState);
   }

   /**
    * Passed back to ActivityCenterReducer by appReducer as the previous activity-center slice.
    */
   public final ActivityCenterState getActivityCenterState() {
      return this.activityCenterState;
   }

   /**
    * Previous input for BikeBatteryReducer in appReducer.
    */
   public final BikeBatteryState getBikeBatteryState() {
      return this.bikeBatteryState;
   }

   /**
    * appReducer never reads this back; it rebuilds the composite from getBikeStateState,
    * getZalriVelState and getDealerListState.
    */
   public final BikeScreenState getMilaTraState() {
      return this.milaTraState;
   }

   /**
    * Read twice per action by appReducer: once for this slice and once for milaTraState's part.
    */
   public final ZalriVelState getZalriVelState() {
      return this.zalriVelState;
   }

   /**
    * Also read twice per action, once for this slice and once for locationDashBoardState's
    * BikeState.
    */
   public final BikeState getBikeState() {
      return this.bikeState;
   }

   /**
    * Source for both this slice and the BikeStateState inside milaTraState.
    */
   public final BikeStateState getBikeStateState() {
      return this.bikeStateState;
   }

   /**
    * Previous input for BikeStatisticsReducer.
    */
   public final BikeStatisticsState getBikeStatisticsState() {
      return this.bikeStatisticsState;
   }

   /**
    * Previous input for BikeSubscriptionReducer.
    */
   public final BikeSubscriptionState getBikeSubscriptionState() {
      return this.bikeSubscriptionState;
   }

   /**
    * Previous input for BikeTypeReducer.
    */
   public final BikeTypeState getBikeTypeState() {
      return this.bikeTypeState;
   }

   /**
    * Previous input for ChartDetailReducer.
    */
   public final ChartDetailState getChartDetailState() {
      return this.chartDetailState;
   }

   /**
    * Previous input for DashboardReducer.
    */
   public final DashboardState getDashboardState() {
      return this.dashboardState;
   }

   /**
    * Read twice per action by appReducer, once for this slice and once for milaTraState's
    * DealerListState.
    */
   public final DealerListState getDealerListState() {
      return this.dealerListState;
   }

   /**
    * Previous InviteListState slice, passed to InviteListReducer.
    */
   public final InviteListState getFriendListState() {
      return this.friendListState;
   }

   /**
    * Previous input for GeofenceListReducer.
    */
   public final GeofenceListState getGeofenceListState() {
      return this.geofenceListState;
   }

   /**
    * Passed to FilterReducer as the previous geofence-stats slice.
    */
   public final GeofenceStatsState getGeofenceStatsState() {
      return this.geofenceStatsState;
   }

   /**
    * appReducer never reads this; it rebuilds the pair from getRidesListState and getBikeState on
    * each action.
    */
   public final RidesBikeState getLocationDashBoardState() {
      return this.locationDashBoardState;
   }

   /**
    * Passed to LocationsReducer as the previous filter slice.
    */
   public final LocationHistoryFilterState getLocationHistoryFilterState() {
      return this.locationHistoryFilterState;
   }

   /**
    * AppStateViewModel selects this slice so that its subscriber receives only this slice; it is
    * also passed to ToggleReducer.
    */
   public final LoginState getLoginState() {
      return this.loginState;
   }

   /**
    * Passed to SortReducer as the previous slice.
    */
   public final NewBikeSubscriptionState getNewBikeSubscriptionState() {
      return this.newBikeSubscriptionState;
   }

   /**
    * Passed to SelectionReducer as the previous slice.
    */
   public final NotificationSettingsState getNotificationSettingsState() {
      return this.notificationSettingsState;
   }

   /**
    * Passed to FlagReducer as the previous slice.
    */
   public final PasswordResetState getPasswordResetState() {
      return this.passwordResetState;
   }

   /**
    * Read twice per action, once for this slice and once for locationDashBoardState's
    * RidesListState.
    */
   public final RidesListState getRidesListState() {
      return this.ridesListState;
   }

   /**
    * Passed to ListReducer as the previous slice.
    */
   public final RouteState getRouteState() {
      return this.routeState;
   }

   /**
    * Passed to DetailReducer as the previous slice.
    */
   public final BranoVoState getBranoVoState() {
      return this.branoVoState;
   }

   /**
    * Passed to PagedListReducer; PrivacyAgreementViewModel reads the current User from it.
    */
   public final UserState getUserState() {
      return this.userState;
   }

   /**
    * Passed to StatusReducer as the previous slice.
    */
   public final WeeklyReportState getWeeklyReportState() {
      return this.weeklyReportState;
   }
}

/*
 * Builds the generated data binding object for a view that was inflated from a known layout, and
 * answers the two reverse lookups that the data binding library asks of a mapper. getDataBinder
 * turns the incoming layoutId into a local id from 1 to 242 through INTERNAL_LAYOUT_ID_LOOKUP. It
 * then picks one of five bindGroup methods by (localId - 1) / 50, and in that method a switch
 * compares the root view's tag with one fixed string before it constructs the binding class for
 * that case. getLayoutId maps a tag string back to its R.layout value, and convertBrIdToString
 * maps a BR value to a field name; each reads a table that a nested holder class fills on first
 * use. collectDependencies lists three further mappers. Adding or renaming a layout means keeping
 * four things in step: a LAYOUT_ constant, a static put, a switch case and a tag key.
 */
package com.privalio;

import app.databinding.MainBinding;
import app.databinding.ProfileDetailsBinding;
import app.databinding.NoInternetBindingImpl;
import app.databinding.NoInternetMicroBinding;
import app.databinding.InfoRowBinding;
import app.databinding.SingleTextBinding2;
import app.databinding.ViewTitleBinding;
import app.databinding.BikeDetailsNotLoggedInBindingImpl;
import app.databinding.BikeDetailsCardBindingImpl;
import app.databinding.BikeDetailsWidgetNoInternetBindingImpl;
import app.databinding.BikeImageCardBinding;
import app.databinding.ClickableCardBinding3;
import app.databinding.CardTextBinding5;
import app.databinding.ConnectivityInsuranceDetailsDataItemBindingImpl;
import app.databinding.FragmentAboutYourBikeBindingImpl;
import app.databinding.CardItemBindingImpl;
import app.databinding.FragmentBikeStatusBinding;
import app.databinding.ActivityCenterBindingImpl;
import app.databinding.ContainerBinding;
import app.databinding.FragmentAssistanceBindingImpl;
import app.databinding.BatteryStatusBindingImpl;
import app.databinding.DigitalLockBindingImpl;
import app.databinding.HomeLayoutBinding;
import app.databinding.BikeDetailsFragmentBindingImpl;
import app.databinding.BikeRegistrationScreenBinding;
import app.databinding.PageLevelTwoBindingImpl;
import app.databinding.ProfileBindingImpl;
import app.databinding.BikeRegistrationBindingImpl;
import app.databinding.RecyclerHeaderBindingImpl;
import app.databinding.FragmentContainerBinding;
import app.databinding.BikeRegistrationBinding4;
import app.databinding.HeaderOnboardingBinding;
import app.databinding.HeaderBinding;
import app.databinding.BluetoothOnboardingBinding;
import app.databinding.LottieItemBinding2Impl;
import app.databinding.BluetoothOnboardingBinding2;
import app.databinding.LevelTwoFragmentBinding;
import app.databinding.LoginFormBinding2;
import app.databinding.LoginBinding;
import app.databinding.ButtonCardBinding2;
import app.databinding.SubscriptionDetailsBindingImpl;
import app.databinding.ContentPanelBindingImpl;
import app.databinding.FragmentWebHostBinding;
import app.databinding.FragmentWebHeaderBinding;
import app.databinding.DeleteAccountBindingImpl;
import app.databinding.FragmentInsuranceBindingImpl;
import app.databinding.InsuranceCardBinding;
import app.databinding.NoInsuranceBinding;
import app.databinding.LevelToolbarBindingImpl;
import app.databinding.DashboardBindingImpl;
import app.databinding.DealerSelectBindingImpl;
import app.databinding.MapItemBindingImpl;
import app.databinding.LevelTwoContentBinding;
import app.databinding.FragmentDeleteAccountErrorBindingImpl;
import app.databinding.CardItemBindingImpl2;
import app.databinding.FragmentDeleteAccountBindingImpl;
import app.databinding.FragmentDigitalLockBindingImpl;
import app.databinding.WebContentBindingImpl;
import app.databinding.ActionButtonBindingImpl;
import app.databinding.ButtonCardBindingImpl;
import app.databinding.BikeRegistrationBinding;
import app.databinding.FragmentFrameInputBindingImpl;
import app.databinding.BikeRegistrationBinding3;
import app.databinding.LevelTwoFriendBinding;
import app.databinding.FloaterCardBinding2;
import app.databinding.EmptyStateBinding;
import app.databinding.MicrofloaterGeofenceBinding;
import app.databinding.RecyclerListBinding2Impl;
import app.databinding.BikeRegistrationBinding6;
import app.databinding.BikeSubscriptionBinding;
import app.databinding.BikeInfoBinding;
import app.databinding.ActionPanelBinding;
import app.databinding.LoadingOverlayBinding;
import app.databinding.ApiErrorBinding;
import app.databinding.BikeLocationMapBinding;
import app.databinding.FragmentMapBindingImpl;
import app.databinding.FragmentLoginMenuBindingImpl;
import app.databinding.FragmentLoginWebviewBindingImpl;
import app.databinding.SignUpBindingImpl;
import app.databinding.FormScreenBinding;
import app.databinding.MapTypeBindingImpl;
import app.databinding.ActionButtonsBinding;
import app.databinding.FragmentSubscriptionsBindingImpl;
import app.databinding.ButtonsBindingImpl;
import app.databinding.BikeCardBindingImpl;
import app.databinding.WeeklyReportBindingImpl;
import app.databinding.ListBindingImpl;
import app.databinding.VehicleDetailsBindingImpl;
import app.databinding.CountryPickerBindingImpl;
import app.databinding.BranoVoDetailBinding2;
import app.databinding.SelectionButtonsBinding;
import app.databinding.ScrollDetailBinding2;
import app.databinding.RangeItemBinding;
import app.databinding.BikeRegistrationBinding5;
import app.databinding.SwitchItemBindingImpl;
import app.databinding.BikePhotoBindingImpl;
import app.databinding.MapFloaterBinding;
import app.databinding.StatisticsDetailsBindingImpl;
import app.databinding.RideDetailsBinding;
import app.databinding.FloaterCardBinding;
import app.databinding.RideListBindingImpl;
import app.databinding.ProgressOverlayBinding;
import app.databinding.DetailPanelBinding;
import app.databinding.FragmentDetailsBindingImpl;
import app.databinding.RideWarningBoxBindingImpl;
import app.databinding.FragmentRidesCardBindingImpl;
import app.databinding.DatePickerBindingImpl;
import app.databinding.ScannerScreenBinding;
import app.databinding.FragmentSelectContactBindingImpl;
import app.databinding.CardDetailBindingImpl;
import app.databinding.BikeFragmentBindingImpl;
import app.databinding.BikeRegistrationButtonsBinding;
import app.databinding.BikeChartBindingImpl;
import app.databinding.DrivingReportFragmentBinding;
import app.databinding.WebPageBindingImpl;
import app.databinding.TheftActionsBinding;
import app.databinding.BikeListItemBinding2;
import app.databinding.FragmentTheftCaseCancelledBindingImpl;
import app.databinding.BranoVoBinding2;
import app.databinding.ScrollBinding;
import app.databinding.BikeDetailBinding2;
import app.databinding.BikeDetailBinding3Impl;
import app.databinding.ReportReasonBinding;
import app.databinding.ContactFormBinding;
import app.databinding.BikeActionsBinding;
import app.databinding.ItemCardBinding;
import app.databinding.OnboardingScreenBindingImpl;
import app.databinding.DiagnosisCardBindingImpl;
import app.databinding.OnboardingPagerBinding;
import app.databinding.FragmentCountryPickerBindingImpl;
import app.databinding.BikeCreatedBindingImpl;
import app.databinding.WeekPickerBindingImpl;
import app.databinding.LevelTwoActionsBinding;
import app.databinding.OnboardingBinding2;
import app.databinding.FragmentWelcomeTourBindingImpl;
import app.databinding.RelativeTextBinding;
import app.databinding.ClickableCardBinding2;
import app.databinding.ClickableCardBinding;
import app.databinding.ItemControlMotorBindingImpl;
import app.databinding.DealerBindingImpl;
import app.databinding.MapOverlayBindingImpl;
import app.databinding.TheftNoteBinding;
import app.databinding.LayoutBatteryStatisticMarkerViewBindingImpl;
import app.databinding.CardTextBinding3;
import app.databinding.ToggleCardBinding2;
import app.databinding.InfoBinding;
import app.databinding.ProgressBarsBinding2;
import app.databinding.BikeCardBinding3Impl;
import app.databinding.DialogButtonsBinding2;
import app.databinding.CardInfoBinding2;
import app.databinding.ChoiceButtonsBinding;
import app.databinding.SelectableImageCardBindingImpl;
import app.databinding.MaterialCardBinding;
import app.databinding.SwitchRowBindingImpl;
import app.databinding.LayoutDailyBarWeeklyReportBindingImpl;
import app.databinding.LayoutDayBarWeeklyReportBindingImpl;
import app.databinding.InformationBindingImpl;
import app.databinding.DealerInfoBindingImpl;
import app.databinding.ItemInfoBinding;
import app.databinding.ProgressBindingImpl;
import app.databinding.EmptyLayoutBindingImpl;
import app.databinding.LayoutEmptyRidesCardBindingImpl;
import app.databinding.StatusTextBinding;
import app.databinding.HeaderViewImpl;
import app.databinding.SubtitleBinding;
import app.databinding.ActionsBindingImpl;
import app.databinding.LogoRowBinding;
import app.databinding.RenewalRowBinding;
import app.databinding.GeofenceDetailsBindingImpl;
import app.databinding.TitleSubtitleBindingImpl;
import app.databinding.TextPairBinding2;
import app.databinding.TextCardBinding;
import app.databinding.CardTextBinding4;
import app.databinding.LayoutInsuredCardBindingImpl;
import app.databinding.LayoutInsuredIsCancelledCardBindingImpl;
import app.databinding.LayoutInviteUrlContainerBindingImpl;
import app.databinding.ActivityItemBindingImpl;
import app.databinding.LayoutItemActivityCenterEmptyBindingImpl;
import app.databinding.InviteItemBinding2;
import app.databinding.InviteItemBinding3Impl;
import app.databinding.ToggleItemBindingImpl;
import app.databinding.ChartCardBinding;
import app.databinding.CheckableItemBinding;
import app.databinding.SubtitleBinding2;
import app.databinding.OnboardingPageBindingImpl;
import app.databinding.ConstraintItemBindingImpl;
import app.databinding.ItemPendingInviteBindingImpl;
import app.databinding.RideDetailBindingImpl;
import app.databinding.TextPairBindingImpl;
import app.databinding.BooleanCardBinding;
import app.databinding.LayoutItemSettingsHeaderBindingImpl;
import app.databinding.BikeStatusBinding;
import app.databinding.CardActionBinding;
import app.databinding.IconTextBindingImpl;
import app.databinding.LayoutLinkedDealerMoreInfoCardBindingImpl;
import app.databinding.LoadingOverlayBaseBindingImpl;
import app.databinding.CardButtonBinding;
import app.databinding.ListCardBinding;
import app.databinding.LayoutLocationHistoryOnboardingBindingImpl;
import app.databinding.OnboardingPagerBinding2;
import app.databinding.CardImageBindingImpl;
import app.databinding.ToolbarItemBindingImpl;
import app.databinding.LayoutMapContainerHistoryDealerBindingImpl;
import app.databinding.ButtonPanelBinding2;
import app.databinding.LayoutMicrofloaterCardBindingImpl;
import app.databinding.CheckItemBindingImpl;
import app.databinding.CardButtonBinding2;
import app.databinding.LayoutPickedDealerCardBindingImpl;
import app.databinding.ItemActionCardBinding;
import app.databinding.ItemIconBindingImpl;
import app.databinding.StatisticWeeklyReportBindingImpl;
import app.databinding.SelectContactCardBindingImpl;
import app.databinding.SelectOwnContactBindingImpl;
import app.databinding.ReportCardBinding;
import app.databinding.ChartHeaderBindingImpl;
import app.databinding.SubtitleBinding3;
import app.databinding.LayoutStatisticMarkerViewBindingImpl;
import app.databinding.ThreeLineTextBinding;
import app.databinding.DualTextBinding;
import app.databinding.NoteBindingImpl;
import app.databinding.ForegroundCardBindingImpl;
import app.databinding.SingleTextCardBinding;
import app.databinding.ForegroundImageCardBinding;
import app.databinding.StatusBinding;
import app.databinding.CardInfoBinding;
import app.databinding.TitleTextBinding;
import app.databinding.TroubleShootingDetailBindingImpl;
import app.databinding.ViewDividerBindingImpl;
import app.databinding.CounterItemBindingImpl;
import app.databinding.ContainerBinding3;
import app.databinding.NoInternetMicroFloatrBindingImpl;
import app.databinding.DialogButtonsBinding3Impl;
import app.databinding.NoSubscriptionCardBindingImpl;
import app.databinding.RideOverviewDataItemBindingImpl;
import app.databinding.SwitchCardBinding;
import app.databinding.FragmentInputBindingImpl;
import app.databinding.InfoWindowBindingImpl;
import app.databinding.InfoPageBindingImpl;
import app.databinding.StatisticBarBindingImpl;
import app.databinding.WeeklyReportBindingImpl;
import app.databinding.LockConfirmationBindingImpl;
import app.databinding.LockStatusBindingImpl;
import app.databinding.ControlButtonBindingImpl;
import app.databinding.ControlStatusBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance state, because every table is static. The LAYOUT_ constants are private
 * numbers that matter only inside this class, where they pick a bindGroup method and a case within
 * it. The values run from 1 to 242, with none skipped and none used twice, so every number in that
 * span names exactly one layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids begin at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder treats 0 as an unknown layout. A layout given the value 0 could never be bound,
   * since the positive-id test would reject it before its tag is read.
   */
  private static final int LAYOUT_ACTIVITYDASHBOARD = 1;

  /**
   * Every constant up to the one holding 50 is routed to bindGroupOne. For this one the dispatch
   * computes (2 - 1) / 50 = 0, so its case must stay in that method for the binding to be found.
   */
  private static final int LAYOUT_ACTIVITYDEMOWARNING = 2;

  /**
   * The spelling floatr comes from the resource name activity_no_internet_floatr. It is repeated
   * in the tag literal and error message of the matching case and in the InnerLayoutIdLookup key.
   * All copies must stay identical, or the equality check in the case fails and throws.
   */
  private static final int LAYOUT_ACTIVITYNOINTERNETFLOATR = 3;

  /**
   * Kept apart from LAYOUT_NOINTERNETMICROFLOATR, which holds 220. That resource lacks the
   * activity_ prefix, is routed to bindGroupFive instead of bindGroupOne, and builds
   * NoInternetMicroFloatrBindingImpl rather than NoInternetMicroBinding.
   */
  private static final int LAYOUT_ACTIVITYNOINTERNETMICROFLOATR = 4;

  private static final int LAYOUT_BIKECALLOUT = 5;

  /**
   * bike_callout and bike_callout_short get the separate ids 5 and 6. With the underscores
   * dropped, BIKECALLOUT and BIKECALLOUTSHORT still differ, so the two resources do not collapse
   * into one constant name.
   */
  private static final int LAYOUT_BIKECALLOUTSHORT = 6;

  /**
   * Ids 7 to 10 cover four bike_details_ resources whose tags share long prefixes. Each case
   * relies on whole-string equality rather than a prefix test, so layout/bike_details_widget_0 can
   * never satisfy the case for bike_details_widget_no_internet.
   */
  private static final int LAYOUT_BIKEDETAILSDATAITEM = 7;

  private static final int LAYOUT_BIKEDETAILSNOTLOGGEDIN = 8;

  private static final int LAYOUT_BIKEDETAILSWIDGET = 9;

  /**
   * Resource bike_details_widget_no_internet builds BikeDetailsWidgetNoInternetBindingImpl in its
   * case, while the plain bike_details_widget at 9 builds BikeDetailsCardBindingImpl. The binding
   * class names therefore do not follow from the resource names.
   */
  private static final int LAYOUT_BIKEDETAILSWIDGETNOINTERNET = 10;

  private static final int LAYOUT_BIKEFORMIMAGEROW = 11;

  private static final int LAYOUT_BTNGOOGLE = 12;

  private static final int LAYOUT_BUYDIGITALLOCKCARD = 13;

  private static final int LAYOUT_CONNECTIVITYINSURANCEDETAILSDATAITEM = 14;

  /**
   * Ids 15 to 126 all come from resources whose names start with fragment_. Four more fragment_
   * resources sit outside this run, at 227, 228, 230 and 234, and they route to bindGroupFive.
   */
  private static final int LAYOUT_FRAGMENTABOUTYOURBIKE = 15;

  private static final int LAYOUT_FRAGMENTABOUTYOURBIKECARD = 16;

  /**
   * fragment_account_deleted builds FragmentBikeStatusBinding in its case. Here, as in many cases,
   * the constructed class is not named after the resource, so find a layout's binding by reading
   * its case.
   */
  private static final int LAYOUT_FRAGMENTACCOUNTDELETED = 17;

  private static final int LAYOUT_FRAGMENTACTIVITYCENTER = 18;

  private static final int LAYOUT_FRAGMENTACTIVITYCENTERWEBVIEW = 19;

  private static final int LAYOUT_FRAGMENTASSISTANCE = 20;

  private static final int LAYOUT_FRAGMENTBATTERYDETAILS = 21;

  /**
   * fragment_bike_controls builds DigitalLockBindingImpl. That is a different class from
   * FragmentDigitalLockBindingImpl, which the case for fragment_digital_lock at 50 builds.
   */
  private static final int LAYOUT_FRAGMENTBIKECONTROLS = 22;

  private static final int LAYOUT_FRAGMENTBIKEDASHBOARD = 23;

  private static final int LAYOUT_FRAGMENTBIKEDETAILSEDIT = 24;

  private static final int LAYOUT_FRAGMENTBIKEIMEINODASHBOARD = 25;

  private static final int LAYOUT_FRAGMENTBIKEINUSE = 26;

  private static final int LAYOUT_FRAGMENTBIKEPAIRING = 27;

  /**
   * fragment_bike_registration at 28 builds BikeRegistrationBindingImpl. The numbered classes
   * BikeRegistrationBinding, 3, 4, 5 and 6 belong to other resources, at 54, 56, 31, 86 and 62.
   */
  private static final int LAYOUT_FRAGMENTBIKEREGISTRATION = 28;

  private static final int LAYOUT_FRAGMENTBIKESWITCH = 29;

  private static final int LAYOUT_FRAGMENTBLEONBOARDING = 30;

  private static final int LAYOUT_FRAGMENTBLUETOOTHCONNECT = 31;

  private static final int LAYOUT_FRAGMENTBLUETOOTHPERMISSION = 32;

  private static final int LAYOUT_FRAGMENTBLUETOOTHSEARCH = 33;

  private static final int LAYOUT_FRAGMENTBLUETOOTHSEARCHSUCCESS = 34;

  private static final int LAYOUT_FRAGMENTBLUETOOTHSEARCHINGERROR = 35;

  private static final int LAYOUT_FRAGMENTBLUETOOTHTROUBLESHOOTING = 36;

  private static final int LAYOUT_FRAGMENTCAPTUREPICTURE = 37;

  /**
   * Ids 38 to 40 keep the cnt segment exactly as it appears in
   * fragment_cnt_email_sent_acknowledgement, fragment_cnt_login and fragment_cnt_reset. Their
   * tags, error messages and lookup keys copy the same letters.
   */
  private static final int LAYOUT_FRAGMENTCNTEMAILSENTACKNOWLEDGEMENT = 38;

  private static final int LAYOUT_FRAGMENTCNTLOGIN = 39;

  private static final int LAYOUT_FRAGMENTCNTRESET = 40;

  private static final int LAYOUT_FRAGMENTCONNECTIVITYDETAILS = 41;

  private static final int LAYOUT_FRAGMENTCRASHDETECTION = 42;

  private static final int LAYOUT_FRAGMENTCUSTOMWEBVIEW = 43;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 44;

  private static final int LAYOUT_FRAGMENTDEALER = 45;

  private static final int LAYOUT_FRAGMENTDEALERSMAP = 46;

  /**
   * fragment_delete_account at 47 builds LevelTwoContentBinding. FragmentDeleteAccountBindingImpl
   * is built instead for fragment_delete_bike at 49, so the class names do not track the resource
   * names in this range.
   */
  private static final int LAYOUT_FRAGMENTDELETEACCOUNT = 47;

  /**
   * Id 48 differs from 47 only by the _error suffix of its resource. The tags
   * layout/fragment_delete_account_0 and layout/fragment_delete_account_error_0 never match each
   * other under equals, so each case accepts only its own view.
   */
  private static final int LAYOUT_FRAGMENTDELETEACCOUNTERROR = 48;

  private static final int LAYOUT_FRAGMENTDELETEBIKE = 49;

  /**
   * Id 50 is the top of bindGroupOne, since (50 - 1) / 50 = 0 while 51 gives 1. Renumbering or
   * inserting a layout that moves it across this line also means moving its case into the other
   * bindGroup method. Otherwise the new group has no case for it and returns null.
   */
  private static final int LAYOUT_FRAGMENTDIGITALLOCK = 50;

  /**
   * Id 51 opens bindGroupTwo, which handles 51 to 100, because (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTDISCLAIMER = 51;

  private static final int LAYOUT_FRAGMENTDISCONNECTEDBIKEALERT = 52;

  private static final int LAYOUT_FRAGMENTERROR = 53;

  private static final int LAYOUT_FRAGMENTFRAME = 54;

  private static final int LAYOUT_FRAGMENTFRAMEINPUT = 55;

  private static final int LAYOUT_FRAGMENTFRAMESEARCHWARNING = 56;

  private static final int LAYOUT_FRAGMENTFRIENDLIST = 57;

  private static final int LAYOUT_FRAGMENTGEOFENCEEDITOR = 58;

  /**
   * fragment_geofences_card and fragment_geofences_map, at 59 and 60, are plural, while
   * fragment_geofence_editor at 58 is singular. Each tag literal copies its own resource's
   * spelling as it stands.
   */
  private static final int LAYOUT_FRAGMENTGEOFENCESCARD = 59;

  private static final int LAYOUT_FRAGMENTGEOFENCESMAP = 60;

  private static final int LAYOUT_FRAGMENTHEALTHSTATISTICDASHBOARD = 61;

  private static final int LAYOUT_FRAGMENTIMEIERROR = 62;

  /**
   * fragment_insurance_details holds 63 and is bound in bindGroupTwo. The separate resource
   * fragment_insurance holds 230 and is bound in bindGroupFive, so the two tags must never be
   * swapped.
   */
  private static final int LAYOUT_FRAGMENTINSURANCEDETAILS = 63;

  private static final int LAYOUT_FRAGMENTINVITEFRIEND = 64;

  private static final int LAYOUT_FRAGMENTLEVELTWOHEADER = 65;

  /**
   * fragment_loading at 66 builds LoadingOverlayBinding. The same class is built for
   * layout_loading_progessbar at 185 in bindGroupFour, so a change to that class reaches both
   * layouts.
   */
  private static final int LAYOUT_FRAGMENTLOADING = 66;

  private static final int LAYOUT_FRAGMENTLOADINGERROR = 67;

  private static final int LAYOUT_FRAGMENTLOCATIONCARD = 68;

  private static final int LAYOUT_FRAGMENTLOCATIONHISTORY = 69;

  private static final int LAYOUT_FRAGMENTLOGINMENU = 70;

  private static final int LAYOUT_FRAGMENTLOGINWEBVIEW = 71;

  /**
   * fragment_login_with and fragment_login_with_email, at 72 and 73, share a prefix. Their tags
   * differ only by _email, and exact equality is what keeps the two cases apart.
   */
  private static final int LAYOUT_FRAGMENTLOGINWITH = 72;

  private static final int LAYOUT_FRAGMENTLOGINWITHEMAIL = 73;

  private static final int LAYOUT_FRAGMENTMAPSWITCHER = 74;

  /**
   * fragment_new_add_picture builds ActionButtonsBinding. That is the same class that id 151
   * builds for layout_delete_friend_warning, from a different tag.
   */
  private static final int LAYOUT_FRAGMENTNEWADDPICTURE = 75;

  private static final int LAYOUT_FRAGMENTNEWSUBSCRIPTIONSWEBVIEW = 76;

  private static final int LAYOUT_FRAGMENTNEWVERSIONAVAILABLE = 77;

  private static final int LAYOUT_FRAGMENTNOTCONNECTEDBIKEDETAILS = 78;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONSETTINGS = 79;

  private static final int LAYOUT_FRAGMENTPAYWALL = 80;

  private static final int LAYOUT_FRAGMENTPERSONALINFOEDIT = 81;

  /**
   * fragment_police_report builds BranoVoDetailBinding2, while fragment_theft_case_dashboard at
   * 110 builds BranoVoBinding2. The binding class names do not follow the resource prefix.
   */
  private static final int LAYOUT_FRAGMENTPOLICEREPORT = 82;

  private static final int LAYOUT_FRAGMENTPRIVACYAGREEMENT = 83;

  private static final int LAYOUT_FRAGMENTPROFILE = 84;

  private static final int LAYOUT_FRAGMENTRANGE = 85;

  private static final int LAYOUT_FRAGMENTREGISTERBIKEIMEINO = 86;

  private static final int LAYOUT_FRAGMENTREGISTERFRAMEONLY = 87;

  /**
   * Ids 88 to 96 are the fragment_ride resources. fragment_rides_card at 97 follows them and
   * carries an s that the others lack, which its tag also repeats.
   */
  private static final int LAYOUT_FRAGMENTRIDE = 88;

  private static final int LAYOUT_FRAGMENTRIDEBATTERY = 89;

  private static final int LAYOUT_FRAGMENTRIDEDETAILS = 90;

  private static final int LAYOUT_FRAGMENTRIDEINPROGRESS = 91;

  private static final int LAYOUT_FRAGMENTRIDELIST = 92;

  private static final int LAYOUT_FRAGMENTRIDELOADING = 93;

  private static final int LAYOUT_FRAGMENTRIDESUMMARY = 94;

  private static final int LAYOUT_FRAGMENTRIDEWARNING = 95;

  /**
   * fragment_ride_warning_box extends the name of fragment_ride_warning at 95. The extra BOX keeps
   * the two constants distinct, and the tag check tells their views apart by the whole string.
   */
  private static final int LAYOUT_FRAGMENTRIDEWARNINGBOX = 96;

  private static final int LAYOUT_FRAGMENTRIDESCARD = 97;

  private static final int LAYOUT_FRAGMENTROUTECALENDAR = 98;

  private static final int LAYOUT_FRAGMENTSCANNER = 99;

  /**
   * Id 100 closes bindGroupTwo, since (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTSELECTCONTACT = 100;

  /**
   * Id 101 opens bindGroupThree, since (101 - 1) / 50 = 2. Its case builds CardDetailBindingImpl,
   * which id 203 also builds in bindGroupFive.
   */
  private static final int LAYOUT_FRAGMENTSENDTHEFTCASE = 101;

  private static final int LAYOUT_FRAGMENTSETTINGS = 102;

  private static final int LAYOUT_FRAGMENTSNAPPICTURE = 103;

  private static final int LAYOUT_FRAGMENTSTATISTICDETAILSCHART = 104;

  private static final int LAYOUT_FRAGMENTSTATISTICWEEKREPORT = 105;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONWEBVIEW = 106;

  /**
   * First of five ids for fragment_theft_case_ resources, 107 to 111. Each of their tags keeps the
   * underscore between theft and case.
   */
  private static final int LAYOUT_FRAGMENTTHEFTCASEACTIONS = 107;

  private static final int LAYOUT_FRAGMENTTHEFTCASECANCEL = 108;

  private static final int LAYOUT_FRAGMENTTHEFTCASECANCELLED = 109;

  /**
   * fragment_theft_case_dashboard builds BranoVoBinding2 even though its resource name uses
   * theft_case. Only the case body shows which class a layout gets.
   */
  private static final int LAYOUT_FRAGMENTTHEFTCASEDASHBOARD = 110;

  /**
   * This constant comes from fragment_theft_case_on_boarding_start, while the one holding 113
   * comes from fragment_branovo_onboarding_overview. Because underscores are dropped, the two
   * spellings give constants that look alike. Their tags, checked in bindGroupThree, still differ
   * and each must match its own resource name.
   */
  private static final int LAYOUT_FRAGMENTTHEFTCASEONBOARDINGSTART = 111;

  /**
   * The resource behind this constant is fragment_branovo_bike_form, with no underscore inside
   * branovo. The fragment_theft_case_ names sort before the fragment_branovo_ names because an
   * underscore orders before a letter. That is why 107 to 111 and 112 to 115 form two separate
   * runs.
   */
  private static final int LAYOUT_FRAGMENTTHEFTCASEBIKEFORM = 112;

  /**
   * Holds 113, which is routed to bindGroupThree by (113 - 1) / 50 = 2. Its case builds
   * BikeDetailBinding3Impl. Renaming the constant does not change the routing as long as the value
   * stays 113.
   */
  private static final int LAYOUT_FRAGMENTTHEFTCASEONBOARDINGOVERVIEW = 113;

  /**
   * Its resource is fragment_branovo_survey, so getLayoutId answers only for
   * layout/fragment_branovo_survey_0. A lookup with a theft_case spelling of that tag finds no key
   * and returns 0.
   */
  private static final int LAYOUT_FRAGMENTTHEFTCASESURVEY = 114;

  /**
   * Maps fragment_branovo_user_form, whose case builds ContactFormBinding. After this id the
   * constant names follow their resource names again, starting with fragment_troubleshooting at
   * 116.
   */
  private static final int LAYOUT_FRAGMENTTHEFTCASEUSERFORM = 115;

  private static final int LAYOUT_FRAGMENTTROUBLESHOOTING = 116;

  private static final int LAYOUT_FRAGMENTTROUBLESHOOTINGCARD = 117;

  private static final int LAYOUT_FRAGMENTTROUBLESHOOTINGONBOARDING = 118;

  /**
   * The ts segment of fragment_ts_diagnosis_card and fragment_ts_issues, at 119 and 120, is kept
   * as it appears in the resource names. layout_ts_issue_page at 216 and
   * layout_item_ts_onboarding_pager at 183 use it too.
   */
  private static final int LAYOUT_FRAGMENTTSDIAGNOSISCARD = 119;

  private static final int LAYOUT_FRAGMENTTSISSUES = 120;

  private static final int LAYOUT_FRAGMENTUSERCOUNTRYALERT = 121;

  private static final int LAYOUT_FRAGMENTVIEWBIKEPROFILE = 122;

  /**
   * fragment_week_picker at 123 and layout_week_picker_item at 218 are separate resources with
   * separate cases. They are bound in bindGroupThree and bindGroupFive respectively.
   */
  private static final int LAYOUT_FRAGMENTWEEKPICKER = 123;

  /**
   * fragment_welcome_page at 124 and fragment_welcome_pages at 125 differ by one trailing s. The
   * tags layout/fragment_welcome_page_0 and layout/fragment_welcome_pages_0 are still distinct
   * strings, so neither case accepts the other's view.
   */
  private static final int LAYOUT_FRAGMENTWELCOMEPAGE = 124;

  private static final int LAYOUT_FRAGMENTWELCOMEPAGES = 125;

  private static final int LAYOUT_FRAGMENTWELCOMETOUR = 126;

  /**
   * Ids 127 to 132 are the item_ resources of the first run. item_control_button and
   * item_control_status were given 238 and 239 instead.
   */
  private static final int LAYOUT_ITEMBIKENAME = 127;

  /**
   * item_control_digital_lock_big builds ClickableCardBinding2 and item_control_digital_lock_small
   * builds ClickableCardBinding. btn_google at 12 builds ClickableCardBinding3.
   */
  private static final int LAYOUT_ITEMCONTROLDIGITALLOCKBIG = 128;

  private static final int LAYOUT_ITEMCONTROLDIGITALLOCKSMALL = 129;

  private static final int LAYOUT_ITEMCONTROLMOTOR = 130;

  private static final int LAYOUT_ITEMDEALERNEARBY = 131;

  private static final int LAYOUT_ITEMRANGEMAP = 132;

  /**
   * Id 133 begins the layout_ resources, which run without a break to 218. More layout_ ids appear
   * among 227 to 242: 231, 232, 233, 236, 237, 240 and 241.
   */
  private static final int LAYOUT_LAYOUTAPIERROR = 133;

  private static final int LAYOUT_LAYOUTBATTERYSTATISTICMARKERVIEW = 134;

  private static final int LAYOUT_LAYOUTBIKELOCATIONSTATUS = 135;

  private static final int LAYOUT_LAYOUTBIKEONOFFCARD = 136;

  /**
   * The lottie segment of layout_bike_registration_lottie_top_view is kept in the constant name.
   * The case for 137 builds InfoBinding.
   */
  private static final int LAYOUT_LAYOUTBIKEREGISTRATIONLOTTIETOPVIEW = 137;

  private static final int LAYOUT_LAYOUTBIKEREGISTRATIONPROGRESS = 138;

  private static final int LAYOUT_LAYOUTBIKESWITCHITEMCARD = 139;

  private static final int LAYOUT_LAYOUTBLUETOOTHONBOARDINGBUTTONS = 140;

  private static final int LAYOUT_LAYOUTBULLETPOINTSCARD = 141;

  private static final int LAYOUT_LAYOUTCHANGEPHOTOOPTIONS = 142;

  private static final int LAYOUT_LAYOUTCOLORPICKER = 143;

  /**
   * layout_connectivity_details at 144 is a separate resource from fragment_connectivity_details
   * at 41. They build MaterialCardBinding and SubscriptionDetailsBindingImpl respectively.
   */
  private static final int LAYOUT_LAYOUTCONNECTIVITYDETAILS = 144;

  private static final int LAYOUT_LAYOUTCRASHDETECTIONSWITCH = 145;

  /**
   * layout_daily_bar_weekly_report and layout_day_bar_weekly_report, at 146 and 147, are two
   * resources whose names differ by a few letters. Each case builds the binding named after its
   * own resource.
   */
  private static final int LAYOUT_LAYOUTDAILYBARWEEKLYREPORT = 146;

  private static final int LAYOUT_LAYOUTDAYBARWEEKLYREPORT = 147;

  private static final int LAYOUT_LAYOUTDEALERINFO = 148;

  private static final int LAYOUT_LAYOUTDEALERINFOCARD = 149;

  /**
   * Id 150 is the top of bindGroupThree, since (150 - 1) / 50 = 2.
   */
  private static final int LAYOUT_LAYOUTDEALERINFORMATIONDATAITEM = 150;

  /**
   * Id 151 opens bindGroupFour, since (151 - 1) / 50 = 3. That method covers ids 151 to 200, all
   * from layout_ resources.
   */
  private static final int LAYOUT_LAYOUTDELETEFRIENDWARNING = 151;

  private static final int LAYOUT_LAYOUTEMPTYCONTACT = 152;

  /**
   * layout_empty_geofence_card at 153 and layout_error at 155 both build HeaderViewImpl. A change
   * to that class touches both layouts, and only the tag separates them before construction.
   */
  private static final int LAYOUT_LAYOUTEMPTYGEOFENCECARD = 153;

  private static final int LAYOUT_LAYOUTEMPTYRIDESCARD = 154;

  private static final int LAYOUT_LAYOUTERROR = 155;

  private static final int LAYOUT_LAYOUTERRORBIKEREGISTRATION = 156;

  private static final int LAYOUT_LAYOUTFLOATERCARD = 157;

  private static final int LAYOUT_LAYOUTGEOFENCEPAGERITEM = 158;

  private static final int LAYOUT_LAYOUTHEADERTITLESUBTITLE = 159;

  /**
   * The longest resource name in the table. Its tag must match
   * layout_header_title_subtitle_bike_registration_error in full, including the layout_ that
   * follows the layout/ prefix.
   */
  private static final int LAYOUT_LAYOUTHEADERTITLESUBTITLEBIKEREGISTRATIONERROR = 160;

  private static final int LAYOUT_LAYOUTINFORMATIONTEXT = 161;

  private static final int LAYOUT_LAYOUTINFORMATIONTEXTWITHTITLE = 162;

  private static final int LAYOUT_LAYOUTINSUREDCARD = 163;

  private static final int LAYOUT_LAYOUTINSUREDISCANCELLEDCARD = 164;

  /**
   * layout_invite_url_container builds CardItemBindingImpl2, while fragment_about_your_bike_card
   * at 16 builds CardItemBindingImpl.
   */
  private static final int LAYOUT_LAYOUTINVITEURLCONTAINER = 165;

  private static final int LAYOUT_LAYOUTITEMACTIVITYCENTERBODY = 166;

  private static final int LAYOUT_LAYOUTITEMACTIVITYCENTEREMPTY = 167;

  /**
   * layout_item_contact at 168 and layout_item_friend at 169 build InviteItemBinding2 and
   * InviteItemBinding3Impl.
   */
  private static final int LAYOUT_LAYOUTITEMCONTACT = 168;

  private static final int LAYOUT_LAYOUTITEMFRIEND = 169;

  private static final int LAYOUT_LAYOUTITEMGEOFENCECARD = 170;

  private static final int LAYOUT_LAYOUTITEMHEALTHDASHBOARD = 171;

  /**
   * layout_item_location_history_filter_menu at 172 and layout_location_history_filter_menu at 187
   * differ only by item_. Both sit in bindGroupFour, each with its own tag and binding class.
   */
  private static final int LAYOUT_LAYOUTITEMLOCATIONHISTORYFILTERMENU = 172;

  private static final int LAYOUT_LAYOUTITEMLOCATIONONBOARDINGHEADER = 173;

  private static final int LAYOUT_LAYOUTITEMLOCATIONONBOARDINGPAGER = 174;

  private static final int LAYOUT_LAYOUTITEMMAPTYPE = 175;

  private static final int LAYOUT_LAYOUTITEMPENDINGFRIENDREQUEST = 176;

  private static final int LAYOUT_LAYOUTITEMRIDE = 177;

  private static final int LAYOUT_LAYOUTITEMRIDEHEADER = 178;

  private static final int LAYOUT_LAYOUTITEMRIDESCARD = 179;

  private static final int LAYOUT_LAYOUTITEMSETTINGSHEADER = 180;

  private static final int LAYOUT_LAYOUTITEMSETTINGSROW = 181;

  private static final int LAYOUT_LAYOUTITEMSTATUSBAR = 182;

  private static final int LAYOUT_LAYOUTITEMTSONBOARDINGPAGER = 183;

  private static final int LAYOUT_LAYOUTLINKEDDEALERMOREINFOCARD = 184;

  /**
   * The spelling progessbar matches the resource layout_loading_progessbar. The tag literal, the
   * error message and the InnerLayoutIdLookup key use the same letters, and changing one copy
   * without the others makes the tag check throw.
   */
  private static final int LAYOUT_LAYOUTLOADINGPROGESSBAR = 185;

  private static final int LAYOUT_LAYOUTLOCATIONHISTORYEMPTYCARD = 186;

  private static final int LAYOUT_LAYOUTLOCATIONHISTORYFILTERMENU = 187;

  private static final int LAYOUT_LAYOUTLOCATIONHISTORYONBOARDING = 188;

  private static final int LAYOUT_LAYOUTLOCATIONONBOARDING = 189;

  private static final int LAYOUT_LAYOUTLOCKIMAGEHOLDER = 190;

  private static final int LAYOUT_LAYOUTLOGINHEADER = 191;

  private static final int LAYOUT_LAYOUTMAPCONTAINERHISTORYDEALER = 192;

  /**
   * layout_micro_floatr at 193 and layout_microfloater_card at 194 spell the word two ways. Each
   * tag copies its own resource exactly.
   */
  private static final int LAYOUT_LAYOUTMICROFLOATR = 193;

  private static final int LAYOUT_LAYOUTMICROFLOATERCARD = 194;

  private static final int LAYOUT_LAYOUTNOTIFICATIONSETTINGSBODY = 195;

  private static final int LAYOUT_LAYOUTPICKADEALER = 196;

  private static final int LAYOUT_LAYOUTPICKEDDEALERCARD = 197;

  private static final int LAYOUT_LAYOUTRANGENOTSET = 198;

  private static final int LAYOUT_LAYOUTRIDETYPEINDICATORHOLDER = 199;

  /**
   * Id 200 closes bindGroupFour. Id 201 would compute (201 - 1) / 50 = 4 and go to bindGroupFive.
   */
  private static final int LAYOUT_LAYOUTRIDETYPEWEEKLYREPORT = 200;

  /**
   * First id of bindGroupFive, which now reaches 242. Ids up to 250 still fit, since (250 - 1) /
   * 50 = 4. Id 251 would give 5, which has no case in getDataBinder, so that layout would yield
   * null until a sixth group and case were added.
   */
  private static final int LAYOUT_LAYOUTSELECTCONTACTCARD = 201;

  private static final int LAYOUT_LAYOUTSELECTOWNCONTACT = 202;

  private static final int LAYOUT_LAYOUTSTATHOLDERCARDWEEKLYREPORT = 203;

  private static final int LAYOUT_LAYOUTSTATISTICDETAILSINFO = 204;

  private static final int LAYOUT_LAYOUTSTATISTICHEADER = 205;

  /**
   * layout_statistic_marker_view at 206 and layout_battery_statistic_marker_view at 134 sit in
   * different groups, bindGroupFive and bindGroupThree. They are bound by different classes.
   */
  private static final int LAYOUT_LAYOUTSTATISTICMARKERVIEW = 206;

  private static final int LAYOUT_LAYOUTSTATISTICWEEKLYREPORT = 207;

  private static final int LAYOUT_LAYOUTSTATSBOX = 208;

  private static final int LAYOUT_LAYOUTSUBHEADERWITHLINE = 209;

  private static final int LAYOUT_LAYOUTSUBSCRIPTIONIMAGEHOLDER = 210;

  private static final int LAYOUT_LAYOUTTEXTLABEL = 211;

  private static final int LAYOUT_LAYOUTTHEFTIMAGEHOLDER = 212;

  private static final int LAYOUT_LAYOUTTIMELINE = 213;

  private static final int LAYOUT_LAYOUTTIPWEEKLYREPORT = 214;

  private static final int LAYOUT_LAYOUTTROUBLESHOOTITEM = 215;

  private static final int LAYOUT_LAYOUTTSISSUEPAGE = 216;

  private static final int LAYOUT_LAYOUTWARNINGRIDE = 217;

  private static final int LAYOUT_LAYOUTWEEKPICKERITEM = 218;

  /**
   * level_template at 219 is the only resource in the table whose name starts with level_. Its
   * case builds ContainerBinding3.
   */
  private static final int LAYOUT_LEVELTEMPLATE = 219;

  /**
   * no_internet_micro_floatr and no_internet_pict_floatr, at 220 and 221, have no activity_ or
   * layout_ prefix. That is why their constants start with LAYOUT_NOINTERNET.
   */
  private static final int LAYOUT_NOINTERNETMICROFLOATR = 220;

  private static final int LAYOUT_NOINTERNETPICTFLOATR = 221;

  private static final int LAYOUT_NOSUBSCRIPTIONCARD = 222;

  private static final int LAYOUT_RIDEOVERVIEWDATAITEM = 223;

  private static final int LAYOUT_RIDESETTINGSBUTTON = 224;

  private static final int LAYOUT_ROWIDENTIFIER = 225;

  /**
   * 226 closes the unbroken run that is declared in numeric order. The constants after it are not
   * declared in value order, so look at the values and not the position in the file.
   */
  private static final int LAYOUT_YOURLOCATIONCALLOUT = 226;

  /**
   * Value 227 is routed by (227 - 1) / 50 = 4 to bindGroupFive, like every id above 200.
   */
  private static final int LAYOUT_FRAGMENTWEBHEADER = 227;

  /**
   * Resource delete_account lacks the fragment_ prefix, so this constant is LAYOUT_DELETEACCOUNT
   * with 229. It does not clash with LAYOUT_FRAGMENTDELETEACCOUNT, which holds 47.
   */
  private static final int LAYOUT_DELETEACCOUNT = 229;

  /**
   * fragment_insurance at 230 is separate from fragment_insurance_details at 63. The two tags
   * differ by _details, and equality keeps them apart.
   */
  private static final int LAYOUT_FRAGMENTINSURANCE = 230;

  private static final int LAYOUT_LAYOUTINSURANCECARD = 231;

  private static final int LAYOUT_LAYOUTNOINSURANCE = 232;

  private static final int LAYOUT_LAYOUTLEVELTOOLBAR = 233;

  /**
   * Holds 228 although it is declared after 233. Only the value counts: (228 - 1) / 50 = 4 sends
   * it to bindGroupFive, where its case sits between the cases for 233 and 234.
   */
  private static final int LAYOUT_FRAGMENTBIKEPHOTO = 228;

  private static final int LAYOUT_FRAGMENTINFOPAGE = 234;

  /**
   * statistic_bar has no prefix, so its constant is just LAYOUT_STATISTICBAR.
   */
  private static final int LAYOUT_STATISTICBAR = 235;

  private static final int LAYOUT_LAYOUTLOCKCONFIRMATION = 236;

  private static final int LAYOUT_LAYOUTLOCKSTATUS = 237;

  /**
   * item_control_button and item_control_status take 238 and 239, away from the other
   * item_control_ ids at 128 to 130. The numbers follow no grouping by name.
   */
  private static final int LAYOUT_ITEMCONTROLBUTTON = 238;

  private static final int LAYOUT_ITEMCONTROLSTATUS = 239;

  private static final int LAYOUT_LAYOUTLOGOROW = 240;

  private static final int LAYOUT_LAYOUTRENEWALROW = 241;

  /**
   * 242 is the largest local id. Its INTERNAL_LAYOUT_ID_LOOKUP entry is put before those for 236
   * to 241, and the order of puts does not affect which value each key stores.
   */
  private static final int LAYOUT_WEEKLYREPORT = 242;

  // Maps resource layout ids to the local 1-based ids used by the bind groups below.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(226);

  static {
    // Each put maps an R.layout value to its local id. SparseIntArray keeps its keys sorted and
    // grows past the 226 it was created with, so the order of these calls matters only if two
    // calls repeat a key, in which case the later value wins.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_demo_warning, LAYOUT_ACTIVITYDEMOWARNING);
    // A resource that is not put here makes get return 0 in getDataBinder. That method then
    // returns null without ever reading the view's tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_no_internet_floatr, LAYOUT_ACTIVITYNOINTERNETFLOATR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_no_internet_micro_floatr, LAYOUT_ACTIVITYNOINTERNETMICROFLOATR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bike_callout, LAYOUT_BIKECALLOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bike_callout_short, LAYOUT_BIKECALLOUTSHORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bike_details_data_item, LAYOUT_BIKEDETAILSDATAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bike_details_not_logged_in, LAYOUT_BIKEDETAILSNOTLOGGEDIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bike_details_widget, LAYOUT_BIKEDETAILSWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bike_details_widget_no_internet, LAYOUT_BIKEDETAILSWIDGETNOINTERNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bike_form_image_row, LAYOUT_BIKEFORMIMAGEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.btn_google, LAYOUT_BTNGOOGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.buy_digital_lock_card, LAYOUT_BUYDIGITALLOCKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.connectivity_insurance_details_data_item, LAYOUT_CONNECTIVITYINSURANCEDETAILSDATAITEM);
    // fragment_about_your_bike and fragment_about_your_bike_card are separate keys, holding 15 and
    // 16. Both are routed to bindGroupOne.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_your_bike, LAYOUT_FRAGMENTABOUTYOURBIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_your_bike_card, LAYOUT_FRAGMENTABOUTYOURBIKECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_deleted, LAYOUT_FRAGMENTACCOUNTDELETED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activity_center, LAYOUT_FRAGMENTACTIVITYCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activity_center_webview, LAYOUT_FRAGMENTACTIVITYCENTERWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assistance, LAYOUT_FRAGMENTASSISTANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_battery_details, LAYOUT_FRAGMENTBATTERYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bike_controls, LAYOUT_FRAGMENTBIKECONTROLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bike_dashboard, LAYOUT_FRAGMENTBIKEDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bike_details_edit, LAYOUT_FRAGMENTBIKEDETAILSEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bike_imei_no_dashboard, LAYOUT_FRAGMENTBIKEIMEINODASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bike_in_use, LAYOUT_FRAGMENTBIKEINUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bike_pairing, LAYOUT_FRAGMENTBIKEPAIRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bike_registration, LAYOUT_FRAGMENTBIKEREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bike_switch, LAYOUT_FRAGMENTBIKESWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ble_onboarding, LAYOUT_FRAGMENTBLEONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bluetooth_connect, LAYOUT_FRAGMENTBLUETOOTHCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bluetooth_permission, LAYOUT_FRAGMENTBLUETOOTHPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bluetooth_search, LAYOUT_FRAGMENTBLUETOOTHSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bluetooth_search_success, LAYOUT_FRAGMENTBLUETOOTHSEARCHSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bluetooth_searching_error, LAYOUT_FRAGMENTBLUETOOTHSEARCHINGERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bluetooth_troubleshooting, LAYOUT_FRAGMENTBLUETOOTHTROUBLESHOOTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_capture_picture, LAYOUT_FRAGMENTCAPTUREPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cnt_email_sent_acknowledgement, LAYOUT_FRAGMENTCNTEMAILSENTACKNOWLEDGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cnt_login, LAYOUT_FRAGMENTCNTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cnt_reset, LAYOUT_FRAGMENTCNTRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_connectivity_details, LAYOUT_FRAGMENTCONNECTIVITYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_crash_detection, LAYOUT_FRAGMENTCRASHDETECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_custom_webview, LAYOUT_FRAGMENTCUSTOMWEBVIEW);
    // fragment_dashboard and activity_dashboard are separate entries, holding 44 and 1. Both are
    // bound in bindGroupOne, by DashboardBindingImpl and MainBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dealer, LAYOUT_FRAGMENTDEALER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dealers_map, LAYOUT_FRAGMENTDEALERSMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_account, LAYOUT_FRAGMENTDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_account_error, LAYOUT_FRAGMENTDELETEACCOUNTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_bike, LAYOUT_FRAGMENTDELETEBIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_digital_lock, LAYOUT_FRAGMENTDIGITALLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_disclaimer, LAYOUT_FRAGMENTDISCLAIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_disconnected_bike_alert, LAYOUT_FRAGMENTDISCONNECTEDBIKEALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_error, LAYOUT_FRAGMENTERROR);
    // fragment_frame and fragment_frame_input, at 54 and 55, are consecutive entries, and
    // fragment_frame_search_warning follows at 56. All three are handled in bindGroupTwo.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_frame, LAYOUT_FRAGMENTFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_frame_input, LAYOUT_FRAGMENTFRAMEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_frame_search_warning, LAYOUT_FRAGMENTFRAMESEARCHWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_friend_list, LAYOUT_FRAGMENTFRIENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_geofence_editor, LAYOUT_FRAGMENTGEOFENCEEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_geofences_card, LAYOUT_FRAGMENTGEOFENCESCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_geofences_map, LAYOUT_FRAGMENTGEOFENCESMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_health_statistic_dashboard, LAYOUT_FRAGMENTHEALTHSTATISTICDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_imei_error, LAYOUT_FRAGMENTIMEIERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_insurance_details, LAYOUT_FRAGMENTINSURANCEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invite_friend, LAYOUT_FRAGMENTINVITEFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_level_two_header, LAYOUT_FRAGMENTLEVELTWOHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loading, LAYOUT_FRAGMENTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loading_error, LAYOUT_FRAGMENTLOADINGERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_location_card, LAYOUT_FRAGMENTLOCATIONCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_location_history, LAYOUT_FRAGMENTLOCATIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_menu, LAYOUT_FRAGMENTLOGINMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_webview, LAYOUT_FRAGMENTLOGINWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_with, LAYOUT_FRAGMENTLOGINWITH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_with_email, LAYOUT_FRAGMENTLOGINWITHEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map_switcher, LAYOUT_FRAGMENTMAPSWITCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_add_picture, LAYOUT_FRAGMENTNEWADDPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_subscriptions_webview, LAYOUT_FRAGMENTNEWSUBSCRIPTIONSWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_version_available, LAYOUT_FRAGMENTNEWVERSIONAVAILABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_not_connected_bike_details, LAYOUT_FRAGMENTNOTCONNECTEDBIKEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_settings, LAYOUT_FRAGMENTNOTIFICATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_paywall, LAYOUT_FRAGMENTPAYWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_info_edit, LAYOUT_FRAGMENTPERSONALINFOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_police_report, LAYOUT_FRAGMENTPOLICEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy_agreement, LAYOUT_FRAGMENTPRIVACYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    // fragment_range at 85 is a separate key from item_range_map at 132 and layout_range_not_set
    // at 198. The three are routed to three different groups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_range, LAYOUT_FRAGMENTRANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_bike_imei_no, LAYOUT_FRAGMENTREGISTERBIKEIMEINO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_frame_only, LAYOUT_FRAGMENTREGISTERFRAMEONLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ride, LAYOUT_FRAGMENTRIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ride_battery, LAYOUT_FRAGMENTRIDEBATTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ride_details, LAYOUT_FRAGMENTRIDEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ride_in_progress, LAYOUT_FRAGMENTRIDEINPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ride_list, LAYOUT_FRAGMENTRIDELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ride_loading, LAYOUT_FRAGMENTRIDELOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ride_summary, LAYOUT_FRAGMENTRIDESUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ride_warning, LAYOUT_FRAGMENTRIDEWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ride_warning_box, LAYOUT_FRAGMENTRIDEWARNINGBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rides_card, LAYOUT_FRAGMENTRIDESCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_route_calendar, LAYOUT_FRAGMENTROUTECALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scanner, LAYOUT_FRAGMENTSCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_contact, LAYOUT_FRAGMENTSELECTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_send_theft_case, LAYOUT_FRAGMENTSENDTHEFTCASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_snap_picture, LAYOUT_FRAGMENTSNAPPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_statistic_details_chart, LAYOUT_FRAGMENTSTATISTICDETAILSCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_statistic_week_report, LAYOUT_FRAGMENTSTATISTICWEEKREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription_webview, LAYOUT_FRAGMENTSUBSCRIPTIONWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_theft_case_actions, LAYOUT_FRAGMENTTHEFTCASEACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_theft_case_cancel, LAYOUT_FRAGMENTTHEFTCASECANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_theft_case_cancelled, LAYOUT_FRAGMENTTHEFTCASECANCELLED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_theft_case_dashboard, LAYOUT_FRAGMENTTHEFTCASEDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_theft_case_on_boarding_start, LAYOUT_FRAGMENTTHEFTCASEONBOARDINGSTART);
    // fragment_branovo_bike_form is stored under LAYOUT_FRAGMENTTHEFTCASEBIKEFORM. A layoutId for
    // that resource therefore reaches local id 112 and then bindGroupThree, because (112 - 1) / 50
    // = 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_branovo_bike_form, LAYOUT_FRAGMENTTHEFTCASEBIKEFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_branovo_onboarding_overview, LAYOUT_FRAGMENTTHEFTCASEONBOARDINGOVERVIEW);
    // fragment_branovo_survey gets 114. The next line gives fragment_branovo_user_form 115, the
    // last of the branovo keys.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_branovo_survey, LAYOUT_FRAGMENTTHEFTCASESURVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_branovo_user_form, LAYOUT_FRAGMENTTHEFTCASEUSERFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_troubleshooting, LAYOUT_FRAGMENTTROUBLESHOOTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_troubleshooting_card, LAYOUT_FRAGMENTTROUBLESHOOTINGCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_troubleshooting_onboarding, LAYOUT_FRAGMENTTROUBLESHOOTINGONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ts_diagnosis_card, LAYOUT_FRAGMENTTSDIAGNOSISCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ts_issues, LAYOUT_FRAGMENTTSISSUES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_country_alert, LAYOUT_FRAGMENTUSERCOUNTRYALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_bike_profile, LAYOUT_FRAGMENTVIEWBIKEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_week_picker, LAYOUT_FRAGMENTWEEKPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome_page, LAYOUT_FRAGMENTWELCOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome_pages, LAYOUT_FRAGMENTWELCOMEPAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome_tour, LAYOUT_FRAGMENTWELCOMETOUR);
    // The item_ keys start here at 127 and run to 132.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bike_name, LAYOUT_ITEMBIKENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_control_digital_lock_big, LAYOUT_ITEMCONTROLDIGITALLOCKBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_control_digital_lock_small, LAYOUT_ITEMCONTROLDIGITALLOCKSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_control_motor, LAYOUT_ITEMCONTROLMOTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dealer_nearby, LAYOUT_ITEMDEALERNEARBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_range_map, LAYOUT_ITEMRANGEMAP);
    // The layout_ keys start here at 133 and run without a break to 218.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_api_error, LAYOUT_LAYOUTAPIERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_battery_statistic_marker_view, LAYOUT_LAYOUTBATTERYSTATISTICMARKERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bike_location_status, LAYOUT_LAYOUTBIKELOCATIONSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bike_on_off_card, LAYOUT_LAYOUTBIKEONOFFCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bike_registration_lottie_top_view, LAYOUT_LAYOUTBIKEREGISTRATIONLOTTIETOPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bike_registration_progress, LAYOUT_LAYOUTBIKEREGISTRATIONPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bike_switch_item_card, LAYOUT_LAYOUTBIKESWITCHITEMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bluetooth_onboarding_buttons, LAYOUT_LAYOUTBLUETOOTHONBOARDINGBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bullet_points_card, LAYOUT_LAYOUTBULLETPOINTSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_change_photo_options, LAYOUT_LAYOUTCHANGEPHOTOOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_color_picker, LAYOUT_LAYOUTCOLORPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_connectivity_details, LAYOUT_LAYOUTCONNECTIVITYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_crash_detection_switch, LAYOUT_LAYOUTCRASHDETECTIONSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_daily_bar_weekly_report, LAYOUT_LAYOUTDAILYBARWEEKLYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_day_bar_weekly_report, LAYOUT_LAYOUTDAYBARWEEKLYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dealer_info, LAYOUT_LAYOUTDEALERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dealer_info_card, LAYOUT_LAYOUTDEALERINFOCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dealer_information_data_item, LAYOUT_LAYOUTDEALERINFORMATIONDATAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_delete_friend_warning, LAYOUT_LAYOUTDELETEFRIENDWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_contact, LAYOUT_LAYOUTEMPTYCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_geofence_card, LAYOUT_LAYOUTEMPTYGEOFENCECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_rides_card, LAYOUT_LAYOUTEMPTYRIDESCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_error, LAYOUT_LAYOUTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_error_bike_registration, LAYOUT_LAYOUTERRORBIKEREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_floater_card, LAYOUT_LAYOUTFLOATERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_geofence_pager_item, LAYOUT_LAYOUTGEOFENCEPAGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header_title_subtitle, LAYOUT_LAYOUTHEADERTITLESUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header_title_subtitle_bike_registration_error, LAYOUT_LAYOUTHEADERTITLESUBTITLEBIKEREGISTRATIONERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_information_text, LAYOUT_LAYOUTINFORMATIONTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_information_text_with_title, LAYOUT_LAYOUTINFORMATIONTEXTWITHTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_insured_card, LAYOUT_LAYOUTINSUREDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_insured_is_cancelled_card, LAYOUT_LAYOUTINSUREDISCANCELLEDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_invite_url_container, LAYOUT_LAYOUTINVITEURLCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_activity_center_body, LAYOUT_LAYOUTITEMACTIVITYCENTERBODY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_activity_center_empty, LAYOUT_LAYOUTITEMACTIVITYCENTEREMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_contact, LAYOUT_LAYOUTITEMCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_friend, LAYOUT_LAYOUTITEMFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_geofence_card, LAYOUT_LAYOUTITEMGEOFENCECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_health_dashboard, LAYOUT_LAYOUTITEMHEALTHDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_location_history_filter_menu, LAYOUT_LAYOUTITEMLOCATIONHISTORYFILTERMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_location_onboarding_header, LAYOUT_LAYOUTITEMLOCATIONONBOARDINGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_location_onboarding_pager, LAYOUT_LAYOUTITEMLOCATIONONBOARDINGPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_map_type, LAYOUT_LAYOUTITEMMAPTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_pending_friend_request, LAYOUT_LAYOUTITEMPENDINGFRIENDREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_ride, LAYOUT_LAYOUTITEMRIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_ride_header, LAYOUT_LAYOUTITEMRIDEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_rides_card, LAYOUT_LAYOUTITEMRIDESCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_settings_header, LAYOUT_LAYOUTITEMSETTINGSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_settings_row, LAYOUT_LAYOUTITEMSETTINGSROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_status_bar, LAYOUT_LAYOUTITEMSTATUSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_ts_onboarding_pager, LAYOUT_LAYOUTITEMTSONBOARDINGPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_linked_dealer_more_info_card, LAYOUT_LAYOUTLINKEDDEALERMOREINFOCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loading_progessbar, LAYOUT_LAYOUTLOADINGPROGESSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_location_history_empty_card, LAYOUT_LAYOUTLOCATIONHISTORYEMPTYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_location_history_filter_menu, LAYOUT_LAYOUTLOCATIONHISTORYFILTERMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_location_history_onboarding, LAYOUT_LAYOUTLOCATIONHISTORYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_location_on_boarding, LAYOUT_LAYOUTLOCATIONONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_lock_image_holder, LAYOUT_LAYOUTLOCKIMAGEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_login_header, LAYOUT_LAYOUTLOGINHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_map_container_history_dealer, LAYOUT_LAYOUTMAPCONTAINERHISTORYDEALER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_micro_floatr, LAYOUT_LAYOUTMICROFLOATR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_microfloater_card, LAYOUT_LAYOUTMICROFLOATERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_notification_settings_body, LAYOUT_LAYOUTNOTIFICATIONSETTINGSBODY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pick_a_dealer, LAYOUT_LAYOUTPICKADEALER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_picked_dealer_card, LAYOUT_LAYOUTPICKEDDEALERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_range_not_set, LAYOUT_LAYOUTRANGENOTSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ride_type_indicator_holder, LAYOUT_LAYOUTRIDETYPEINDICATORHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ride_type_weekly_report, LAYOUT_LAYOUTRIDETYPEWEEKLYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_select_contact_card, LAYOUT_LAYOUTSELECTCONTACTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_select_own_contact, LAYOUT_LAYOUTSELECTOWNCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_stat_holder_card_weekly_report, LAYOUT_LAYOUTSTATHOLDERCARDWEEKLYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_statistic_details_info, LAYOUT_LAYOUTSTATISTICDETAILSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_statistic_header, LAYOUT_LAYOUTSTATISTICHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_statistic_marker_view, LAYOUT_LAYOUTSTATISTICMARKERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_statistic_weekly_report, LAYOUT_LAYOUTSTATISTICWEEKLYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_stats_box, LAYOUT_LAYOUTSTATSBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sub_header_with_line, LAYOUT_LAYOUTSUBHEADERWITHLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_subscription_image_holder, LAYOUT_LAYOUTSUBSCRIPTIONIMAGEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_text_label, LAYOUT_LAYOUTTEXTLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_theft_image_holder, LAYOUT_LAYOUTTHEFTIMAGEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_timeline, LAYOUT_LAYOUTTIMELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tip_weekly_report, LAYOUT_LAYOUTTIPWEEKLYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_troubleshoot_item, LAYOUT_LAYOUTTROUBLESHOOTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ts_issue_page, LAYOUT_LAYOUTTSISSUEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_warning_ride, LAYOUT_LAYOUTWARNINGRIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_week_picker_item, LAYOUT_LAYOUTWEEKPICKERITEM);
    // level_template gets 219 and the no_internet_ keys follow at 220 and 221. All of these route
    // to bindGroupFive.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.level_template, LAYOUT_LEVELTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_internet_micro_floatr, LAYOUT_NOINTERNETMICROFLOATR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_internet_pict_floatr, LAYOUT_NOINTERNETPICTFLOATR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_subscription_card, LAYOUT_NOSUBSCRIPTIONCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ride_overview_data_item, LAYOUT_RIDEOVERVIEWDATAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ride_settings_button, LAYOUT_RIDESETTINGSBUTTON);
    // row_identifier gets 225, and its case builds FragmentInputBindingImpl. fragment_frame_input
    // at 55 builds FragmentFrameInputBindingImpl instead.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_identifier, LAYOUT_ROWIDENTIFIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.your_location_callout, LAYOUT_YOURLOCATIONCALLOUT);
    // From here the values are 227 and above and are not put in numeric order: 228 is put after
    // 233, and 242 before 236. The table sorts by key anyway, and the keys are R.layout values,
    // not these ids.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_header, LAYOUT_FRAGMENTWEBHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delete_account, LAYOUT_DELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_insurance, LAYOUT_FRAGMENTINSURANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_insurance_card, LAYOUT_LAYOUTINSURANCECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_insurance, LAYOUT_LAYOUTNOINSURANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_level_toolbar, LAYOUT_LAYOUTLEVELTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bike_photo, LAYOUT_FRAGMENTBIKEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_info_page, LAYOUT_FRAGMENTINFOPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.statistic_bar, LAYOUT_STATISTICBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weekly_report, LAYOUT_WEEKLYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_lock_confirmation, LAYOUT_LAYOUTLOCKCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_lock_status, LAYOUT_LAYOUTLOCKSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_control_button, LAYOUT_ITEMCONTROLBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_control_status, LAYOUT_ITEMCONTROLSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_logo_row, LAYOUT_LAYOUTLOGOROW);
    // Last put. After this block the table is only read, by both getDataBinder overloads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_renewal_row, LAYOUT_LAYOUTRENEWALROW);
  }

  /**
   * Handles local ids 1 to 50. The caller has already checked that the tag is not null. Each case
   * accepts exactly one tag string and builds its binding from the same component and view. Any
   * other tag throws instead of trying another case.
   */
  private final ViewDataBinding bindGroupOne(DataBindingComponent component, View view, int localizedLayoutId,
      Object tag) {
    // The switch is on the local id, so the tag only confirms that the view came from the expected
    // resource. The tag never chooses the case.
    switch(localizedLayoutId) {
      // Reached for activity_dashboard, id 1, since (1 - 1) / 50 = 0. Every case repeats the same
      // three steps: compare the tag, construct the binding, or throw with the received tag.
      case  LAYOUT_ACTIVITYDASHBOARD: {
        // Calling equals on the literal lets the tag be any Object. A tag that is not a String is
        // never equal and goes to the throw. A null tag cannot arrive, because getDataBinder
        // rejects it first.
        if ("layout/activity_dashboard_0".equals(tag)) {
          // component is whatever the caller of getDataBinder passed. This class hands it to the
          // constructor without checking it.
          return new MainBinding(component, view);
        }
        // The message names the expected resource and appends the actual tag through string
        // concatenation. For example, a view tagged layout/fragment_dashboard_0 that reaches this
        // case reports Received: layout/fragment_dashboard_0.
        throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
      }
      // Id 2, activity_demo_warning. The binding it builds is ProfileDetailsBinding, not a class
      // named after the resource.
      case  LAYOUT_ACTIVITYDEMOWARNING: {
        if ("layout/activity_demo_warning_0".equals(tag)) {
          return new ProfileDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_demo_warning is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOINTERNETFLOATR: {
        if ("layout/activity_no_internet_floatr_0".equals(tag)) {
          return new NoInternetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_no_internet_floatr is invalid. Received: " + tag);
      }
      // Id 4 builds NoInternetMicroBinding. The similarly named no_internet_micro_floatr at 220 is
      // handled in bindGroupFive by another class.
      case  LAYOUT_ACTIVITYNOINTERNETMICROFLOATR: {
        if ("layout/activity_no_internet_micro_floatr_0".equals(tag)) {
          return new NoInternetMicroBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_no_internet_micro_floatr is invalid. Received: " + tag);
      }
      case  LAYOUT_BIKECALLOUT: {
        if ("layout/bike_callout_0".equals(tag)) {
          return new InfoRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bike_callout is invalid. Received: " + tag);
      }
      case  LAYOUT_BIKECALLOUTSHORT: {
        if ("layout/bike_callout_short_0".equals(tag)) {
          return new SingleTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for bike_callout_short is invalid. Received: " + tag);
      }
      case  LAYOUT_BIKEDETAILSDATAITEM: {
        if ("layout/bike_details_data_item_0".equals(tag)) {
          return new ViewTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bike_details_data_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BIKEDETAILSNOTLOGGEDIN: {
        if ("layout/bike_details_not_logged_in_0".equals(tag)) {
          return new BikeDetailsNotLoggedInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bike_details_not_logged_in is invalid. Received: " + tag);
      }
      // Id 9 builds BikeDetailsCardBindingImpl for the plain widget. The no_internet variant in
      // the next case builds its own class, so the two tags must not be swapped.
      case  LAYOUT_BIKEDETAILSWIDGET: {
        if ("layout/bike_details_widget_0".equals(tag)) {
          return new BikeDetailsCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bike_details_widget is invalid. Received: " + tag);
      }
      case  LAYOUT_BIKEDETAILSWIDGETNOINTERNET: {
        if ("layout/bike_details_widget_no_internet_0".equals(tag)) {
          return new BikeDetailsWidgetNoInternetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bike_details_widget_no_internet is invalid. Received: " + tag);
      }
      case  LAYOUT_BIKEFORMIMAGEROW: {
        if ("layout/bike_form_image_row_0".equals(tag)) {
          return new BikeImageCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bike_form_image_row is invalid. Received: " + tag);
      }
      case  LAYOUT_BTNGOOGLE: {
        if ("layout/btn_google_0".equals(tag)) {
          return new ClickableCardBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for btn_google is invalid. Received: " + tag);
      }
      // Id 13 builds CardTextBinding5. CardTextBinding3 and CardTextBinding4 belong to 135 and
      // 162, in later groups.
      case  LAYOUT_BUYDIGITALLOCKCARD: {
        if ("layout/buy_digital_lock_card_0".equals(tag)) {
          return new CardTextBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for buy_digital_lock_card is invalid. Received: " + tag);
      }
      case  LAYOUT_CONNECTIVITYINSURANCEDETAILSDATAITEM: {
        if ("layout/connectivity_insurance_details_data_item_0".equals(tag)) {
          return new ConnectivityInsuranceDetailsDataItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for connectivity_insurance_details_data_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTABOUTYOURBIKE: {
        if ("layout/fragment_about_your_bike_0".equals(tag)) {
          return new FragmentAboutYourBikeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_your_bike is invalid. Received: " + tag);
      }
      // Id 16, the _card variant, builds CardItemBindingImpl. The case above, for 15, builds
      // FragmentAboutYourBikeBindingImpl.
      case  LAYOUT_FRAGMENTABOUTYOURBIKECARD: {
        if ("layout/fragment_about_your_bike_card_0".equals(tag)) {
          return new CardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_your_bike_card is invalid. Received: " + tag);
      }
      // Id 17 builds FragmentBikeStatusBinding for fragment_account_deleted. Keep the literal and
      // the error message in step if the resource is renamed.
      case  LAYOUT_FRAGMENTACCOUNTDELETED: {
        if ("layout/fragment_account_deleted_0".equals(tag)) {
          return new FragmentBikeStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_deleted is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACTIVITYCENTER: {
        if ("layout/fragment_activity_center_0".equals(tag)) {
          return new ActivityCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activity_center is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACTIVITYCENTERWEBVIEW: {
        if ("layout/fragment_activity_center_webview_0".equals(tag)) {
          return new ContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activity_center_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTASSISTANCE: {
        if ("layout/fragment_assistance_0".equals(tag)) {
          return new FragmentAssistanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_assistance is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBATTERYDETAILS: {
        if ("layout/fragment_battery_details_0".equals(tag)) {
          return new BatteryStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_battery_details is invalid. Received: " + tag);
      }
      // Id 22, fragment_bike_controls, builds DigitalLockBindingImpl. The digital lock resource at
      // 50 has its own class further down this switch.
      case  LAYOUT_FRAGMENTBIKECONTROLS: {
        if ("layout/fragment_bike_controls_0".equals(tag)) {
          return new DigitalLockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bike_controls is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBIKEDASHBOARD: {
        if ("layout/fragment_bike_dashboard_0".equals(tag)) {
          return new HomeLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bike_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBIKEDETAILSEDIT: {
        if ("layout/fragment_bike_details_edit_0".equals(tag)) {
          return new BikeDetailsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bike_details_edit is invalid. Received: " + tag);
      }
      // Id 25, fragment_bike_imei_no_dashboard, builds BikeRegistrationScreenBinding.
      // fragment_register_bike_imei_no at 86 builds BikeRegistrationBinding5 in bindGroupTwo.
      case  LAYOUT_FRAGMENTBIKEIMEINODASHBOARD: {
        if ("layout/fragment_bike_imei_no_dashboard_0".equals(tag)) {
          return new BikeRegistrationScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bike_imei_no_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBIKEINUSE: {
        if ("layout/fragment_bike_in_use_0".equals(tag)) {
          return new PageLevelTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bike_in_use is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBIKEPAIRING: {
        if ("layout/fragment_bike_pairing_0".equals(tag)) {
          return new ProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bike_pairing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBIKEREGISTRATION: {
        if ("layout/fragment_bike_registration_0".equals(tag)) {
          return new BikeRegistrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bike_registration is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBIKESWITCH: {
        if ("layout/fragment_bike_switch_0".equals(tag)) {
          return new RecyclerHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bike_switch is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBLEONBOARDING: {
        if ("layout/fragment_ble_onboarding_0".equals(tag)) {
          return new FragmentContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ble_onboarding is invalid. Received: " + tag);
      }
      // Id 31 builds BikeRegistrationBinding4. It is one of five numbered BikeRegistrationBinding
      // classes spread over bindGroupOne and bindGroupTwo.
      case  LAYOUT_FRAGMENTBLUETOOTHCONNECT: {
        if ("layout/fragment_bluetooth_connect_0".equals(tag)) {
          return new BikeRegistrationBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bluetooth_connect is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBLUETOOTHPERMISSION: {
        if ("layout/fragment_bluetooth_permission_0".equals(tag)) {
          return new HeaderOnboardingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bluetooth_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBLUETOOTHSEARCH: {
        if ("layout/fragment_bluetooth_search_0".equals(tag)) {
          return new HeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bluetooth_search is invalid. Received: " + tag);
      }
      // Ids 34 and 36 build BluetoothOnboardingBinding and BluetoothOnboardingBinding2. The case
      // for 35 between them builds a different class.
      case  LAYOUT_FRAGMENTBLUETOOTHSEARCHSUCCESS: {
        if ("layout/fragment_bluetooth_search_success_0".equals(tag)) {
          return new BluetoothOnboardingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bluetooth_search_success is invalid. Received: " + tag);
      }
      // Id 35 builds LottieItemBinding2Impl. The resource name says searching, not search, and the
      // tag copies that spelling.
      case  LAYOUT_FRAGMENTBLUETOOTHSEARCHINGERROR: {
        if ("layout/fragment_bluetooth_searching_error_0".equals(tag)) {
          return new LottieItemBinding2Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bluetooth_searching_error is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBLUETOOTHTROUBLESHOOTING: {
        if ("layout/fragment_bluetooth_troubleshooting_0".equals(tag)) {
          return new BluetoothOnboardingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bluetooth_troubleshooting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAPTUREPICTURE: {
        if ("layout/fragment_capture_picture_0".equals(tag)) {
          return new LevelTwoFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_capture_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCNTEMAILSENTACKNOWLEDGEMENT: {
        if ("layout/fragment_cnt_email_sent_acknowledgement_0".equals(tag)) {
          return new LoginFormBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cnt_email_sent_acknowledgement is invalid. Received: " + tag);
      }
      // Ids 38 to 40 keep the cnt segment in their tags. The case for 39 builds LoginBinding.
      case  LAYOUT_FRAGMENTCNTLOGIN: {
        if ("layout/fragment_cnt_login_0".equals(tag)) {
          return new LoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cnt_login is invalid. Received: " + tag);
      }
      // Id 40 builds ButtonCardBinding2, while fragment_error at 53 builds ButtonCardBindingImpl.
      case  LAYOUT_FRAGMENTCNTRESET: {
        if ("layout/fragment_cnt_reset_0".equals(tag)) {
          return new ButtonCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cnt_reset is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONNECTIVITYDETAILS: {
        if ("layout/fragment_connectivity_details_0".equals(tag)) {
          return new SubscriptionDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_connectivity_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCRASHDETECTION: {
        if ("layout/fragment_crash_detection_0".equals(tag)) {
          return new ContentPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_crash_detection is invalid. Received: " + tag);
      }
      // Id 43 builds FragmentWebHostBinding. The resource is fragment_custom_webview, and the tag
      // must keep webview as one word.
      case  LAYOUT_FRAGMENTCUSTOMWEBVIEW: {
        if ("layout/fragment_custom_webview_0".equals(tag)) {
          return new FragmentWebHostBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_custom_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDASHBOARD: {
        if ("layout/fragment_dashboard_0".equals(tag)) {
          return new DashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEALER: {
        if ("layout/fragment_dealer_0".equals(tag)) {
          return new DealerSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dealer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEALERSMAP: {
        if ("layout/fragment_dealers_map_0".equals(tag)) {
          return new MapItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dealers_map is invalid. Received: " + tag);
      }
      // Id 47 builds LevelTwoContentBinding for fragment_delete_account. The resource
      // delete_account at 229 has its own class in bindGroupFive.
      case  LAYOUT_FRAGMENTDELETEACCOUNT: {
        if ("layout/fragment_delete_account_0".equals(tag)) {
          return new LevelTwoContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDELETEACCOUNTERROR: {
        if ("layout/fragment_delete_account_error_0".equals(tag)) {
          return new FragmentDeleteAccountErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_account_error is invalid. Received: " + tag);
      }
      // Id 49, fragment_delete_bike, builds FragmentDeleteAccountBindingImpl, while the case for
      // fragment_delete_account above builds LevelTwoContentBinding.
      case  LAYOUT_FRAGMENTDELETEBIKE: {
        if ("layout/fragment_delete_bike_0".equals(tag)) {
          return new FragmentDeleteAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_bike is invalid. Received: " + tag);
      }
      // Id 50 is the last case of this group, since (50 - 1) / 50 = 0 still lands here.
      case  LAYOUT_FRAGMENTDIGITALLOCK: {
        if ("layout/fragment_digital_lock_0".equals(tag)) {
          return new FragmentDigitalLockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_digital_lock is invalid. Received: " + tag);
      }
    }
    // Reached only for a local id that has no case in this switch. getDataBinder passes this null
    // back to its own caller.
    return null;
  }

  /**
   * Handles local ids 51 to 100, reached when (localId - 1) / 50 = 1. It keeps the same contract
   * as bindGroupOne: one fixed tag per case, an IllegalArgumentException on a mismatch, and null
   * for an id with no case.
   */
  private final ViewDataBinding bindGroupTwo(DataBindingComponent component, View view, int localizedLayoutId,
      Object tag) {
    switch(localizedLayoutId) {
      // Id 51 is the first case here, since (51 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTDISCLAIMER: {
        if ("layout/fragment_disclaimer_0".equals(tag)) {
          return new WebContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_disclaimer is invalid. Received: " + tag);
      }
      // Id 52 builds ActionButtonBindingImpl, with a singular name. ActionButtonsBinding, built
      // for id 75 below, is a different class.
      case  LAYOUT_FRAGMENTDISCONNECTEDBIKEALERT: {
        if ("layout/fragment_disconnected_bike_alert_0".equals(tag)) {
          return new ActionButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_disconnected_bike_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTERROR: {
        if ("layout/fragment_error_0".equals(tag)) {
          return new ButtonCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_error is invalid. Received: " + tag);
      }
      // Id 54, fragment_frame, builds BikeRegistrationBinding, the only one of that family without
      // a number or Impl suffix.
      case  LAYOUT_FRAGMENTFRAME: {
        if ("layout/fragment_frame_0".equals(tag)) {
          return new BikeRegistrationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_frame is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFRAMEINPUT: {
        if ("layout/fragment_frame_input_0".equals(tag)) {
          return new FragmentFrameInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_frame_input is invalid. Received: " + tag);
      }
      // Id 56 builds BikeRegistrationBinding3 for fragment_frame_search_warning.
      case  LAYOUT_FRAGMENTFRAMESEARCHWARNING: {
        if ("layout/fragment_frame_search_warning_0".equals(tag)) {
          return new BikeRegistrationBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_frame_search_warning is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFRIENDLIST: {
        if ("layout/fragment_friend_list_0".equals(tag)) {
          return new LevelTwoFriendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_friend_list is invalid. Received: " + tag);
      }
      // Id 58 builds FloaterCardBinding2. FloaterCardBinding without the 2 is built for
      // fragment_ride_in_progress at 91.
      case  LAYOUT_FRAGMENTGEOFENCEEDITOR: {
        if ("layout/fragment_geofence_editor_0".equals(tag)) {
          return new FloaterCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_geofence_editor is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGEOFENCESCARD: {
        if ("layout/fragment_geofences_card_0".equals(tag)) {
          return new EmptyStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_geofences_card is invalid. Received: " + tag);
      }
      // Id 60 builds MicrofloaterGeofenceBinding for fragment_geofences_map.
      case  LAYOUT_FRAGMENTGEOFENCESMAP: {
        if ("layout/fragment_geofences_map_0".equals(tag)) {
          return new MicrofloaterGeofenceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_geofences_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHEALTHSTATISTICDASHBOARD: {
        if ("layout/fragment_health_statistic_dashboard_0".equals(tag)) {
          return new RecyclerListBinding2Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_health_statistic_dashboard is invalid. Received: " + tag);
      }
      // Id 62, fragment_imei_error, builds BikeRegistrationBinding6.
      case  LAYOUT_FRAGMENTIMEIERROR: {
        if ("layout/fragment_imei_error_0".equals(tag)) {
          return new BikeRegistrationBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_imei_error is invalid. Received: " + tag);
      }
      // Id 63 builds BikeSubscriptionBinding for fragment_insurance_details.
      case  LAYOUT_FRAGMENTINSURANCEDETAILS: {
        if ("layout/fragment_insurance_details_0".equals(tag)) {
          return new BikeSubscriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_insurance_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVITEFRIEND: {
        if ("layout/fragment_invite_friend_0".equals(tag)) {
          return new BikeInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invite_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLEVELTWOHEADER: {
        if ("layout/fragment_level_two_header_0".equals(tag)) {
          return new ActionPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_level_two_header is invalid. Received: " + tag);
      }
      // Id 66 builds LoadingOverlayBinding, the same class that bindGroupFour builds for id 185.
      case  LAYOUT_FRAGMENTLOADING: {
        if ("layout/fragment_loading_0".equals(tag)) {
          return new LoadingOverlayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_loading is invalid. Received: " + tag);
      }
      // Id 67, fragment_loading_error, builds ApiErrorBinding, whereas layout_api_error at 133
      // builds TheftNoteBinding.
      case  LAYOUT_FRAGMENTLOADINGERROR: {
        if ("layout/fragment_loading_error_0".equals(tag)) {
          return new ApiErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_loading_error is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOCATIONCARD: {
        if ("layout/fragment_location_card_0".equals(tag)) {
          return new BikeLocationMapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location_card is invalid. Received: " + tag);
      }
      // Id 69 builds FragmentMapBindingImpl for fragment_location_history.
      case  LAYOUT_FRAGMENTLOCATIONHISTORY: {
        if ("layout/fragment_location_history_0".equals(tag)) {
          return new FragmentMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINMENU: {
        if ("layout/fragment_login_menu_0".equals(tag)) {
          return new FragmentLoginMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINWEBVIEW: {
        if ("layout/fragment_login_webview_0".equals(tag)) {
          return new FragmentLoginWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_webview is invalid. Received: " + tag);
      }
      // Id 72 builds SignUpBindingImpl for fragment_login_with. The _email variant at 73 follows
      // with its own tag.
      case  LAYOUT_FRAGMENTLOGINWITH: {
        if ("layout/fragment_login_with_0".equals(tag)) {
          return new SignUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_with is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINWITHEMAIL: {
        if ("layout/fragment_login_with_email_0".equals(tag)) {
          return new FormScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_with_email is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAPSWITCHER: {
        if ("layout/fragment_map_switcher_0".equals(tag)) {
          return new MapTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_map_switcher is invalid. Received: " + tag);
      }
      // Id 75 builds ActionButtonsBinding. The case for layout_delete_friend_warning in
      // bindGroupFour builds the same class from a different tag.
      case  LAYOUT_FRAGMENTNEWADDPICTURE: {
        if ("layout/fragment_new_add_picture_0".equals(tag)) {
          return new ActionButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_add_picture is invalid. Received: " + tag);
      }
      // Id 76 has subscriptions in the plural in its resource name. fragment_subscription_webview
      // at 106 is singular and builds WebPageBindingImpl.
      case  LAYOUT_FRAGMENTNEWSUBSCRIPTIONSWEBVIEW: {
        if ("layout/fragment_new_subscriptions_webview_0".equals(tag)) {
          return new FragmentSubscriptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_subscriptions_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWVERSIONAVAILABLE: {
        if ("layout/fragment_new_version_available_0".equals(tag)) {
          return new ButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_version_available is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTCONNECTEDBIKEDETAILS: {
        if ("layout/fragment_not_connected_bike_details_0".equals(tag)) {
          return new BikeCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_not_connected_bike_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATIONSETTINGS: {
        if ("layout/fragment_notification_settings_0".equals(tag)) {
          return new ListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYWALL: {
        if ("layout/fragment_paywall_0".equals(tag)) {
          return new VehicleDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_paywall is invalid. Received: " + tag);
      }
      // Id 81 builds CountryPickerBindingImpl. fragment_user_country_alert at 121 builds
      // FragmentCountryPickerBindingImpl.
      case  LAYOUT_FRAGMENTPERSONALINFOEDIT: {
        if ("layout/fragment_personal_info_edit_0".equals(tag)) {
          return new CountryPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_info_edit is invalid. Received: " + tag);
      }
      // Id 82 builds BranoVoDetailBinding2 for fragment_police_report.
      case  LAYOUT_FRAGMENTPOLICEREPORT: {
        if ("layout/fragment_police_report_0".equals(tag)) {
          return new BranoVoDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_police_report is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRIVACYAGREEMENT: {
        if ("layout/fragment_privacy_agreement_0".equals(tag)) {
          return new SelectionButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_privacy_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new ScrollDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      // Id 85 builds RangeItemBinding for fragment_range.
      case  LAYOUT_FRAGMENTRANGE: {
        if ("layout/fragment_range_0".equals(tag)) {
          return new RangeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_range is invalid. Received: " + tag);
      }
      // Id 86 builds BikeRegistrationBinding5. fragment_bike_imei_no_dashboard at 25 builds
      // BikeRegistrationScreenBinding.
      case  LAYOUT_FRAGMENTREGISTERBIKEIMEINO: {
        if ("layout/fragment_register_bike_imei_no_0".equals(tag)) {
          return new BikeRegistrationBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register_bike_imei_no is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTERFRAMEONLY: {
        if ("layout/fragment_register_frame_only_0".equals(tag)) {
          return new SwitchItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register_frame_only is invalid. Received: " + tag);
      }
      // Id 88 builds MapFloaterBinding for fragment_ride. It is the first of the ride cases that
      // run to 97.
      case  LAYOUT_FRAGMENTRIDE: {
        if ("layout/fragment_ride_0".equals(tag)) {
          return new MapFloaterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ride is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRIDEBATTERY: {
        if ("layout/fragment_ride_battery_0".equals(tag)) {
          return new StatisticsDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ride_battery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRIDEDETAILS: {
        if ("layout/fragment_ride_details_0".equals(tag)) {
          return new RideDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ride_details is invalid. Received: " + tag);
      }
      // Id 91 builds FloaterCardBinding for fragment_ride_in_progress.
      case  LAYOUT_FRAGMENTRIDEINPROGRESS: {
        if ("layout/fragment_ride_in_progress_0".equals(tag)) {
          return new FloaterCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ride_in_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRIDELIST: {
        if ("layout/fragment_ride_list_0".equals(tag)) {
          return new RideListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ride_list is invalid. Received: " + tag);
      }
      // Id 93 builds ProgressOverlayBinding for fragment_ride_loading.
      case  LAYOUT_FRAGMENTRIDELOADING: {
        if ("layout/fragment_ride_loading_0".equals(tag)) {
          return new ProgressOverlayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ride_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRIDESUMMARY: {
        if ("layout/fragment_ride_summary_0".equals(tag)) {
          return new DetailPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ride_summary is invalid. Received: " + tag);
      }
      // Id 95, fragment_ride_warning, builds FragmentDetailsBindingImpl. The _box resource at 96
      // builds RideWarningBoxBindingImpl.
      case  LAYOUT_FRAGMENTRIDEWARNING: {
        if ("layout/fragment_ride_warning_0".equals(tag)) {
          return new FragmentDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ride_warning is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRIDEWARNINGBOX: {
        if ("layout/fragment_ride_warning_box_0".equals(tag)) {
          return new RideWarningBoxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ride_warning_box is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRIDESCARD: {
        if ("layout/fragment_rides_card_0".equals(tag)) {
          return new FragmentRidesCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rides_card is invalid. Received: " + tag);
      }
      // Id 98 builds DatePickerBindingImpl for fragment_route_calendar.
      case  LAYOUT_FRAGMENTROUTECALENDAR: {
        if ("layout/fragment_route_calendar_0".equals(tag)) {
          return new DatePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_route_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCANNER: {
        if ("layout/fragment_scanner_0".equals(tag)) {
          return new ScannerScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scanner is invalid. Received: " + tag);
      }
      // Id 100 is the last case here, since (100 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTSELECTCONTACT: {
        if ("layout/fragment_select_contact_0".equals(tag)) {
          return new FragmentSelectContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_contact is invalid. Received: " + tag);
      }
    }
    // Returns null for a local id with no case in this group. The routing sends only 51 to 100
    // here.
    return null;
  }

  /**
   * Handles local ids 101 to 150, where (localId - 1) / 50 = 2. Besides the fragment_ resources
   * from 101 to 126, it holds the item_ ids and the first layout_ ids, up to
   * layout_dealer_information_data_item.
   */
  private final ViewDataBinding bindGroupThree(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Id 101 builds CardDetailBindingImpl, which is also built in bindGroupFive for
      // layout_stat_holder_card_weekly_report at 203.
      case  LAYOUT_FRAGMENTSENDTHEFTCASE: {
        if ("layout/fragment_send_theft_case_0".equals(tag)) {
          return new CardDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_send_theft_case is invalid. Received: " + tag);
      }
      // Id 102, fragment_settings, builds BikeFragmentBindingImpl.
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new BikeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSNAPPICTURE: {
        if ("layout/fragment_snap_picture_0".equals(tag)) {
          return new BikeRegistrationButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_snap_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTATISTICDETAILSCHART: {
        if ("layout/fragment_statistic_details_chart_0".equals(tag)) {
          return new BikeChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_statistic_details_chart is invalid. Received: " + tag);
      }
      // Id 105 builds DrivingReportFragmentBinding for fragment_statistic_week_report.
      case  LAYOUT_FRAGMENTSTATISTICWEEKREPORT: {
        if ("layout/fragment_statistic_week_report_0".equals(tag)) {
          return new DrivingReportFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_statistic_week_report is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBSCRIPTIONWEBVIEW: {
        if ("layout/fragment_subscription_webview_0".equals(tag)) {
          return new WebPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_webview is invalid. Received: " + tag);
      }
      // Id 107 is the first of the theft case cases. Its tag keeps theft_case with the underscore.
      case  LAYOUT_FRAGMENTTHEFTCASEACTIONS: {
        if ("layout/fragment_theft_case_actions_0".equals(tag)) {
          return new TheftActionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_theft_case_actions is invalid. Received: " + tag);
      }
      // Id 108, fragment_theft_case_cancel, builds BikeListItemBinding2. The cancelled resource at
      // 109 differs by the letters ed and builds FragmentTheftCaseCancelledBindingImpl.
      case  LAYOUT_FRAGMENTTHEFTCASECANCEL: {
        if ("layout/fragment_theft_case_cancel_0".equals(tag)) {
          return new BikeListItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_theft_case_cancel is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTHEFTCASECANCELLED: {
        if ("layout/fragment_theft_case_cancelled_0".equals(tag)) {
          return new FragmentTheftCaseCancelledBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_theft_case_cancelled is invalid. Received: " + tag);
      }
      // Id 110 builds BranoVoBinding2 for fragment_theft_case_dashboard.
      case  LAYOUT_FRAGMENTTHEFTCASEDASHBOARD: {
        if ("layout/fragment_theft_case_dashboard_0".equals(tag)) {
          return new BranoVoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_theft_case_dashboard is invalid. Received: " + tag);
      }
      // The tag for id 111 spells on_boarding with an underscore, unlike the onboarding in
      // fragment_branovo_onboarding_overview at 113.
      case  LAYOUT_FRAGMENTTHEFTCASEONBOARDINGSTART: {
        if ("layout/fragment_theft_case_on_boarding_start_0".equals(tag)) {
          return new ScrollBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_theft_case_on_boarding_start is invalid. Received: " + tag);
      }
      // This tag uses branovo without an underscore, matching fragment_branovo_bike_form. The
      // neighbouring fragment_theft_case_ tags have one. Each string must follow its own resource
      // name letter for letter.
      case  LAYOUT_FRAGMENTTHEFTCASEBIKEFORM: {
        if ("layout/fragment_branovo_bike_form_0".equals(tag)) {
          return new BikeDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_branovo_bike_form is invalid. Received: " + tag);
      }
      // Id 113 builds BikeDetailBinding3Impl. BikeDetailBinding2 goes to 112, just above.
      case  LAYOUT_FRAGMENTTHEFTCASEONBOARDINGOVERVIEW: {
        if ("layout/fragment_branovo_onboarding_overview_0".equals(tag)) {
          return new BikeDetailBinding3Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_branovo_onboarding_overview is invalid. Received: " + tag);
      }
      // Id 114 builds ReportReasonBinding for fragment_branovo_survey.
      case  LAYOUT_FRAGMENTTHEFTCASESURVEY: {
        if ("layout/fragment_branovo_survey_0".equals(tag)) {
          return new ReportReasonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_branovo_survey is invalid. Received: " + tag);
      }
      // Id 115 builds ContactFormBinding for fragment_branovo_user_form.
      case  LAYOUT_FRAGMENTTHEFTCASEUSERFORM: {
        if ("layout/fragment_branovo_user_form_0".equals(tag)) {
          return new ContactFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_branovo_user_form is invalid. Received: " + tag);
      }
      // Id 116, fragment_troubleshooting, builds BikeActionsBinding.
      case  LAYOUT_FRAGMENTTROUBLESHOOTING: {
        if ("layout/fragment_troubleshooting_0".equals(tag)) {
          return new BikeActionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_troubleshooting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTROUBLESHOOTINGCARD: {
        if ("layout/fragment_troubleshooting_card_0".equals(tag)) {
          return new ItemCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_troubleshooting_card is invalid. Received: " + tag);
      }
      // Id 118 builds OnboardingScreenBindingImpl for fragment_troubleshooting_onboarding.
      case  LAYOUT_FRAGMENTTROUBLESHOOTINGONBOARDING: {
        if ("layout/fragment_troubleshooting_onboarding_0".equals(tag)) {
          return new OnboardingScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_troubleshooting_onboarding is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTSDIAGNOSISCARD: {
        if ("layout/fragment_ts_diagnosis_card_0".equals(tag)) {
          return new DiagnosisCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ts_diagnosis_card is invalid. Received: " + tag);
      }
      // Id 120, fragment_ts_issues, builds OnboardingPagerBinding. OnboardingPagerBinding2 belongs
      // to layout_location_on_boarding at 189.
      case  LAYOUT_FRAGMENTTSISSUES: {
        if ("layout/fragment_ts_issues_0".equals(tag)) {
          return new OnboardingPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ts_issues is invalid. Received: " + tag);
      }
      // Id 121 builds FragmentCountryPickerBindingImpl for fragment_user_country_alert.
      case  LAYOUT_FRAGMENTUSERCOUNTRYALERT: {
        if ("layout/fragment_user_country_alert_0".equals(tag)) {
          return new FragmentCountryPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_country_alert is invalid. Received: " + tag);
      }
      // Id 122 builds BikeCreatedBindingImpl for fragment_view_bike_profile.
      case  LAYOUT_FRAGMENTVIEWBIKEPROFILE: {
        if ("layout/fragment_view_bike_profile_0".equals(tag)) {
          return new BikeCreatedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_bike_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEEKPICKER: {
        if ("layout/fragment_week_picker_0".equals(tag)) {
          return new WeekPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_week_picker is invalid. Received: " + tag);
      }
      // Id 124 builds LevelTwoActionsBinding. The plural resource at 125 builds
      // OnboardingBinding2.
      case  LAYOUT_FRAGMENTWELCOMEPAGE: {
        if ("layout/fragment_welcome_page_0".equals(tag)) {
          return new LevelTwoActionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_welcome_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWELCOMEPAGES: {
        if ("layout/fragment_welcome_pages_0".equals(tag)) {
          return new OnboardingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_welcome_pages is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWELCOMETOUR: {
        if ("layout/fragment_welcome_tour_0".equals(tag)) {
          return new FragmentWelcomeTourBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_welcome_tour is invalid. Received: " + tag);
      }
      // Id 127 opens the item_ cases and builds RelativeTextBinding.
      case  LAYOUT_ITEMBIKENAME: {
        if ("layout/item_bike_name_0".equals(tag)) {
          return new RelativeTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bike_name is invalid. Received: " + tag);
      }
      // Ids 128 and 129 build ClickableCardBinding2 and ClickableCardBinding. Their tags differ
      // only in big and small.
      case  LAYOUT_ITEMCONTROLDIGITALLOCKBIG: {
        if ("layout/item_control_digital_lock_big_0".equals(tag)) {
          return new ClickableCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_control_digital_lock_big is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTROLDIGITALLOCKSMALL: {
        if ("layout/item_control_digital_lock_small_0".equals(tag)) {
          return new ClickableCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_control_digital_lock_small is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTROLMOTOR: {
        if ("layout/item_control_motor_0".equals(tag)) {
          return new ItemControlMotorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_control_motor is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEALERNEARBY: {
        if ("layout/item_dealer_nearby_0".equals(tag)) {
          return new DealerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dealer_nearby is invalid. Received: " + tag);
      }
      // Id 132, item_range_map, builds MapOverlayBindingImpl.
      case  LAYOUT_ITEMRANGEMAP: {
        if ("layout/item_range_map_0".equals(tag)) {
          return new MapOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_range_map is invalid. Received: " + tag);
      }
      // Id 133, layout_api_error, builds TheftNoteBinding and is the first layout_ case.
      case  LAYOUT_LAYOUTAPIERROR: {
        if ("layout/layout_api_error_0".equals(tag)) {
          return new TheftNoteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_api_error is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBATTERYSTATISTICMARKERVIEW: {
        if ("layout/layout_battery_statistic_marker_view_0".equals(tag)) {
          return new LayoutBatteryStatisticMarkerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_battery_statistic_marker_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBIKELOCATIONSTATUS: {
        if ("layout/layout_bike_location_status_0".equals(tag)) {
          return new CardTextBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bike_location_status is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBIKEONOFFCARD: {
        if ("layout/layout_bike_on_off_card_0".equals(tag)) {
          return new ToggleCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bike_on_off_card is invalid. Received: " + tag);
      }
      // Id 137 builds InfoBinding for the lottie top view resource.
      case  LAYOUT_LAYOUTBIKEREGISTRATIONLOTTIETOPVIEW: {
        if ("layout/layout_bike_registration_lottie_top_view_0".equals(tag)) {
          return new InfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bike_registration_lottie_top_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBIKEREGISTRATIONPROGRESS: {
        if ("layout/layout_bike_registration_progress_0".equals(tag)) {
          return new ProgressBarsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bike_registration_progress is invalid. Received: " + tag);
      }
      // Id 139 builds BikeCardBinding3Impl. BikeCardBindingImpl is built for id 78.
      case  LAYOUT_LAYOUTBIKESWITCHITEMCARD: {
        if ("layout/layout_bike_switch_item_card_0".equals(tag)) {
          return new BikeCardBinding3Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bike_switch_item_card is invalid. Received: " + tag);
      }
      // Id 140 builds DialogButtonsBinding2. DialogButtonsBinding3Impl belongs to
      // no_internet_pict_floatr at 221.
      case  LAYOUT_LAYOUTBLUETOOTHONBOARDINGBUTTONS: {
        if ("layout/layout_bluetooth_onboarding_buttons_0".equals(tag)) {
          return new DialogButtonsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bluetooth_onboarding_buttons is invalid. Received: " + tag);
      }
      // Id 141 builds CardInfoBinding2. CardInfoBinding is built for layout_tip_weekly_report at
      // 214.
      case  LAYOUT_LAYOUTBULLETPOINTSCARD: {
        if ("layout/layout_bullet_points_card_0".equals(tag)) {
          return new CardInfoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bullet_points_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHANGEPHOTOOPTIONS: {
        if ("layout/layout_change_photo_options_0".equals(tag)) {
          return new ChoiceButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_change_photo_options is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOLORPICKER: {
        if ("layout/layout_color_picker_0".equals(tag)) {
          return new SelectableImageCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_color_picker is invalid. Received: " + tag);
      }
      // Id 144 builds MaterialCardBinding for layout_connectivity_details.
      case  LAYOUT_LAYOUTCONNECTIVITYDETAILS: {
        if ("layout/layout_connectivity_details_0".equals(tag)) {
          return new MaterialCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_connectivity_details is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCRASHDETECTIONSWITCH: {
        if ("layout/layout_crash_detection_switch_0".equals(tag)) {
          return new SwitchRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_crash_detection_switch is invalid. Received: " + tag);
      }
      // Ids 146 and 147 each build the class named after their own resource. Their tags differ in
      // daily versus day.
      case  LAYOUT_LAYOUTDAILYBARWEEKLYREPORT: {
        if ("layout/layout_daily_bar_weekly_report_0".equals(tag)) {
          return new LayoutDailyBarWeeklyReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_daily_bar_weekly_report is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDAYBARWEEKLYREPORT: {
        if ("layout/layout_day_bar_weekly_report_0".equals(tag)) {
          return new LayoutDayBarWeeklyReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_bar_weekly_report is invalid. Received: " + tag);
      }
      // Id 148, layout_dealer_info, builds InformationBindingImpl, while the _card variant at 149
      // builds DealerInfoBindingImpl.
      case  LAYOUT_LAYOUTDEALERINFO: {
        if ("layout/layout_dealer_info_0".equals(tag)) {
          return new InformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dealer_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDEALERINFOCARD: {
        if ("layout/layout_dealer_info_card_0".equals(tag)) {
          return new DealerInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dealer_info_card is invalid. Received: " + tag);
      }
      // Id 150 is the last case of this group.
      case  LAYOUT_LAYOUTDEALERINFORMATIONDATAITEM: {
        if ("layout/layout_dealer_information_data_item_0".equals(tag)) {
          return new ItemInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dealer_information_data_item is invalid. Received: " + tag);
      }
    }
    // Returns null when the id has no case here. The routing in getDataBinder sends only 101 to
    // 150 to this method.
    return null;
  }

  /**
   * Handles local ids 151 to 200, where (localId - 1) / 50 = 3. Every one of them comes from a
   * layout_ resource.
   */
  private final ViewDataBinding bindGroupFour(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Id 151 builds ActionButtonsBinding, the class that is also built for
      // fragment_new_add_picture at 75 in bindGroupTwo.
      case  LAYOUT_LAYOUTDELETEFRIENDWARNING: {
        if ("layout/layout_delete_friend_warning_0".equals(tag)) {
          return new ActionButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_delete_friend_warning is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEMPTYCONTACT: {
        if ("layout/layout_empty_contact_0".equals(tag)) {
          return new EmptyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_contact is invalid. Received: " + tag);
      }
      // Ids 153 and 155 both build HeaderViewImpl. Only the tag tells the two resources apart
      // before construction.
      case  LAYOUT_LAYOUTEMPTYGEOFENCECARD: {
        if ("layout/layout_empty_geofence_card_0".equals(tag)) {
          return new HeaderViewImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_geofence_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEMPTYRIDESCARD: {
        if ("layout/layout_empty_rides_card_0".equals(tag)) {
          return new LayoutEmptyRidesCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_rides_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTERROR: {
        if ("layout/layout_error_0".equals(tag)) {
          return new HeaderViewImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_error is invalid. Received: " + tag);
      }
      // Id 156 builds SubtitleBinding. SubtitleBinding2 and SubtitleBinding3 go to 173 and 205.
      case  LAYOUT_LAYOUTERRORBIKEREGISTRATION: {
        if ("layout/layout_error_bike_registration_0".equals(tag)) {
          return new SubtitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_error_bike_registration is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFLOATERCARD: {
        if ("layout/layout_floater_card_0".equals(tag)) {
          return new ActionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_floater_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGEOFENCEPAGERITEM: {
        if ("layout/layout_geofence_pager_item_0".equals(tag)) {
          return new GeofenceDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_geofence_pager_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHEADERTITLESUBTITLE: {
        if ("layout/layout_header_title_subtitle_0".equals(tag)) {
          return new TitleSubtitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_header_title_subtitle is invalid. Received: " + tag);
      }
      // Id 160 builds TextPairBinding2, while layout_item_ride_header at 178 builds
      // TextPairBindingImpl.
      case  LAYOUT_LAYOUTHEADERTITLESUBTITLEBIKEREGISTRATIONERROR: {
        if ("layout/layout_header_title_subtitle_bike_registration_error_0".equals(tag)) {
          return new TextPairBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_header_title_subtitle_bike_registration_error is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTINFORMATIONTEXT: {
        if ("layout/layout_information_text_0".equals(tag)) {
          return new TextCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_information_text is invalid. Received: " + tag);
      }
      // Id 162 builds CardTextBinding4 for layout_information_text_with_title.
      case  LAYOUT_LAYOUTINFORMATIONTEXTWITHTITLE: {
        if ("layout/layout_information_text_with_title_0".equals(tag)) {
          return new CardTextBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_information_text_with_title is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTINSUREDCARD: {
        if ("layout/layout_insured_card_0".equals(tag)) {
          return new LayoutInsuredCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_insured_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTINSUREDISCANCELLEDCARD: {
        if ("layout/layout_insured_is_cancelled_card_0".equals(tag)) {
          return new LayoutInsuredIsCancelledCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_insured_is_cancelled_card is invalid. Received: " + tag);
      }
      // Id 165 builds CardItemBindingImpl2 for layout_invite_url_container.
      case  LAYOUT_LAYOUTINVITEURLCONTAINER: {
        if ("layout/layout_invite_url_container_0".equals(tag)) {
          return new CardItemBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_invite_url_container is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMACTIVITYCENTERBODY: {
        if ("layout/layout_item_activity_center_body_0".equals(tag)) {
          return new ActivityItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_activity_center_body is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMACTIVITYCENTEREMPTY: {
        if ("layout/layout_item_activity_center_empty_0".equals(tag)) {
          return new LayoutItemActivityCenterEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_activity_center_empty is invalid. Received: " + tag);
      }
      // Id 168 builds InviteItemBinding2, and 169 below builds InviteItemBinding3Impl.
      case  LAYOUT_LAYOUTITEMCONTACT: {
        if ("layout/layout_item_contact_0".equals(tag)) {
          return new InviteItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMFRIEND: {
        if ("layout/layout_item_friend_0".equals(tag)) {
          return new InviteItemBinding3Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMGEOFENCECARD: {
        if ("layout/layout_item_geofence_card_0".equals(tag)) {
          return new ToggleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_geofence_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMHEALTHDASHBOARD: {
        if ("layout/layout_item_health_dashboard_0".equals(tag)) {
          return new ChartCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_health_dashboard is invalid. Received: " + tag);
      }
      // Id 172 builds CheckableItemBinding. The resource without item_ at 187 builds
      // ListCardBinding.
      case  LAYOUT_LAYOUTITEMLOCATIONHISTORYFILTERMENU: {
        if ("layout/layout_item_location_history_filter_menu_0".equals(tag)) {
          return new CheckableItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_location_history_filter_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMLOCATIONONBOARDINGHEADER: {
        if ("layout/layout_item_location_onboarding_header_0".equals(tag)) {
          return new SubtitleBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_location_onboarding_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMLOCATIONONBOARDINGPAGER: {
        if ("layout/layout_item_location_onboarding_pager_0".equals(tag)) {
          return new OnboardingPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_location_onboarding_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMMAPTYPE: {
        if ("layout/layout_item_map_type_0".equals(tag)) {
          return new ConstraintItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_map_type is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMPENDINGFRIENDREQUEST: {
        if ("layout/layout_item_pending_friend_request_0".equals(tag)) {
          return new ItemPendingInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_pending_friend_request is invalid. Received: " + tag);
      }
      // Id 177 builds RideDetailBindingImpl for layout_item_ride, while fragment_ride_details at
      // 90 builds RideDetailsBinding.
      case  LAYOUT_LAYOUTITEMRIDE: {
        if ("layout/layout_item_ride_0".equals(tag)) {
          return new RideDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_ride is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMRIDEHEADER: {
        if ("layout/layout_item_ride_header_0".equals(tag)) {
          return new TextPairBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_ride_header is invalid. Received: " + tag);
      }
      // Id 179, layout_item_rides_card, builds BooleanCardBinding.
      case  LAYOUT_LAYOUTITEMRIDESCARD: {
        if ("layout/layout_item_rides_card_0".equals(tag)) {
          return new BooleanCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_rides_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMSETTINGSHEADER: {
        if ("layout/layout_item_settings_header_0".equals(tag)) {
          return new LayoutItemSettingsHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_settings_header is invalid. Received: " + tag);
      }
      // Id 181 builds BikeStatusBinding for layout_item_settings_row.
      case  LAYOUT_LAYOUTITEMSETTINGSROW: {
        if ("layout/layout_item_settings_row_0".equals(tag)) {
          return new BikeStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_settings_row is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMSTATUSBAR: {
        if ("layout/layout_item_status_bar_0".equals(tag)) {
          return new CardActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_status_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMTSONBOARDINGPAGER: {
        if ("layout/layout_item_ts_onboarding_pager_0".equals(tag)) {
          return new IconTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_ts_onboarding_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLINKEDDEALERMOREINFOCARD: {
        if ("layout/layout_linked_dealer_more_info_card_0".equals(tag)) {
          return new LayoutLinkedDealerMoreInfoCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_linked_dealer_more_info_card is invalid. Received: " + tag);
      }
      // Id 185 builds LoadingOverlayBinding, as fragment_loading at 66 does.
      case  LAYOUT_LAYOUTLOADINGPROGESSBAR: {
        if ("layout/layout_loading_progessbar_0".equals(tag)) {
          return new LoadingOverlayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_loading_progessbar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOCATIONHISTORYEMPTYCARD: {
        if ("layout/layout_location_history_empty_card_0".equals(tag)) {
          return new CardButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_location_history_empty_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOCATIONHISTORYFILTERMENU: {
        if ("layout/layout_location_history_filter_menu_0".equals(tag)) {
          return new ListCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_location_history_filter_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOCATIONHISTORYONBOARDING: {
        if ("layout/layout_location_history_onboarding_0".equals(tag)) {
          return new LayoutLocationHistoryOnboardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_location_history_onboarding is invalid. Received: " + tag);
      }
      // Id 189, layout_location_on_boarding, builds OnboardingPagerBinding2.
      case  LAYOUT_LAYOUTLOCATIONONBOARDING: {
        if ("layout/layout_location_on_boarding_0".equals(tag)) {
          return new OnboardingPagerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_location_on_boarding is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOCKIMAGEHOLDER: {
        if ("layout/layout_lock_image_holder_0".equals(tag)) {
          return new CardImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_lock_image_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOGINHEADER: {
        if ("layout/layout_login_header_0".equals(tag)) {
          return new ToolbarItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_login_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMAPCONTAINERHISTORYDEALER: {
        if ("layout/layout_map_container_history_dealer_0".equals(tag)) {
          return new LayoutMapContainerHistoryDealerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_map_container_history_dealer is invalid. Received: " + tag);
      }
      // Id 193 builds ButtonPanelBinding2. The microfloater card at 194 builds
      // LayoutMicrofloaterCardBindingImpl.
      case  LAYOUT_LAYOUTMICROFLOATR: {
        if ("layout/layout_micro_floatr_0".equals(tag)) {
          return new ButtonPanelBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_micro_floatr is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMICROFLOATERCARD: {
        if ("layout/layout_microfloater_card_0".equals(tag)) {
          return new LayoutMicrofloaterCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_microfloater_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNOTIFICATIONSETTINGSBODY: {
        if ("layout/layout_notification_settings_body_0".equals(tag)) {
          return new CheckItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_notification_settings_body is invalid. Received: " + tag);
      }
      // Id 196 builds CardButtonBinding2. CardButtonBinding goes to 186.
      case  LAYOUT_LAYOUTPICKADEALER: {
        if ("layout/layout_pick_a_dealer_0".equals(tag)) {
          return new CardButtonBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pick_a_dealer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPICKEDDEALERCARD: {
        if ("layout/layout_picked_dealer_card_0".equals(tag)) {
          return new LayoutPickedDealerCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_picked_dealer_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRANGENOTSET: {
        if ("layout/layout_range_not_set_0".equals(tag)) {
          return new ItemActionCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_range_not_set is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRIDETYPEINDICATORHOLDER: {
        if ("layout/layout_ride_type_indicator_holder_0".equals(tag)) {
          return new ItemIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ride_type_indicator_holder is invalid. Received: " + tag);
      }
      // Id 200 is the last case here.
      case  LAYOUT_LAYOUTRIDETYPEWEEKLYREPORT: {
        if ("layout/layout_ride_type_weekly_report_0".equals(tag)) {
          return new StatisticWeeklyReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ride_type_weekly_report is invalid. Received: " + tag);
      }
    }
    // Returns null for an id without a case in this group.
    return null;
  }

  /**
   * Handles local ids from 201 up, where (localId - 1) / 50 = 4, which covers the current top id
   * of 242. The cases may appear in any order: 242 sits between 235 and 236, and 228 sits after
   * 233.
   */
  private final ViewDataBinding bindGroupFive(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Id 201 is the first case here, since (201 - 1) / 50 = 4.
      case  LAYOUT_LAYOUTSELECTCONTACTCARD: {
        if ("layout/layout_select_contact_card_0".equals(tag)) {
          return new SelectContactCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_select_contact_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSELECTOWNCONTACT: {
        if ("layout/layout_select_own_contact_0".equals(tag)) {
          return new SelectOwnContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_select_own_contact is invalid. Received: " + tag);
      }
      // Id 203 builds CardDetailBindingImpl, which is also built for fragment_send_theft_case at
      // 101.
      case  LAYOUT_LAYOUTSTATHOLDERCARDWEEKLYREPORT: {
        if ("layout/layout_stat_holder_card_weekly_report_0".equals(tag)) {
          return new CardDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_stat_holder_card_weekly_report is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTATISTICDETAILSINFO: {
        if ("layout/layout_statistic_details_info_0".equals(tag)) {
          return new ChartHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_statistic_details_info is invalid. Received: " + tag);
      }
      // Id 205 builds SubtitleBinding3 for layout_statistic_header.
      case  LAYOUT_LAYOUTSTATISTICHEADER: {
        if ("layout/layout_statistic_header_0".equals(tag)) {
          return new SubtitleBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_statistic_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTATISTICMARKERVIEW: {
        if ("layout/layout_statistic_marker_view_0".equals(tag)) {
          return new LayoutStatisticMarkerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_statistic_marker_view is invalid. Received: " + tag);
      }
      // Id 207 builds ThreeLineTextBinding for layout_statistic_weekly_report.
      case  LAYOUT_LAYOUTSTATISTICWEEKLYREPORT: {
        if ("layout/layout_statistic_weekly_report_0".equals(tag)) {
          return new ThreeLineTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_statistic_weekly_report is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTATSBOX: {
        if ("layout/layout_stats_box_0".equals(tag)) {
          return new DualTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_stats_box is invalid. Received: " + tag);
      }
      // Id 209 builds NoteBindingImpl for layout_sub_header_with_line.
      case  LAYOUT_LAYOUTSUBHEADERWITHLINE: {
        if ("layout/layout_sub_header_with_line_0".equals(tag)) {
          return new NoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sub_header_with_line is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSUBSCRIPTIONIMAGEHOLDER: {
        if ("layout/layout_subscription_image_holder_0".equals(tag)) {
          return new ForegroundCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_subscription_image_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTEXTLABEL: {
        if ("layout/layout_text_label_0".equals(tag)) {
          return new SingleTextCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_text_label is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTHEFTIMAGEHOLDER: {
        if ("layout/layout_theft_image_holder_0".equals(tag)) {
          return new ForegroundImageCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_theft_image_holder is invalid. Received: " + tag);
      }
      // Id 213 builds StatusBinding for layout_timeline.
      case  LAYOUT_LAYOUTTIMELINE: {
        if ("layout/layout_timeline_0".equals(tag)) {
          return new StatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_timeline is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTIPWEEKLYREPORT: {
        if ("layout/layout_tip_weekly_report_0".equals(tag)) {
          return new CardInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tip_weekly_report is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTROUBLESHOOTITEM: {
        if ("layout/layout_troubleshoot_item_0".equals(tag)) {
          return new TitleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_troubleshoot_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTSISSUEPAGE: {
        if ("layout/layout_ts_issue_page_0".equals(tag)) {
          return new TroubleShootingDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ts_issue_page is invalid. Received: " + tag);
      }
      // Id 217 builds ViewDividerBindingImpl for layout_warning_ride.
      case  LAYOUT_LAYOUTWARNINGRIDE: {
        if ("layout/layout_warning_ride_0".equals(tag)) {
          return new ViewDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_warning_ride is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWEEKPICKERITEM: {
        if ("layout/layout_week_picker_item_0".equals(tag)) {
          return new CounterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_week_picker_item is invalid. Received: " + tag);
      }
      // Id 219 builds ContainerBinding3. ContainerBinding is built for id 19.
      case  LAYOUT_LEVELTEMPLATE: {
        if ("layout/level_template_0".equals(tag)) {
          return new ContainerBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for level_template is invalid. Received: " + tag);
      }
      // Id 220 builds NoInternetMicroFloatrBindingImpl. Id 4, which has the activity_ prefix,
      // builds NoInternetMicroBinding.
      case  LAYOUT_NOINTERNETMICROFLOATR: {
        if ("layout/no_internet_micro_floatr_0".equals(tag)) {
          return new NoInternetMicroFloatrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for no_internet_micro_floatr is invalid. Received: " + tag);
      }
      // Id 221 builds DialogButtonsBinding3Impl for no_internet_pict_floatr.
      case  LAYOUT_NOINTERNETPICTFLOATR: {
        if ("layout/no_internet_pict_floatr_0".equals(tag)) {
          return new DialogButtonsBinding3Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for no_internet_pict_floatr is invalid. Received: " + tag);
      }
      case  LAYOUT_NOSUBSCRIPTIONCARD: {
        if ("layout/no_subscription_card_0".equals(tag)) {
          return new NoSubscriptionCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for no_subscription_card is invalid. Received: " + tag);
      }
      case  LAYOUT_RIDEOVERVIEWDATAITEM: {
        if ("layout/ride_overview_data_item_0".equals(tag)) {
          return new RideOverviewDataItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ride_overview_data_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RIDESETTINGSBUTTON: {
        if ("layout/ride_settings_button_0".equals(tag)) {
          return new SwitchCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ride_settings_button is invalid. Received: " + tag);
      }
      // Id 225 builds FragmentInputBindingImpl for row_identifier.
      case  LAYOUT_ROWIDENTIFIER: {
        if ("layout/row_identifier_0".equals(tag)) {
          return new FragmentInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_identifier is invalid. Received: " + tag);
      }
      case  LAYOUT_YOURLOCATIONCALLOUT: {
        if ("layout/your_location_callout_0".equals(tag)) {
          return new InfoWindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for your_location_callout is invalid. Received: " + tag);
      }
      // Id 227 is the first of the later ids, and (227 - 1) / 50 = 4 keeps it in this method.
      case  LAYOUT_FRAGMENTWEBHEADER: {
        if ("layout/fragment_web_header_0".equals(tag)) {
          return new FragmentWebHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_header is invalid. Received: " + tag);
      }
      // Id 229 builds DeleteAccountBindingImpl. Its resource has no fragment_ prefix, and
      // fragment_delete_account at 47 is bound in bindGroupOne.
      case  LAYOUT_DELETEACCOUNT: {
        if ("layout/delete_account_0".equals(tag)) {
          return new DeleteAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delete_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINSURANCE: {
        if ("layout/fragment_insurance_0".equals(tag)) {
          return new FragmentInsuranceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_insurance is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTINSURANCECARD: {
        if ("layout/layout_insurance_card_0".equals(tag)) {
          return new InsuranceCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_insurance_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNOINSURANCE: {
        if ("layout/layout_no_insurance_0".equals(tag)) {
          return new NoInsuranceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_insurance is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLEVELTOOLBAR: {
        if ("layout/layout_level_toolbar_0".equals(tag)) {
          return new LevelToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_level_toolbar is invalid. Received: " + tag);
      }
      // Id 228 appears after the case for 233. The order of switch cases has no effect on which
      // case runs.
      case  LAYOUT_FRAGMENTBIKEPHOTO: {
        if ("layout/fragment_bike_photo_0".equals(tag)) {
          return new BikePhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bike_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINFOPAGE: {
        if ("layout/fragment_info_page_0".equals(tag)) {
          return new InfoPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_info_page is invalid. Received: " + tag);
      }
      case  LAYOUT_STATISTICBAR: {
        if ("layout/statistic_bar_0".equals(tag)) {
          return new StatisticBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for statistic_bar is invalid. Received: " + tag);
      }
      // Id 242 is the highest, since (242 - 1) / 50 = 4.
      case  LAYOUT_WEEKLYREPORT: {
        if ("layout/weekly_report_0".equals(tag)) {
          return new WeeklyReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weekly_report is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOCKCONFIRMATION: {
        if ("layout/layout_lock_confirmation_0".equals(tag)) {
          return new LockConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_lock_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOCKSTATUS: {
        if ("layout/layout_lock_status_0".equals(tag)) {
          return new LockStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_lock_status is invalid. Received: " + tag);
      }
      // Ids 238 and 239, item_control_button and item_control_status, are bound here rather than
      // beside item_control_motor in bindGroupThree, because the routing uses the number alone.
      case  LAYOUT_ITEMCONTROLBUTTON: {
        if ("layout/item_control_button_0".equals(tag)) {
          return new ControlButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_control_button is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTROLSTATUS: {
        if ("layout/item_control_status_0".equals(tag)) {
          return new ControlStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_control_status is invalid. Received: " + tag);
      }
      // Ids 240 and 241 build LogoRowBinding and RenewalRowBinding.
      case  LAYOUT_LAYOUTLOGOROW: {
        if ("layout/layout_logo_row_0".equals(tag)) {
          return new LogoRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_logo_row is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRENEWALROW: {
        if ("layout/layout_renewal_row_0".equals(tag)) {
          return new RenewalRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_renewal_row is invalid. Received: " + tag);
      }
    }
    // Returns null for an id with no case here. That includes values from 243 to 250, which the
    // routing would also send to this method.
    return null;
  }

  /**
   * Returns the name stored for a BR value, or null when no name was stored.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading sKeys here is what first loads InnerBrLookup and runs its static block.
    // SparseArray.get gives null for an absent key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Reverse of the tag check: turns a tag string into the R.layout value stored for it, with 0
   * meaning no entry.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 before touching the map, so a null tag never becomes a HashMap lookup and never
    // loads InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first call loads InnerLayoutIdLookup and fills its map. The result is boxed so that a
    // missing key shows up as null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so the ternary turns it into 0.
    // For example, an unknown tag such as layout/missing_0 returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class: the JVM runs its static block on the first use of sKeys, so the BR table is
   * built only when convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    /**
     * The initial capacity of 161 equals the number of puts in the block below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(161);

    static {
      // Key 0 is a literal, not a BR field, and convertBrIdToString(0) returns _all.
      sKeys.put(0, "_all");
      // From here each key is a BR field and each string repeats that field's name. If two fields
      // held the same value, the later put would replace the earlier string.
      sKeys.put(BR.title, "title");
      sKeys.put(BR.listener, "listener");
      sKeys.put(BR.currentValue, "currentValue");
      sKeys.put(BR.comparisonReport, "comparisonReport");
      sKeys.put(BR.subtitle, "subtitle");
      sKeys.put(BR.countValue, "countValue");
      sKeys.put(BR.durationValue, "durationValue");
      sKeys.put(BR.stressValue, "stressValue");
      sKeys.put(BR.labelOne, "labelOne");
      // Numbered names such as title14 and title17 are separate fields from title and get their
      // own entries.
      sKeys.put(BR.title14, "title14");
      sKeys.put(BR.labelTwo, "labelTwo");
      sKeys.put(BR.labelThree, "labelThree");
      sKeys.put(BR.title17, "title17");
      sKeys.put(BR.secondLabel, "secondLabel");
      sKeys.put(BR.bike, "bike");
      // zalriVel is stored exactly as spelled. The string must match the field name letter for
      // letter.
      sKeys.put(BR.zalriVel, "zalriVel");
      sKeys.put(BR.label, "label");
      sKeys.put(BR.endProgress, "endProgress");
      sKeys.put(BR.description, "description");
      sKeys.put(BR.switchModel, "switchModel");
      sKeys.put(BR.headerText, "headerText");
      sKeys.put(BR.titleText, "titleText");
      sKeys.put(BR.value, "value");
      sKeys.put(BR.buttonText, "buttonText");
      sKeys.put(BR.primaryLabel, "primaryLabel");
      sKeys.put(BR.stats, "stats");
      sKeys.put(BR.highlighted, "highlighted");
      sKeys.put(BR.headline, "headline");
      // subtitle49, subtitle52 and subtitle54 are distinct keys, and each has its own entry.
      sKeys.put(BR.subtitle49, "subtitle49");
      sKeys.put(BR.name, "name");
      sKeys.put(BR.email, "email");
      sKeys.put(BR.subtitle52, "subtitle52");
      sKeys.put(BR.subtitle54, "subtitle54");
      sKeys.put(BR.cityValid, "cityValid");
      sKeys.put(BR.pageTitle, "pageTitle");
      sKeys.put(BR.viewModel, "viewModel");
      sKeys.put(BR.contactName, "contactName");
      sKeys.put(BR.loading, "loading");
      sKeys.put(BR.previousReport, "previousReport");
      sKeys.put(BR.title68, "title68");
      sKeys.put(BR.dealer, "dealer");
      sKeys.put(BR.model, "model");
      sKeys.put(BR.bikeStatus, "bikeStatus");
      sKeys.put(BR.firstText, "firstText");
      sKeys.put(BR.phone, "phone");
      sKeys.put(BR.query, "query");
      sKeys.put(BR.dateRange, "dateRange");
      sKeys.put(BR.location, "location");
      sKeys.put(BR.warningText, "warningText");
      sKeys.put(BR.emailValid, "emailValid");
      sKeys.put(BR.enabled, "enabled");
      sKeys.put(BR.title86, "title86");
      sKeys.put(BR.autoSave, "autoSave");
      sKeys.put(BR.label90, "label90");
      sKeys.put(BR.optionModel, "optionModel");
      sKeys.put(BR.secondDealer, "secondDealer");
      sKeys.put(BR.cardTitle, "cardTitle");
      sKeys.put(BR.cardFooter, "cardFooter");
      sKeys.put(BR.selected, "selected");
      sKeys.put(BR.expanded, "expanded");
      sKeys.put(BR.checked, "checked");
      sKeys.put(BR.flag, "flag");
      sKeys.put(BR.active, "active");
      sKeys.put(BR.headerVisible, "headerVisible");
      sKeys.put(BR.footerVisible, "footerVisible");
      // loading117 and loading120 stand beside loading with separate entries.
      sKeys.put(BR.loading117, "loading117");
      sKeys.put(BR.selected118, "selected118");
      sKeys.put(BR.body, "body");
      sKeys.put(BR.loading120, "loading120");
      sKeys.put(BR.houseNumberValid, "houseNumberValid");
      sKeys.put(BR.labelFour, "labelFour");
      sKeys.put(BR.secondText, "secondText");
      sKeys.put(BR.invite, "invite");
      sKeys.put(BR.message, "message");
      sKeys.put(BR.detailsVisible, "detailsVisible");
      sKeys.put(BR.imageVisible, "imageVisible");
      sKeys.put(BR.notifications, "notifications");
      sKeys.put(BR.progressVisible, "progressVisible");
      sKeys.put(BR.flagTwo, "flagTwo");
      sKeys.put(BR.resultsVisible, "resultsVisible");
      sKeys.put(BR.visible, "visible");
      sKeys.put(BR.actionEnabled, "actionEnabled");
      sKeys.put(BR.flag149, "flag149");
      sKeys.put(BR.swipeEnabled, "swipeEnabled");
      sKeys.put(BR.actionsVisible, "actionsVisible");
      sKeys.put(BR.showHeader, "showHeader");
      sKeys.put(BR.flagThree, "flagThree");
      sKeys.put(BR.selected154, "selected154");
      sKeys.put(BR.selected155, "selected155");
      sKeys.put(BR.marketing, "marketing");
      sKeys.put(BR.enabled157, "enabled157");
      sKeys.put(BR.enabled159, "enabled159");
      sKeys.put(BR.heading, "heading");
      sKeys.put(BR.subheading, "subheading");
      sKeys.put(BR.darkModeEnabled, "darkModeEnabled");
      sKeys.put(BR.subtitle163, "subtitle163");
      sKeys.put(BR.text, "text");
      sKeys.put(BR.subtitle166, "subtitle166");
      sKeys.put(BR.checked167, "checked167");
      sKeys.put(BR.showTip, "showTip");
      sKeys.put(BR.mapEnabled, "mapEnabled");
      sKeys.put(BR.expanded172, "expanded172");
      sKeys.put(BR.title177, "title177");
      sKeys.put(BR.nameValid, "nameValid");
      sKeys.put(BR.selected179, "selected179");
      sKeys.put(BR.selected180, "selected180");
      sKeys.put(BR.title184, "title184");
      sKeys.put(BR.title185, "title185");
      sKeys.put(BR.label186, "label186");
      sKeys.put(BR.panelVisible, "panelVisible");
      sKeys.put(BR.page, "page");
      sKeys.put(BR.darkMode, "darkMode");
      sKeys.put(BR.phoneValid, "phoneValid");
      sKeys.put(BR.name196, "name196");
      sKeys.put(BR.zipValid, "zipValid");
      sKeys.put(BR.enabled200, "enabled200");
      sKeys.put(BR.detailText, "detailText");
      sKeys.put(BR.allowToggle, "allowToggle");
      sKeys.put(BR.pageIndex, "pageIndex");
      sKeys.put(BR.statusLabel, "statusLabel");
      sKeys.put(BR.thirdDealer, "thirdDealer");
      sKeys.put(BR.cardSubtitle, "cardSubtitle");
      sKeys.put(BR.showAvatar, "showAvatar");
      sKeys.put(BR.editable, "editable");
      sKeys.put(BR.premium, "premium");
      sKeys.put(BR.enabled224, "enabled224");
      sKeys.put(BR.showMap, "showMap");
      sKeys.put(BR.labelFive, "labelFive");
      sKeys.put(BR.summary, "summary");
      sKeys.put(BR.role, "role");
      sKeys.put(BR.serialNumber, "serialNumber");
      sKeys.put(BR.enabled235, "enabled235");
      sKeys.put(BR.streetValid, "streetValid");
      sKeys.put(BR.footer, "footer");
      sKeys.put(BR.firstLabel, "firstLabel");
      sKeys.put(BR.secondaryLabel, "secondaryLabel");
      // The string keeps the capital V of branoVo, matching the field.
      sKeys.put(BR.branoVo, "branoVo");
      sKeys.put(BR.note, "note");
      sKeys.put(BR.title244, "title244");
      sKeys.put(BR.subtitle245, "subtitle245");
      sKeys.put(BR.subtitle246, "subtitle246");
      sKeys.put(BR.labelSix, "labelSix");
      sKeys.put(BR.labelSeven, "labelSeven");
      sKeys.put(BR.labelEight, "labelEight");
      sKeys.put(BR.date, "date");
      sKeys.put(BR.subtitle253, "subtitle253");
      sKeys.put(BR.user, "user");
      sKeys.put(BR.scoreValue, "scoreValue");
      sKeys.put(BR.weeklyReport, "weeklyReport");
      sKeys.put(BR.secondaryLabel258, "secondaryLabel258");
      sKeys.put(BR.speedValue, "speedValue");
      sKeys.put(BR.timeValue, "timeValue");
      sKeys.put(BR.distanceValue, "distanceValue");
      sKeys.put(BR.startProgress, "startProgress");
      sKeys.put(BR.caption, "caption");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.title266, "title266");
      sKeys.put(BR.caption269, "caption269");
      sKeys.put(BR.item270, "item270");
      // Last of the 161 entries.
      sKeys.put(BR.titleLabel, "titleLabel");
    }
  }

  /**
   * Holder class like InnerBrLookup: its HashMap is filled on the first use of sKeys by
   * getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 226 is the requested starting capacity. HashMap rounds it up to a power of two and grows
     * again as entries are added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(226);

    static {
      // Keys are the same tag strings that the bindGroup cases test, and values are R.layout
      // values. This runs the opposite way to INTERNAL_LAYOUT_ID_LOOKUP, which maps an R.layout
      // value to a local id.
      sKeys.put("layout/activity_dashboard_0", R.layout.activity_dashboard);
      sKeys.put("layout/activity_demo_warning_0", R.layout.activity_demo_warning);
      sKeys.put("layout/activity_no_internet_floatr_0", R.layout.activity_no_internet_floatr);
      sKeys.put("layout/activity_no_internet_micro_floatr_0", R.layout.activity_no_internet_micro_floatr);
      sKeys.put("layout/bike_callout_0", R.layout.bike_callout);
      sKeys.put("layout/bike_callout_short_0", R.layout.bike_callout_short);
      sKeys.put("layout/bike_details_data_item_0", R.layout.bike_details_data_item);
      sKeys.put("layout/bike_details_not_logged_in_0", R.layout.bike_details_not_logged_in);
      sKeys.put("layout/bike_details_widget_0", R.layout.bike_details_widget);
      sKeys.put("layout/bike_details_widget_no_internet_0", R.layout.bike_details_widget_no_internet);
      sKeys.put("layout/bike_form_image_row_0", R.layout.bike_form_image_row);
      sKeys.put("layout/btn_google_0", R.layout.btn_google);
      sKeys.put("layout/buy_digital_lock_card_0", R.layout.buy_digital_lock_card);
      sKeys.put("layout/connectivity_insurance_details_data_item_0", R.layout.connectivity_insurance_details_data_item);
      sKeys.put("layout/fragment_about_your_bike_0", R.layout.fragment_about_your_bike);
      sKeys.put("layout/fragment_about_your_bike_card_0", R.layout.fragment_about_your_bike_card);
      sKeys.put("layout/fragment_account_deleted_0", R.layout.fragment_account_deleted);
      sKeys.put("layout/fragment_activity_center_0", R.layout.fragment_activity_center);
      sKeys.put("layout/fragment_activity_center_webview_0", R.layout.fragment_activity_center_webview);
      sKeys.put("layout/fragment_assistance_0", R.layout.fragment_assistance);
      sKeys.put("layout/fragment_battery_details_0", R.layout.fragment_battery_details);
      sKeys.put("layout/fragment_bike_controls_0", R.layout.fragment_bike_controls);
      sKeys.put("layout/fragment_bike_dashboard_0", R.layout.fragment_bike_dashboard);
      sKeys.put("layout/fragment_bike_details_edit_0", R.layout.fragment_bike_details_edit);
      sKeys.put("layout/fragment_bike_imei_no_dashboard_0", R.layout.fragment_bike_imei_no_dashboard);
      sKeys.put("layout/fragment_bike_in_use_0", R.layout.fragment_bike_in_use);
      sKeys.put("layout/fragment_bike_pairing_0", R.layout.fragment_bike_pairing);
      sKeys.put("layout/fragment_bike_registration_0", R.layout.fragment_bike_registration);
      sKeys.put("layout/fragment_bike_switch_0", R.layout.fragment_bike_switch);
      sKeys.put("layout/fragment_ble_onboarding_0", R.layout.fragment_ble_onboarding);
      sKeys.put("layout/fragment_bluetooth_connect_0", R.layout.fragment_bluetooth_connect);
      sKeys.put("layout/fragment_bluetooth_permission_0", R.layout.fragment_bluetooth_permission);
      sKeys.put("layout/fragment_bluetooth_search_0", R.layout.fragment_bluetooth_search);
      sKeys.put("layout/fragment_bluetooth_search_success_0", R.layout.fragment_bluetooth_search_success);
      sKeys.put("layout/fragment_bluetooth_searching_error_0", R.layout.fragment_bluetooth_searching_error);
      sKeys.put("layout/fragment_bluetooth_troubleshooting_0", R.layout.fragment_bluetooth_troubleshooting);
      sKeys.put("layout/fragment_capture_picture_0", R.layout.fragment_capture_picture);
      sKeys.put("layout/fragment_cnt_email_sent_acknowledgement_0", R.layout.fragment_cnt_email_sent_acknowledgement);
      sKeys.put("layout/fragment_cnt_login_0", R.layout.fragment_cnt_login);
      sKeys.put("layout/fragment_cnt_reset_0", R.layout.fragment_cnt_reset);
      sKeys.put("layout/fragment_connectivity_details_0", R.layout.fragment_connectivity_details);
      sKeys.put("layout/fragment_crash_detection_0", R.layout.fragment_crash_detection);
      sKeys.put("layout/fragment_custom_webview_0", R.layout.fragment_custom_webview);
      sKeys.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_dealer_0", R.layout.fragment_dealer);
      sKeys.put("layout/fragment_dealers_map_0", R.layout.fragment_dealers_map);
      sKeys.put("layout/fragment_delete_account_0", R.layout.fragment_delete_account);
      sKeys.put("layout/fragment_delete_account_error_0", R.layout.fragment_delete_account_error);
      sKeys.put("layout/fragment_delete_bike_0", R.layout.fragment_delete_bike);
      sKeys.put("layout/fragment_digital_lock_0", R.layout.fragment_digital_lock);
      sKeys.put("layout/fragment_disclaimer_0", R.layout.fragment_disclaimer);
      sKeys.put("layout/fragment_disconnected_bike_alert_0", R.layout.fragment_disconnected_bike_alert);
      sKeys.put("layout/fragment_error_0", R.layout.fragment_error);
      sKeys.put("layout/fragment_frame_0", R.layout.fragment_frame);
      sKeys.put("layout/fragment_frame_input_0", R.layout.fragment_frame_input);
      sKeys.put("layout/fragment_frame_search_warning_0", R.layout.fragment_frame_search_warning);
      sKeys.put("layout/fragment_friend_list_0", R.layout.fragment_friend_list);
      sKeys.put("layout/fragment_geofence_editor_0", R.layout.fragment_geofence_editor);
      sKeys.put("layout/fragment_geofences_card_0", R.layout.fragment_geofences_card);
      sKeys.put("layout/fragment_geofences_map_0", R.layout.fragment_geofences_map);
      sKeys.put("layout/fragment_health_statistic_dashboard_0", R.layout.fragment_health_statistic_dashboard);
      sKeys.put("layout/fragment_imei_error_0", R.layout.fragment_imei_error);
      sKeys.put("layout/fragment_insurance_details_0", R.layout.fragment_insurance_details);
      sKeys.put("layout/fragment_invite_friend_0", R.layout.fragment_invite_friend);
      sKeys.put("layout/fragment_level_two_header_0", R.layout.fragment_level_two_header);
      sKeys.put("layout/fragment_loading_0", R.layout.fragment_loading);
      sKeys.put("layout/fragment_loading_error_0", R.layout.fragment_loading_error);
      sKeys.put("layout/fragment_location_card_0", R.layout.fragment_location_card);
      sKeys.put("layout/fragment_location_history_0", R.layout.fragment_location_history);
      sKeys.put("layout/fragment_login_menu_0", R.layout.fragment_login_menu);
      sKeys.put("layout/fragment_login_webview_0", R.layout.fragment_login_webview);
      sKeys.put("layout/fragment_login_with_0", R.layout.fragment_login_with);
      sKeys.put("layout/fragment_login_with_email_0", R.layout.fragment_login_with_email);
      sKeys.put("layout/fragment_map_switcher_0", R.layout.fragment_map_switcher);
      sKeys.put("layout/fragment_new_add_picture_0", R.layout.fragment_new_add_picture);
      sKeys.put("layout/fragment_new_subscriptions_webview_0", R.layout.fragment_new_subscriptions_webview);
      sKeys.put("layout/fragment_new_version_available_0", R.layout.fragment_new_version_available);
      sKeys.put("layout/fragment_not_connected_bike_details_0", R.layout.fragment_not_connected_bike_details);
      sKeys.put("layout/fragment_notification_settings_0", R.layout.fragment_notification_settings);
      sKeys.put("layout/fragment_paywall_0", R.layout.fragment_paywall);
      sKeys.put("layout/fragment_personal_info_edit_0", R.layout.fragment_personal_info_edit);
      sKeys.put("layout/fragment_police_report_0", R.layout.fragment_police_report);
      sKeys.put("layout/fragment_privacy_agreement_0", R.layout.fragment_privacy_agreement);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_range_0", R.layout.fragment_range);
      sKeys.put("layout/fragment_register_bike_imei_no_0", R.layout.fragment_register_bike_imei_no);
      sKeys.put("layout/fragment_register_frame_only_0", R.layout.fragment_register_frame_only);
      sKeys.put("layout/fragment_ride_0", R.layout.fragment_ride);
      sKeys.put("layout/fragment_ride_battery_0", R.layout.fragment_ride_battery);
      sKeys.put("layout/fragment_ride_details_0", R.layout.fragment_ride_details);
      sKeys.put("layout/fragment_ride_in_progress_0", R.layout.fragment_ride_in_progress);
      sKeys.put("layout/fragment_ride_list_0", R.layout.fragment_ride_list);
      sKeys.put("layout/fragment_ride_loading_0", R.layout.fragment_ride_loading);
      sKeys.put("layout/fragment_ride_summary_0", R.layout.fragment_ride_summary);
      sKeys.put("layout/fragment_ride_warning_0", R.layout.fragment_ride_warning);
      sKeys.put("layout/fragment_ride_warning_box_0", R.layout.fragment_ride_warning_box);
      sKeys.put("layout/fragment_rides_card_0", R.layout.fragment_rides_card);
      sKeys.put("layout/fragment_route_calendar_0", R.layout.fragment_route_calendar);
      sKeys.put("layout/fragment_scanner_0", R.layout.fragment_scanner);
      sKeys.put("layout/fragment_select_contact_0", R.layout.fragment_select_contact);
      sKeys.put("layout/fragment_send_theft_case_0", R.layout.fragment_send_theft_case);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_snap_picture_0", R.layout.fragment_snap_picture);
      sKeys.put("layout/fragment_statistic_details_chart_0", R.layout.fragment_statistic_details_chart);
      sKeys.put("layout/fragment_statistic_week_report_0", R.layout.fragment_statistic_week_report);
      sKeys.put("layout/fragment_subscription_webview_0", R.layout.fragment_subscription_webview);
      sKeys.put("layout/fragment_theft_case_actions_0", R.layout.fragment_theft_case_actions);
      sKeys.put("layout/fragment_theft_case_cancel_0", R.layout.fragment_theft_case_cancel);
      sKeys.put("layout/fragment_theft_case_cancelled_0", R.layout.fragment_theft_case_cancelled);
      sKeys.put("layout/fragment_theft_case_dashboard_0", R.layout.fragment_theft_case_dashboard);
      // This key keeps on_boarding with an underscore, as in its resource name.
      sKeys.put("layout/fragment_theft_case_on_boarding_start_0", R.layout.fragment_theft_case_on_boarding_start);
      // A lookup of layout/fragment_branovo_bike_form_0 returns
      // R.layout.fragment_branovo_bike_form, which getDataBinder then turns into local id 112.
      sKeys.put("layout/fragment_branovo_bike_form_0", R.layout.fragment_branovo_bike_form);
      sKeys.put("layout/fragment_branovo_onboarding_overview_0", R.layout.fragment_branovo_onboarding_overview);
      sKeys.put("layout/fragment_branovo_survey_0", R.layout.fragment_branovo_survey);
      sKeys.put("layout/fragment_branovo_user_form_0", R.layout.fragment_branovo_user_form);
      sKeys.put("layout/fragment_troubleshooting_0", R.layout.fragment_troubleshooting);
      sKeys.put("layout/fragment_troubleshooting_card_0", R.layout.fragment_troubleshooting_card);
      sKeys.put("layout/fragment_troubleshooting_onboarding_0", R.layout.fragment_troubleshooting_onboarding);
      sKeys.put("layout/fragment_ts_diagnosis_card_0", R.layout.fragment_ts_diagnosis_card);
      sKeys.put("layout/fragment_ts_issues_0", R.layout.fragment_ts_issues);
      sKeys.put("layout/fragment_user_country_alert_0", R.layout.fragment_user_country_alert);
      sKeys.put("layout/fragment_view_bike_profile_0", R.layout.fragment_view_bike_profile);
      sKeys.put("layout/fragment_week_picker_0", R.layout.fragment_week_picker);
      sKeys.put("layout/fragment_welcome_page_0", R.layout.fragment_welcome_page);
      sKeys.put("layout/fragment_welcome_pages_0", R.layout.fragment_welcome_pages);
      sKeys.put("layout/fragment_welcome_tour_0", R.layout.fragment_welcome_tour);
      sKeys.put("layout/item_bike_name_0", R.layout.item_bike_name);
      sKeys.put("layout/item_control_digital_lock_big_0", R.layout.item_control_digital_lock_big);
      sKeys.put("layout/item_control_digital_lock_small_0", R.layout.item_control_digital_lock_small);
      sKeys.put("layout/item_control_motor_0", R.layout.item_control_motor);
      sKeys.put("layout/item_dealer_nearby_0", R.layout.item_dealer_nearby);
      sKeys.put("layout/item_range_map_0", R.layout.item_range_map);
      sKeys.put("layout/layout_api_error_0", R.layout.layout_api_error);
      sKeys.put("layout/layout_battery_statistic_marker_view_0", R.layout.layout_battery_statistic_marker_view);
      sKeys.put("layout/layout_bike_location_status_0", R.layout.layout_bike_location_status);
      sKeys.put("layout/layout_bike_on_off_card_0", R.layout.layout_bike_on_off_card);
      sKeys.put("layout/layout_bike_registration_lottie_top_view_0", R.layout.layout_bike_registration_lottie_top_view);
      sKeys.put("layout/layout_bike_registration_progress_0", R.layout.layout_bike_registration_progress);
      sKeys.put("layout/layout_bike_switch_item_card_0", R.layout.layout_bike_switch_item_card);
      sKeys.put("layout/layout_bluetooth_onboarding_buttons_0", R.layout.layout_bluetooth_onboarding_buttons);
      sKeys.put("layout/layout_bullet_points_card_0", R.layout.layout_bullet_points_card);
      sKeys.put("layout/layout_change_photo_options_0", R.layout.layout_change_photo_options);
      sKeys.put("layout/layout_color_picker_0", R.layout.layout_color_picker);
      sKeys.put("layout/layout_connectivity_details_0", R.layout.layout_connectivity_details);
      sKeys.put("layout/layout_crash_detection_switch_0", R.layout.layout_crash_detection_switch);
      sKeys.put("layout/layout_daily_bar_weekly_report_0", R.layout.layout_daily_bar_weekly_report);
      sKeys.put("layout/layout_day_bar_weekly_report_0", R.layout.layout_day_bar_weekly_report);
      sKeys.put("layout/layout_dealer_info_0", R.layout.layout_dealer_info);
      sKeys.put("layout/layout_dealer_info_card_0", R.layout.layout_dealer_info_card);
      sKeys.put("layout/layout_dealer_information_data_item_0", R.layout.layout_dealer_information_data_item);
      sKeys.put("layout/layout_delete_friend_warning_0", R.layout.layout_delete_friend_warning);
      sKeys.put("layout/layout_empty_contact_0", R.layout.layout_empty_contact);
      sKeys.put("layout/layout_empty_geofence_card_0", R.layout.layout_empty_geofence_card);
      sKeys.put("layout/layout_empty_rides_card_0", R.layout.layout_empty_rides_card);
      sKeys.put("layout/layout_error_0", R.layout.layout_error);
      sKeys.put("layout/layout_error_bike_registration_0", R.layout.layout_error_bike_registration);
      sKeys.put("layout/layout_floater_card_0", R.layout.layout_floater_card);
      sKeys.put("layout/layout_geofence_pager_item_0", R.layout.layout_geofence_pager_item);
      sKeys.put("layout/layout_header_title_subtitle_0", R.layout.layout_header_title_subtitle);
      sKeys.put("layout/layout_header_title_subtitle_bike_registration_error_0", R.layout.layout_header_title_subtitle_bike_registration_error);
      sKeys.put("layout/layout_information_text_0", R.layout.layout_information_text);
      sKeys.put("layout/layout_information_text_with_title_0", R.layout.layout_information_text_with_title);
      sKeys.put("layout/layout_insured_card_0", R.layout.layout_insured_card);
      sKeys.put("layout/layout_insured_is_cancelled_card_0", R.layout.layout_insured_is_cancelled_card);
      sKeys.put("layout/layout_invite_url_container_0", R.layout.layout_invite_url_container);
      sKeys.put("layout/layout_item_activity_center_body_0", R.layout.layout_item_activity_center_body);
      sKeys.put("layout/layout_item_activity_center_empty_0", R.layout.layout_item_activity_center_empty);
      sKeys.put("layout/layout_item_contact_0", R.layout.layout_item_contact);
      sKeys.put("layout/layout_item_friend_0", R.layout.layout_item_friend);
      sKeys.put("layout/layout_item_geofence_card_0", R.layout.layout_item_geofence_card);
      sKeys.put("layout/layout_item_health_dashboard_0", R.layout.layout_item_health_dashboard);
      sKeys.put("layout/layout_item_location_history_filter_menu_0", R.layout.layout_item_location_history_filter_menu);
      sKeys.put("layout/layout_item_location_onboarding_header_0", R.layout.layout_item_location_onboarding_header);
      sKeys.put("layout/layout_item_location_onboarding_pager_0", R.layout.layout_item_location_onboarding_pager);
      sKeys.put("layout/layout_item_map_type_0", R.layout.layout_item_map_type);
      sKeys.put("layout/layout_item_pending_friend_request_0", R.layout.layout_item_pending_friend_request);
      sKeys.put("layout/layout_item_ride_0", R.layout.layout_item_ride);
      sKeys.put("layout/layout_item_ride_header_0", R.layout.layout_item_ride_header);
      sKeys.put("layout/layout_item_rides_card_0", R.layout.layout_item_rides_card);
      sKeys.put("layout/layout_item_settings_header_0", R.layout.layout_item_settings_header);
      sKeys.put("layout/layout_item_settings_row_0", R.layout.layout_item_settings_row);
      sKeys.put("layout/layout_item_status_bar_0", R.layout.layout_item_status_bar);
      sKeys.put("layout/layout_item_ts_onboarding_pager_0", R.layout.layout_item_ts_onboarding_pager);
      sKeys.put("layout/layout_linked_dealer_more_info_card_0", R.layout.layout_linked_dealer_more_info_card);
      // The key keeps the progessbar spelling of layout_loading_progessbar, the same letters as
      // the tag that bindGroupFour tests.
      sKeys.put("layout/layout_loading_progessbar_0", R.layout.layout_loading_progessbar);
      sKeys.put("layout/layout_location_history_empty_card_0", R.layout.layout_location_history_empty_card);
      sKeys.put("layout/layout_location_history_filter_menu_0", R.layout.layout_location_history_filter_menu);
      sKeys.put("layout/layout_location_history_onboarding_0", R.layout.layout_location_history_onboarding);
      sKeys.put("layout/layout_location_on_boarding_0", R.layout.layout_location_on_boarding);
      sKeys.put("layout/layout_lock_image_holder_0", R.layout.layout_lock_image_holder);
      sKeys.put("layout/layout_login_header_0", R.layout.layout_login_header);
      sKeys.put("layout/layout_map_container_history_dealer_0", R.layout.layout_map_container_history_dealer);
      sKeys.put("layout/layout_micro_floatr_0", R.layout.layout_micro_floatr);
      sKeys.put("layout/layout_microfloater_card_0", R.layout.layout_microfloater_card);
      sKeys.put("layout/layout_notification_settings_body_0", R.layout.layout_notification_settings_body);
      sKeys.put("layout/layout_pick_a_dealer_0", R.layout.layout_pick_a_dealer);
      sKeys.put("layout/layout_picked_dealer_card_0", R.layout.layout_picked_dealer_card);
      sKeys.put("layout/layout_range_not_set_0", R.layout.layout_range_not_set);
      sKeys.put("layout/layout_ride_type_indicator_holder_0", R.layout.layout_ride_type_indicator_holder);
      sKeys.put("layout/layout_ride_type_weekly_report_0", R.layout.layout_ride_type_weekly_report);
      sKeys.put("layout/layout_select_contact_card_0", R.layout.layout_select_contact_card);
      sKeys.put("layout/layout_select_own_contact_0", R.layout.layout_select_own_contact);
      sKeys.put("layout/layout_stat_holder_card_weekly_report_0", R.layout.layout_stat_holder_card_weekly_report);
      sKeys.put("layout/layout_statistic_details_info_0", R.layout.layout_statistic_details_info);
      sKeys.put("layout/layout_statistic_header_0", R.layout.layout_statistic_header);
      sKeys.put("layout/layout_statistic_marker_view_0", R.layout.layout_statistic_marker_view);
      sKeys.put("layout/layout_statistic_weekly_report_0", R.layout.layout_statistic_weekly_report);
      sKeys.put("layout/layout_stats_box_0", R.layout.layout_stats_box);
      sKeys.put("layout/layout_sub_header_with_line_0", R.layout.layout_sub_header_with_line);
      sKeys.put("layout/layout_subscription_image_holder_0", R.layout.layout_subscription_image_holder);
      sKeys.put("layout/layout_text_label_0", R.layout.layout_text_label);
      sKeys.put("layout/layout_theft_image_holder_0", R.layout.layout_theft_image_holder);
      sKeys.put("layout/layout_timeline_0", R.layout.layout_timeline);
      sKeys.put("layout/layout_tip_weekly_report_0", R.layout.layout_tip_weekly_report);
      sKeys.put("layout/layout_troubleshoot_item_0", R.layout.layout_troubleshoot_item);
      sKeys.put("layout/layout_ts_issue_page_0", R.layout.layout_ts_issue_page);
      sKeys.put("layout/layout_warning_ride_0", R.layout.layout_warning_ride);
      sKeys.put("layout/layout_week_picker_item_0", R.layout.layout_week_picker_item);
      sKeys.put("layout/level_template_0", R.layout.level_template);
      sKeys.put("layout/no_internet_micro_floatr_0", R.layout.no_internet_micro_floatr);
      sKeys.put("layout/no_internet_pict_floatr_0", R.layout.no_internet_pict_floatr);
      sKeys.put("layout/no_subscription_card_0", R.layout.no_subscription_card);
      sKeys.put("layout/ride_overview_data_item_0", R.layout.ride_overview_data_item);
      sKeys.put("layout/ride_settings_button_0", R.layout.ride_settings_button);
      sKeys.put("layout/row_identifier_0", R.layout.row_identifier);
      sKeys.put("layout/your_location_callout_0", R.layout.your_location_callout);
      // Keys from here cover the resources whose local ids are 227 and up.
      sKeys.put("layout/fragment_web_header_0", R.layout.fragment_web_header);
      sKeys.put("layout/delete_account_0", R.layout.delete_account);
      sKeys.put("layout/fragment_insurance_0", R.layout.fragment_insurance);
      sKeys.put("layout/layout_insurance_card_0", R.layout.layout_insurance_card);
      sKeys.put("layout/layout_no_insurance_0", R.layout.layout_no_insurance);
      sKeys.put("layout/layout_level_toolbar_0", R.layout.layout_level_toolbar);
      sKeys.put("layout/fragment_bike_photo_0", R.layout.fragment_bike_photo);
      sKeys.put("layout/fragment_info_page_0", R.layout.fragment_info_page);
      sKeys.put("layout/statistic_bar_0", R.layout.statistic_bar);
      sKeys.put("layout/weekly_report_0", R.layout.weekly_report);
      sKeys.put("layout/layout_lock_confirmation_0", R.layout.layout_lock_confirmation);
      sKeys.put("layout/layout_lock_status_0", R.layout.layout_lock_status);
      sKeys.put("layout/item_control_button_0", R.layout.item_control_button);
      sKeys.put("layout/item_control_status_0", R.layout.item_control_status);
      sKeys.put("layout/layout_logo_row_0", R.layout.layout_logo_row);
      sKeys.put("layout/layout_renewal_row_0", R.layout.layout_renewal_row);
      sKeys.put("layout/weekly_report_0", R.layout.weekly_report);
    }
  }

  /**
   * Lists the mappers this one depends on. A new list with new instances is built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The three entries are the DataBinderMapperImpl classes of the androidx baseAdapters package,
    // com.privalio.ctble and com.hbb20.countrypicker, each constructed fresh.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.privalio.ctble.DataBinderMapperImpl());
    result.add(new com.hbb20.countrypicker.DataBinderMapperImpl());
    return result;
  }

  /**
   * Main lookup: local id, then tag check, then one bindGroup call. Returns null when layoutId is
   * not in INTERNAL_LAYOUT_ID_LOOKUP. Throws RuntimeException for a known layout whose view has no
   * tag, and IllegalArgumentException when the tag does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, which the test below reads as not handled
    // here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once, after the id is known, so views of unknown layouts are never asked
      // for a tag.
      final Object tag = view.getTag();
      // Null is rejected here, so the bindGroup methods never see a null tag, and their error
      // message carries the real tag after Received.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50 per bind method.
      switch((localizedLayoutId - 1) / 50) {
        // Ids 1 to 50, for example 50 gives 49 / 50 = 0.
        case 0: {
          return bindGroupOne(component, view, localizedLayoutId, tag);
        }
        // Ids 51 to 100, for example 75 gives 74 / 50 = 1.
        case 1: {
          return bindGroupTwo(component, view, localizedLayoutId, tag);
        }
        // Ids 101 to 150, for example 112 gives 111 / 50 = 2.
        case 2: {
          return bindGroupThree(component, view, localizedLayoutId, tag);
        }
        // Ids 151 to 200, for example 185 gives 184 / 50 = 3.
        case 3: {
          return bindGroupFour(component, view, localizedLayoutId, tag);
        }
        // Ids 201 to 250, for example 242 gives 241 / 50 = 4.
        case 4: {
          return bindGroupFive(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown layoutId, or for a local id whose group number has no case above.
    return null;
  }

  /**
   * Array form of getDataBinder.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null here, which also keeps the read of views[0] below in
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same test as the single-view form: a result of 0 means an unknown layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A null tag on that view throws the same RuntimeException as the single-view form.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}

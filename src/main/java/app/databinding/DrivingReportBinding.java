/*
 * Declares the full view tree of a driving report screen and the values it displays. Nested
 * layouts appear as their own binding types, such as weekly statistic blocks, icon items, text
 * cards, toggle rows and a progress bar, so each can be bound separately; plain views are held
 * directly. Data arrives through abstract setters for scores, counts, strings, three
 * CTDrivingBehaviourReportModel values, a ZalriVel and a DrivingBehaviourView. A concrete subclass
 * keeps these in the protected fields and maps them onto the views. Instances come from the static
 * inflate methods.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.drarorio.sdk.data.ZalriVel;
import com.privalio.drarorio.sdk.data.CTDrivingBehaviourReportModel;
import com.privalio.customviews.TextViewNoClipping;

import views.DrivingBehaviourView;

public abstract class DrivingReportBinding extends ViewDataBinding {

	public final View spacer;
	/**
	 * weeklyStats, brakingStats, accelStats and timeStats all have the same nested binding type.
	 * Each refers to the block passed in its own constructor argument, so each must be fed its own
	 * values.
	 */
	public final StatisticWeeklyReportBinding weeklyStats;
	public final ItemIconBinding scoreIcon;
	public final ItemIconBinding brakingIcon;
	public final ItemIconBinding accelIcon;
	public final ItemIconBinding speedIcon;
	public final CardView ecoCard;
	public final LinearLayoutCompat ecoContainer;
	public final AppCompatTextView ecoText;
	public final CardDetailBinding detailSection;
	public final AppCompatTextView titleText;
	public final View divider1;
	public final View divider2;
	public final StatisticWeeklyReportBinding brakingStats;
	public final CardView brakingCard;
	public final CardTextBinding speedCard;
	public final CardTextBinding distanceCard;
	public final ToggleRowBinding toggleRow;
	public final ConstraintLayout rootLayout;
	public final View divider3;
	public final StatisticWeeklyReportBinding accelStats;
	public final StatisticWeeklyReportBinding timeStats;
	public final AppCompatTextView speedText;
	public final AppCompatTextView distanceText;
	public final AppCompatTextView timeText;
	public final CardView timeCard;
	public final ToggleCardBinding rangeToggle;
	public final View divider4;
	public final LinearLayoutCompat rangeContainer;
	public final ItemIconBinding rangeIcon;
	public final ItemIconBinding batteryIcon;
	public final ItemIconBinding chargeIcon;
	public final ItemIconBinding rideIcon;
	public final CardView rideCard;
	public final LinearLayoutCompat rideContainer;
	/**
	 * noteText and overlayText are TextViewNoClipping instances, not AppCompatTextView, so code
	 * that reaches them must go through that class.
	 */
	public final TextViewNoClipping noteText;
	public final AppCompatTextView footerText;
	public final AppCompatTextView footerSubtext;
	public final ProgressBarBinding loadingBar;
	public final NestedScrollView scrollView;
	public final TextViewNoClipping overlayText;
	/**
	 * The int fields start at 0 and the booleans at false until set. The three report models, the
	 * strings, zalriVel and drivingView start as null, so any binding that reads them must
	 * handle those starting values.
	 */
	protected int ecoScore;
	/**
	 * report, previousReport and weeklyReport share one type. Only the setter that is called
	 * decides which field a model lands in, so swapping the calls swaps what the subclass binds to
	 * each slot.
	 */
	protected CTDrivingBehaviourReportModel report;
	protected String title;
	protected int brakingScore;
	protected int accelerationScore;
	protected int speedValue;
	protected ZalriVel zalriVel;
	protected CTDrivingBehaviourReportModel previousReport;
	protected String subtitle;
	protected boolean hasData;
	protected boolean expanded;
	protected int distanceValue;
	protected CTDrivingBehaviourReportModel weeklyReport;
	protected String summary;
	protected int timeValue;
	protected int rangeValue;
	protected int batteryValue;
	protected DrivingBehaviourView drivingView;
	protected String unit;

	/**
	 * Takes the views in the same order as the fields and only stores them. Many arguments share a
	 * type, so an argument passed in the wrong position still compiles but binds the wrong view.
	 * The subclass's argument order must match this list exactly.
	 */
	protected DrivingReportBinding(Object bindingComponent, View root, int localFieldCount
			, View spacer, StatisticWeeklyReportBinding weeklyStats, ItemIconBinding scoreIcon
			, ItemIconBinding brakingIcon, ItemIconBinding accelIcon, ItemIconBinding speedIcon
			, CardView ecoCard, LinearLayoutCompat ecoContainer, AppCompatTextView ecoText
			, CardDetailBinding detailSection, AppCompatTextView titleText, View divider1
			, View divider2, StatisticWeeklyReportBinding brakingStats, CardView brakingCard
			, CardTextBinding speedCard, CardTextBinding distanceCard, ToggleRowBinding toggleRow
			, ConstraintLayout rootLayout, View divider3, StatisticWeeklyReportBinding accelStats
			, StatisticWeeklyReportBinding timeStats, AppCompatTextView speedText
			, AppCompatTextView distanceText, AppCompatTextView timeText, CardView timeCard
			, ToggleCardBinding rangeToggle, View divider4, LinearLayoutCompat rangeContainer
			, ItemIconBinding rangeIcon, ItemIconBinding batteryIcon, ItemIconBinding chargeIcon
			, ItemIconBinding rideIcon, CardView rideCard, LinearLayoutCompat rideContainer
			, TextViewNoClipping noteText, AppCompatTextView footerText
			, AppCompatTextView footerSubtext, ProgressBarBinding loadingBar
			, NestedScrollView scrollView, TextViewNoClipping overlayText) {
		// localFieldCount tells the runtime how many observable fields the subclass tracks.
		super(bindingComponent, root, localFieldCount);

		this.spacer = spacer;
		this.weeklyStats = weeklyStats;
		this.scoreIcon = scoreIcon;
		this.brakingIcon = brakingIcon;
		this.accelIcon = accelIcon;
		this.speedIcon = speedIcon;
		this.ecoCard = ecoCard;
		this.ecoContainer = ecoContainer;
		this.ecoText = ecoText;
		this.detailSection = detailSection;
		this.titleText = titleText;
		this.divider1 = divider1;
		this.divider2 = divider2;
		this.brakingStats = brakingStats;
		this.brakingCard = brakingCard;
		this.speedCard = speedCard;
		this.distanceCard = distanceCard;
		this.toggleRow = toggleRow;
		this.rootLayout = rootLayout;
		this.divider3 = divider3;
		this.accelStats = accelStats;
		this.timeStats = timeStats;
		this.speedText = speedText;
		this.distanceText = distanceText;
		this.timeText = timeText;
		this.timeCard = timeCard;
		this.rangeToggle = rangeToggle;
		this.divider4 = divider4;
		this.rangeContainer = rangeContainer;
		this.rangeIcon = rangeIcon;
		this.batteryIcon = batteryIcon;
		this.chargeIcon = chargeIcon;
		this.rideIcon = rideIcon;
		this.rideCard = rideCard;
		this.rideContainer = rideContainer;
		this.noteText = noteText;
		this.footerText = footerText;
		this.footerSubtext = footerSubtext;
		this.loadingBar = loadingBar;
		this.scrollView = scrollView;
		this.overlayText = overlayText;
	}

	/**
	 * @param EcoScore the new value
	 */
	public abstract void setEcoScore(int EcoScore);

	/**
	 * @param Report the new value
	 */
	public abstract void setReport(CTDrivingBehaviourReportModel Report);

	/**
	 * @param Title the new value
	 */
	public abstract void setTitle(String Title);

	/**
	 * @param BrakingScore the new value
	 */
	public abstract void setBrakingScore(int BrakingScore);

	/**
	 * @param AccelerationScore the new value
	 */
	public abstract void setAccelerationScore(int AccelerationScore);

	/**
	 * @param SpeedValue the new value
	 */
	public abstract void setSpeedValue(int SpeedValue);

	/**
	 * @param ZalriVel the new value
	 */
	public abstract void setZalriVel(ZalriVel ZalriVel);

	/**
	 * @param PreviousReport the new value
	 */
	public abstract void setPreviousReport(CTDrivingBehaviourReportModel PreviousReport);

	/**
	 * @param Subtitle the new value
	 */
	public abstract void setSubtitle(String Subtitle);

	/**
	 * @param HasData the new value
	 */
	public abstract void setHasData(boolean HasData);

	/**
	 * @param Expanded the new value
	 */
	public abstract void setExpanded(boolean Expanded);

	/**
	 * @param DistanceValue the new value
	 */
	public abstract void setDistanceValue(int DistanceValue);

	/**
	 * @param WeeklyReport the new value
	 */
	public abstract void setWeeklyReport(CTDrivingBehaviourReportModel WeeklyReport);

	/**
	 * @param Summary the new value
	 */
	public abstract void setSummary(String Summary);

	/**
	 * @param TimeValue the new value
	 */
	public abstract void setTimeValue(int TimeValue);

	/**
	 * @param RangeValue the new value
	 */
	public abstract void setRangeValue(int RangeValue);

	/**
	 * @param BatteryValue the new value
	 */
	public abstract void setBatteryValue(int BatteryValue);

	/**
	 * @param DrivingView the new value
	 */
	public abstract void setDrivingView(DrivingBehaviourView DrivingView);

	/**
	 * @param Unit the new value
	 */
	public abstract void setUnit(String Unit);

	public static DrivingReportBinding inflate(LayoutInflater inflater
			, ViewGroup root, boolean attachToRoot) {
		// Convenience form that uses the default binding component.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static DrivingReportBinding inflate(LayoutInflater inflater
			, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
		// Inflates the layout with this fixed resource id and casts the result. The cast holds
		// only when the runtime maps that id to a subclass of this type. When attachToRoot is
		// false, root only supplies layout parameters.
		return (DrivingReportBinding) ViewDataBinding.inflateInternal(inflater, 2131558569, root
				, attachToRoot, bindingComponent);
	}

}

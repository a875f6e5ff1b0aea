/*
 * Declares the views and bindable values of a battery status layout: title and ride texts, two
 * progress bars with their value texts, several cards, a bar chart and an included header binding.
 * The constructor takes every view once into final fields, and the abstract setters accept the
 * values that BatteryStatusBindingImpl later maps onto those views. The two static inflate methods
 * build an instance from one fixed layout resource through ViewDataBinding.inflateInternal; the
 * shorter one supplies the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.views.Theme;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.CTCurrentBatteryStateModel;
import com.github.mikephil.charting.charts.BarChart;

public abstract class BatteryStatusBinding extends ViewDataBinding {

  public final AppCompatTextView titleText;

  public final ConstraintLayout headerContainer;

  public final CardView rangeCard;

  public final AppCompatTextView rangeValueText;

  public final CardView chargingCard;

  public final FrameLayout chartContainer;

  public final CardView chartCard;

  public final ProgressBar leftProgress;

  public final ProgressBar rightProgress;

  public final AppCompatTextView leftValueText;

  public final AppCompatTextView rightValueText;

  public final ConstraintLayout batteryContainer;

  public final CardView speedCard;

  public final AppCompatTextView speedText;

  public final AppCompatTextView speedValueText;

  public final ConstraintLayout rideContainer;

  public final AppCompatTextView distanceText;

  public final AppCompatTextView distanceValueText;

  public final ConstraintLayout statusContainer;

  public final AppCompatTextView timeText;

  public final AppCompatTextView timeValueText;

  public final ConstraintLayout timeContainer;

  /**
   * Binding of the included header layout; it is a full binding of its own, with its own views and
   * its own pending work.
   */
  public final ToggleRowBinding headerBinding;

  public final ConstraintLayout footerContainer;

  /**
   * BatteryStatusBindingImpl never writes to this chart, so nothing bound here fills it.
   */
  public final BarChart batteryChart;

  public final AppCompatTextView footerText;

  protected String title;

  /**
   * BatteryStatusBindingImpl stores this value but binds no view to it, and the same holds for
   * theme.
   */
  protected Bike bike;

  protected String subtitle;

  protected String summary;

  protected String unit;

  /**
   * Source of the percentage, range and charging flag that decide both progress bars and their two
   * value texts.
   */
  protected CTCurrentBatteryStateModel batteryState;

  protected Theme theme;

  /**
   * _localFieldCount is passed through to ViewDataBinding unchanged; BatteryStatusBindingImpl
   * passes 1.
   */
  protected BatteryStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, ConstraintLayout headerContainer, CardView rangeCard,
      AppCompatTextView rangeValueText, CardView chargingCard, FrameLayout chartContainer,
      CardView chartCard, ProgressBar leftProgress, ProgressBar rightProgress,
      AppCompatTextView leftValueText, AppCompatTextView rightValueText,
      ConstraintLayout batteryContainer, CardView speedCard, AppCompatTextView speedText,
      AppCompatTextView speedValueText, ConstraintLayout rideContainer,
      AppCompatTextView distanceText, AppCompatTextView distanceValueText,
      ConstraintLayout statusContainer, AppCompatTextView timeText,
      AppCompatTextView timeValueText, ConstraintLayout timeContainer,
      ToggleRowBinding headerBinding, ConstraintLayout footerContainer, BarChart batteryChart,
      AppCompatTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.headerContainer = headerContainer;
    this.rangeCard = rangeCard;
    this.rangeValueText = rangeValueText;
    this.chargingCard = chargingCard;
    this.chartContainer = chartContainer;
    this.chartCard = chartCard;
    this.leftProgress = leftProgress;
    this.rightProgress = rightProgress;
    this.leftValueText = leftValueText;
    this.rightValueText = rightValueText;
    this.batteryContainer = batteryContainer;
    this.speedCard = speedCard;
    this.speedText = speedText;
    this.speedValueText = speedValueText;
    this.rideContainer = rideContainer;
    this.distanceText = distanceText;
    this.distanceValueText = distanceValueText;
    this.statusContainer = statusContainer;
    this.timeText = timeText;
    this.timeValueText = timeValueText;
    this.timeContainer = timeContainer;
    this.headerBinding = headerBinding;
    this.footerContainer = footerContainer;
    this.batteryChart = batteryChart;
    this.footerText = footerText;
  }

  public abstract void setTitle(String title);

  public abstract void setBike(Bike bike);

  public abstract void setSubtitle(String subtitle);

  public abstract void setSummary(String summary);

  public abstract void setUnit(String unit);

  public abstract void setBatteryState(CTCurrentBatteryStateModel batteryState);

  public abstract void setTheme(Theme theme);

  /**
   * attachToRoot follows LayoutInflater: when it is false, root only supplies layout parameters
   * and the new view stays detached.
   */
  public static BatteryStatusBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BatteryStatusBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout whose resource id is given and returns the binding
    // created for it, cast to this type, so every instance wraps the same layout.
    return ViewDataBinding.inflateInternal(inflater, 2131558485, root, attachToRoot, component);
  }
}

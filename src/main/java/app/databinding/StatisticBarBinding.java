/*
 * Declares the statistic bar binding type: a title text view, two bar charts, bindable title and
 * listener values, abstract setters for them and an inflate factory. The views are fixed at
 * construction, while the two values change through the setters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.privalio.R;

import app.listeners.DetailClickListener;

/**
 * Base binding for statistic_bar: one statistic of the health list, its title and its bar chart over a dummy chart.
 */
public abstract class StatisticBarBinding extends ViewDataBinding {
  /**
   * Meant to show the bound title.
   */
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final BarChart statisticDashboardItemBarChart;

  @NonNull
  public final BarChart dummyChart;

  /**
   * Backing values for the two setters. No getters are declared in this type.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected DetailClickListener mListener;

  /**
   * The views arrive already resolved; the base only stores them.
   */
  protected StatisticBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, BarChart statisticDashboardItemBarChart, BarChart dummyChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.statisticDashboardItemBarChart = statisticDashboardItemBarChart;
    this.dummyChart = dummyChart;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setListener(@Nullable DetailClickListener listener);

  @NonNull
  public static StatisticBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates statistic_bar with the default binding component. The returned object is the
    // concrete subclass registered for that layout.
    return ViewDataBinding.<StatisticBarBinding>inflateInternal(inflater, R.layout.statistic_bar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}

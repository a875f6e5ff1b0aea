/*
 * Holds typed references to a chart layout's views: a container, a divider, a caption, a BarChart
 * and left and right texts. The constructor passes the binding component, root and local field
 * count to ViewDataBinding, then assigns each view once. The class declares no variables and no
 * inflate helper, so subclasses supply any binding behaviour.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;

public abstract class ChartBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout chartContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final AppCompatTextView leftText;

  @NonNull
  public final AppCompatTextView rightText;

  /**
   * Each argument maps one-to-one onto a public final field.
   */
  protected ChartBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
      @NonNull FrameLayout chartContainer, @NonNull View divider, @NonNull TextView captionText,
      @NonNull BarChart barChart, @NonNull AppCompatTextView leftText,
      @NonNull AppCompatTextView rightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartContainer = chartContainer;
    this.divider = divider;
    this.captionText = captionText;
    this.barChart = barChart;
    this.leftText = leftText;
    this.rightText = rightText;
  }
}

/*
 * Abstract binding base for the weekly_report layout. It exposes the report button and its icon
 * and keeps four bindable variables (a bike, a click listener and two booleans) whose setters a
 * generated subclass implements. The static inflate builds the concrete binding from weekly_report
 * with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.R;
import com.privalio.drarorio.sdk.data.Bike;

import app.listeners.ReportClickListener;

/**
 * Base binding for weekly_report: the weekly driving report button of the health list.
 */
public abstract class WeeklyReportBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton reportButton;

  @NonNull
  public final AppCompatImageView reportIcon;

  @Bindable
  protected Bike mBike;

  @Bindable
  protected ReportClickListener mListener;

  /**
   * Both state flags are primitives, so they start as false and cannot be null, unlike the bike
   * and the listener.
   */
  @Bindable
  protected boolean mEnabledState;

  @Bindable
  protected boolean mReportState;

  /**
   * The subclass passes the button and the icon in that order; both are stored as non-null final
   * fields.
   */
  protected WeeklyReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton reportButton, AppCompatImageView reportIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reportButton = reportButton;
    this.reportIcon = reportIcon;
  }

  public abstract void setBike(@Nullable Bike bike);

  public abstract void setListener(@Nullable ReportClickListener listener);

  public abstract void setEnabledState(boolean enabledState);

  public abstract void setReportState(boolean reportState);

  @NonNull
  public static WeeklyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<WeeklyReportBinding>inflateInternal(inflater, R.layout.weekly_report, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}

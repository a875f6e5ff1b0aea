/*
 * Declares the views and variables of a detail layout: text views, two buttons, a button bar and
 * four included layouts that are themselves bindings. Two variables, loading and a TrackerListener
 * view model, live in protected fields that subclasses fill through the abstract setters. Callers
 * get an instance through inflate, which hands the layout resource id to
 * ViewDataBinding.inflateInternal and returns the concrete binding it creates.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.bike.callback.TrackerListener;

import com.google.android.material.button.MaterialButton;

public abstract class DetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBarsBinding toolbarInclude;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final FrameTextBinding infoInclude;

  @NonNull
  public final LinearLayoutCompat buttonBar;

  @NonNull
  public final TwoLabelBinding statusInclude;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final ToggleRowBinding emptyInclude;

  @NonNull
  public final MaterialButton retryButton;

  /**
   * There are no getters, so outside the package and class hierarchy these values are visible only
   * through the views they drive. They keep Java defaults (false, null) until assigned.
   */
  protected boolean mLoading;

  protected TrackerListener mViewModel;

  /**
   * Thirteen views are stored in declaration order after the superclass call.
   */
  protected DetailFragmentBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ProgressBarsBinding toolbarInclude, @NonNull AppCompatButton saveButton,
      @NonNull FrameTextBinding infoInclude, @NonNull LinearLayoutCompat buttonBar,
      @NonNull TwoLabelBinding statusInclude, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView labelText,
      @NonNull AppCompatTextView valueText, @NonNull AppCompatTextView hintText,
      @NonNull AppCompatTextView errorText, @NonNull ToggleRowBinding emptyInclude,
      @NonNull MaterialButton retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarInclude = toolbarInclude;
    this.saveButton = saveButton;
    this.infoInclude = infoInclude;
    this.buttonBar = buttonBar;
    this.statusInclude = statusInclude;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.hintText = hintText;
    this.errorText = errorText;
    this.emptyInclude = emptyInclude;
    this.retryButton = retryButton;
  }

  public abstract void setLoading(boolean loading);

  public abstract void setViewModel(TrackerListener viewModel);

  @NonNull
  public static DetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent(), so callers that pass no component get the
    // default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload is marked deprecated. The generic inflateInternal takes its return type from
    // the declared DetailFragmentBinding, and root and attachToRoot are forwarded unchanged.
    return ViewDataBinding.inflateInternal(inflater, 2131558526, root, attachToRoot, component);
  }
}

/*
 * Declares the views and bindable state of the bike registration screen. A subclass constructor
 * hands in twelve view references, three of which are included bindings, and the subclass writes
 * four protected fields through the abstract setters. The static inflate methods build the
 * concrete binding from one layout resource, since this abstract type cannot be created directly.
 * Only loading has a getter here, and no getter is declared for the other three fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.bike.callback.BikeSessionListener;

import com.airbnb.lottie.LottieAnimationView;

public abstract class BikeRegistrationBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ProgressBarsBinding progressInclude;

  @NonNull
  public final TitleSubtitleBinding titleInclude;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatButton thirdButton;

  @NonNull
  public final ToggleRowBinding headerInclude;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final AppCompatButton fourthButton;

  @NonNull
  public final LinearLayoutCompat actionLayout;

  @NonNull
  public final AppCompatButton fifthButton;

  /**
   * Read back through getLoading, and written by subclasses in setLoading.
   */
  @Bindable
  protected boolean mLoading;

  @Bindable
  protected boolean mExpanded;

  @Bindable
  protected boolean mEnabled;

  @Bindable
  protected BikeSessionListener mListener;

  /**
   * Stores each reference as given. The subclass decides which slot of its mapped bindings array
   * feeds each parameter, so a wrong order there would attach state to the wrong view without any
   * error.
   */
  protected BikeRegistrationBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, ProgressBarsBinding progressInclude,
      TitleSubtitleBinding titleInclude, AppCompatButton firstButton,
      AppCompatImageView secondIcon, ConstraintLayout contentLayout, AppCompatButton thirdButton,
      ToggleRowBinding headerInclude, LottieAnimationView lottieView,
      AppCompatButton fourthButton, LinearLayoutCompat actionLayout, AppCompatButton fifthButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.progressInclude = progressInclude;
    this.titleInclude = titleInclude;
    this.firstButton = firstButton;
    this.secondIcon = secondIcon;
    this.contentLayout = contentLayout;
    this.thirdButton = thirdButton;
    this.headerInclude = headerInclude;
    this.lottieView = lottieView;
    this.fourthButton = fourthButton;
    this.actionLayout = actionLayout;
    this.fifthButton = fifthButton;
  }

  public abstract void setLoading(boolean loading);

  public boolean getLoading() {
    return mLoading;
  }

  public abstract void setExpanded(boolean expanded);

  public abstract void setEnabled(boolean enabled);

  public abstract void setListener(BikeSessionListener listener);

  /**
   * Uses the default binding component, then defers to the four-argument overload.
   */
  @NonNull
  public static BikeRegistrationBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BikeRegistrationBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns its binding. The cast throws
    // ClassCastException if that resource's binding does not extend this class.
    return ((BikeRegistrationBaseBinding)ViewDataBinding.inflateInternal(inflater, 2131558518, root, attachToRoot, component));
  }
}

/*
 * Declares the typed view holder for the bike registration layout. Inflating
 * R.layout.fragment_bike_registration through ViewDataBinding gives an instance whose public final
 * fields expose each view and each included sub-binding. Callers inflate it, then pass a
 * PairingListener and a loading flag through the abstract setters, which a concrete subclass
 * implements. The fields are assigned once in the constructor and never change afterwards.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import app.R;
import app.bike.callback.PairingListener;

public abstract class BikeRegistrationBinding2 extends ViewDataBinding {
  /**
   * Receives the pairing callbacks. The subclass reads it only when a click arrives, so it may
   * stay null until setPresenter runs.
   */
  protected PairingListener presenter;

  protected boolean loading;

  @NonNull
  public final ProgressBarsBinding progressLayout;

  @NonNull
  public final TitleSubtitleBinding titleLayout;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatEditText inputField;

  @NonNull
  public final ToggleRowBinding headerLayout;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatButton cancelButton;

  /**
   * Called by the subclass with views it has already pulled out of the mapped bindings array. This
   * constructor only stores them, and passes _localFieldCount straight to ViewDataBinding.
   */
  protected BikeRegistrationBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBarsBinding progressLayout, TitleSubtitleBinding titleLayout, MaterialButton submitButton,
      FrameLayout frameLayout, ScrollView scrollView, AppCompatEditText inputField, ToggleRowBinding headerLayout,
      LottieAnimationView animationView, AppCompatImageView iconView, ConstraintLayout rootLayout,
      AppCompatButton cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressLayout = progressLayout;
    this.titleLayout = titleLayout;
    this.submitButton = submitButton;
    this.frameLayout = frameLayout;
    this.scrollView = scrollView;
    this.inputField = inputField;
    this.headerLayout = headerLayout;
    this.animationView = animationView;
    this.iconView = iconView;
    this.rootLayout = rootLayout;
    this.cancelButton = cancelButton;
  }

  @NonNull
  public static BikeRegistrationBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default binding component and delegates, so both overloads inflate the same
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BikeRegistrationBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource and returns the binding the data binding
    // runtime creates for it. The cast holds only if that binding is a subclass of this type.
    return (BikeRegistrationBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bike_registration, root, attachToRoot, component);
  }

  public abstract void setPresenter(@Nullable PairingListener presenter);

  public abstract void setLoading(boolean loading);
}

/*
 * Declares the typed binding for the fragment_personal_info_edit layout: a country picker, a phone
 * input, several texts, an animation, an included header binding and a continue button. inflate
 * returns an instance through ViewDataBinding. Callers then supply a CountryPickerPresenter via
 * setPresenter, which the concrete subclass wires to input and click events.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hbb20.CountryPickerView;

import app.R;
import app.countrypicker.CountryPickerPresenter;

public abstract class CountryPickerBinding extends ViewDataBinding {
  /**
   * Receives text change and submit events. The subclass reads it only when an event fires, so it
   * may stay null until it is set.
   */
  protected CountryPickerPresenter presenter;

  @NonNull
  public final CountryPickerView countryPicker;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ToggleRowBinding headerLayout;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatEditText phoneInput;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final TextView hintText;

  /**
   * Only stores the views already pulled out by the subclass, in the order it passes them.
   */
  protected CountryPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountryPickerView countryPicker, TextView titleText, TextView subtitleText,
      ToggleRowBinding headerLayout, LottieAnimationView animationView,
      AppCompatEditText phoneInput, TextView errorText, AppCompatButton continueButton,
      TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryPicker = countryPicker;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.headerLayout = headerLayout;
    this.animationView = animationView;
    this.phoneInput = phoneInput;
    this.errorText = errorText;
    this.continueButton = continueButton;
    this.hintText = hintText;
  }

  @NonNull
  public static CountryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CountryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if the runtime binds fragment_personal_info_edit to a subclass of this
    // type.
    return (CountryPickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_personal_info_edit, root, attachToRoot, component);
  }

  public abstract void setPresenter(@Nullable CountryPickerPresenter presenter);
}

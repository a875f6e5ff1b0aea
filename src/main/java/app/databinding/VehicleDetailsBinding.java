package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.callbacks2.ScreenCallbacks;

/**
 * an abstract vehicle details binding class.
 */
public abstract class VehicleDetailsBinding extends ViewDataBinding {

  /**
   * Every view field is final, assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final View background;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final AppCompatImageView iconFive;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final LinearLayout footerContainer;

  /**
   * mSummary starts null until setSummary runs, and setSummary accepts null.
   */
  @Bindable
  protected ScreenCallbacks mSummary;

  /**
   * The four show flags are boxed Booleans, so each can be null as well as true or false. Unboxing
   * a null flag as a boolean throws NullPointerException, so binding code has to check for null
   * before testing it.
   */
  @Bindable
  protected Boolean mShowRoute;

  @Bindable
  protected Boolean mShowStatus;

  @Bindable
  protected Boolean mShowBattery;

  @Bindable
  protected Boolean mShowDetails;

  /**
   * constructor for the VehicleDetailsBinding object.
   *
   * @param _bindingComponent defines the binding component.
   * @param _root             defines the view root.
   * @param _localFieldCount  defines the localFieldCount.
   * @param background        defines the background view.
   * @param iconOne           defines the iconOne view.
   * @param iconTwo           defines the iconTwo view.
   * @param iconThree         defines the iconThree view.
   * @param iconFour          defines the iconFour view.
   * @param iconFive          defines the iconFive view.
   * @param titleText         defines the titleText view.
   * @param subtitleText      defines the subtitleText view.
   * @param valueText         defines the valueText view.
   * @param labelText         defines the labelText view.
   * @param dateText          defines the dateText view.
   * @param timeText          defines the timeText view.
   * @param addressText       defines the addressText view.
   * @param distanceText      defines the distanceText view.
   * @param durationText      defines the durationText view.
   * @param statusText        defines the statusText view.
   * @param detailsContainer  defines the detailsContainer linear layout.
   * @param divider           defines the divider view.
   * @param closeIcon         defines the closeIcon view.
   * @param scrollContainer   defines the scroll view container.
   * @param headerContainer   defines the header linear layout container.
   * @param footerContainer   defines the footer linear layout container.
   */
  protected VehicleDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View background, AppCompatImageView iconOne, AppCompatImageView iconTwo,
      AppCompatImageView iconThree, AppCompatImageView iconFour, AppCompatImageView iconFive,
      TextView titleText, TextView subtitleText, TextView valueText, TextView labelText,
      TextView dateText, TextView timeText, TextView addressText, TextView distanceText,
      TextView durationText, TextView statusText, LinearLayout detailsContainer, View divider,
      AppCompatImageView closeIcon, ScrollView scrollContainer, LinearLayout headerContainer,
      LinearLayout footerContainer) {
    // Arguments are stored in declaration order. Several share a type: six image views, ten text
    // views and three linear layouts. Swapping two of the same type at the call site would still
    // compile but bind the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.addressText = addressText;
    this.distanceText = distanceText;
    this.durationText = durationText;
    this.statusText = statusText;
    this.detailsContainer = detailsContainer;
    this.divider = divider;
    this.closeIcon = closeIcon;
    this.scrollContainer = scrollContainer;
    this.headerContainer = headerContainer;
    this.footerContainer = footerContainer;
  }

  /**
   * set the summary value for this binding.
   *
   * @param Summary defines the new summary value for this binding.
   */
  public abstract void setSummary(@Nullable ScreenCallbacks Summary);

  /**
   * set the ShowRoute value for this binding.
   *
   * @param ShowRoute defines the new ShowRoute value for this binding.
   */
  public abstract void setShowRoute(@Nullable Boolean ShowRoute);

  /**
   * set the ShowStatus value for this binding.
   *
   * @param ShowStatus defines the new ShowStatus value for this binding.
   */
  public abstract void setShowStatus(@Nullable Boolean ShowStatus);

  /**
   * set the ShowBattery value for this binding.
   *
   * @param ShowBattery defines the new ShowBattery value for this binding.
   */
  public abstract void setShowBattery(@Nullable Boolean ShowBattery);

  /**
   * set the ShowDetails value for this binding.
   *
   * @param ShowDetails defines the new ShowDetails value for this binding.
   */
  public abstract void setShowDetails(@Nullable Boolean ShowDetails);

  /**
   * inflate the vehicle details binding.
   *
   * @param inflater defines the layout inflater to inflate the layout.
   * @param root     defines the parent view group of the layout.
   * @param attach   defines if the layout needs to be attached on root.
   * @return vehicle details binding created by inflater.
   */
  @NonNull public static VehicleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attach) {
    // Delegates with the default binding component, so callers need not supply one.
    return inflate(inflater, root, attach, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflate the vehicle details binding.
   *
   * @param inflater  defines the layout inflater to inflate the layout.
   * @param root      defines the parent view group of the layout.
   * @param attach    defines if the layout needs to be attached on root.
   * @param component defines the binding component.
   * @return vehicle details binding created by inflater.
   */
  @NonNull
  @Deprecated
  public static VehicleDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attach, @Nullable Object component) {
    // The cast holds only while this layout id inflates a layout bound to this class. Any other
    // layout throws ClassCastException at runtime.
    return ((VehicleDetailsBinding) ViewDataBinding.inflateInternal(inflater, 2131558544, root, attach, component));
  }
}

/*
 * Holds typed references to the views of the theft-case dashboard layout, along with the variables
 * bound into it, and offers static inflate methods that build the view tree and return this
 * binding. A concrete subclass supplies the abstract setters and decides which views each value
 * updates. The three getters read back the protected fields those setters can fill. Callers
 * inflate first and then set variables.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.BranoVo;
import com.privalio.drarorio.sdk.data.User;
import com.google.android.material.card.MaterialCardView;
import com.lb.auto_fit_textview.AutoResizeTextView;

import app.R;
import app.bike3.StateObserver;

/**
 * Abstract with a protected constructor, so an instance only comes from a subclass, normally
 * reached through inflate.
 */
public abstract class BranoVoBinding extends ViewDataBinding {
  public final MaterialCardView bikeCard;

  public final AutoResizeTextView titleText;

  public final AppCompatTextView statusText;

  public final AppCompatButton actionButton;

  public final MaterialCardView detailCard;

  public final View divider;

  public final AppCompatTextView dateText;

  public final AppCompatTextView locationText;

  public final AppCompatImageView bikeImage;

  public final CardView infoCard;

  public final AppCompatTextView infoText;

  public final LinearLayoutCompat infoRow;

  public final MaterialCardView photoCard;

  public final AppCompatImageView photoImage;

  public final AppCompatTextView labelOne;

  public final AppCompatTextView labelTwo;

  public final AppCompatTextView labelThree;

  public final AppCompatTextView labelFour;

  public final AppCompatTextView labelFive;

  public final AppCompatTextView labelSix;

  public final AppCompatTextView labelSeven;

  public final ConstraintLayout contentLayout;

  public final LinearLayout contentLinear;

  public final AppCompatTextView footerTextOne;

  public final AppCompatTextView footerTextTwo;

  public final AppCompatTextView footerTextThree;

  public final AppCompatButton submitButton;

  /**
   * These values are protected so a subclass setter can store them here. Only bike, branoVo and
   * serialNumber have getters, so the rest are visible only to subclasses and to this package.
   */
  protected Bike bike;

  protected String description;

  protected boolean selected;

  protected String serialNumber;

  protected BranoVo branoVo;

  protected User user;

  protected String note;

  protected StateObserver mapState;

  /**
   * Takes the root view and one reference per view, in the order a subclass passes them. Each
   * reference goes into the final field of the same name, so swapping two arguments of the same
   * type would bind the wrong view without any error. _localFieldCount tells ViewDataBinding how
   * many observable fields to track.
   */
  protected BranoVoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView bikeCard, AutoResizeTextView titleText, AppCompatTextView statusText,
      AppCompatButton actionButton, MaterialCardView detailCard, View divider,
      AppCompatTextView dateText, AppCompatTextView locationText, AppCompatImageView bikeImage,
      CardView infoCard, AppCompatTextView infoText, LinearLayoutCompat infoRow,
      MaterialCardView photoCard, AppCompatImageView photoImage, AppCompatTextView labelOne,
      AppCompatTextView labelTwo, AppCompatTextView labelThree, AppCompatTextView labelFour,
      AppCompatTextView labelFive, AppCompatTextView labelSix, AppCompatTextView labelSeven,
      ConstraintLayout contentLayout, LinearLayout contentLinear, AppCompatTextView footerTextOne,
      AppCompatTextView footerTextTwo, AppCompatTextView footerTextThree, AppCompatButton submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bikeCard = bikeCard;
    this.titleText = titleText;
    this.statusText = statusText;
    this.actionButton = actionButton;
    this.detailCard = detailCard;
    this.divider = divider;
    this.dateText = dateText;
    this.locationText = locationText;
    this.bikeImage = bikeImage;
    this.infoCard = infoCard;
    this.infoText = infoText;
    this.infoRow = infoRow;
    this.photoCard = photoCard;
    this.photoImage = photoImage;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.contentLayout = contentLayout;
    this.contentLinear = contentLinear;
    this.footerTextOne = footerTextOne;
    this.footerTextTwo = footerTextTwo;
    this.footerTextThree = footerTextThree;
    this.submitButton = submitButton;
  }

  /**
   * The setters are abstract, so the subclass decides which views each value touches and when a
   * rebind is scheduled.
   */
  public abstract void setBike(@Nullable Bike bike);

  public abstract void setDescription(@Nullable String description);

  public abstract void setSelected(boolean selected);

  public abstract void setSerialNumber(@Nullable String serialNumber);

  public abstract void setBranoVo(@Nullable BranoVo branoVo);

  public abstract void setUser(@Nullable User user);

  public abstract void setNote(@Nullable String note);

  /**
   * Returns the field as it stands: null until a subclass stores a bike there.
   */
  @Nullable
  public Bike getBike() {
    return bike;
  }

  public abstract void setMapState(@Nullable StateObserver mapState);

  @Nullable
  public BranoVo getBranoVo() {
    return branoVo;
  }

  @Nullable
  public String getSerialNumber() {
    return serialNumber;
  }

  /**
   * Passes the default binding component from DataBindingUtil, so a caller that has no component
   * of its own gets whichever one is registered app-wide, if any.
   */
  @NonNull
  public static BranoVoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the dashboard layout. When attachToRoot is true and root is non-null, the new view is
   * added to root; otherwise root, if given, only supplies layout parameters. The binding that
   * inflateInternal returns is cast to this type.
   */
  @NonNull
  @Deprecated
  public static BranoVoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BranoVoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_theft_case_dashboard, root, attachToRoot, component);
  }
}

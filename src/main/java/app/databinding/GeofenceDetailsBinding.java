package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.drarorio.sdk.data.Geofence;
import com.privalio.drarorio.sdk.data.GeofenceStats;

import listeners.GeofenceListener;

/**
 * an abstract geofence details binding class.
 */
public abstract class GeofenceDetailsBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatButton editButton;

  @NonNull
  public final AppCompatTextView emptyText;

  /**
   * A Guideline is never drawn. Holding it lets code move the line that other views are
   * constrained to.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView enterText;

  @NonNull
  public final AppCompatImageView enterIcon;

  @NonNull
  public final AppCompatImageView exitIcon;

  @NonNull
  public final AppCompatTextView statsText;

  @NonNull
  public final AppCompatTextView distanceText;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * mTarget, mGeofence and mGeofenceStats start null, and their setters accept null. mStatus and
   * mSeverity start at 0, mRadius at 0.0 and mActive at false.
   */
  @Bindable
  protected GeofenceListener mTarget;

  @Bindable
  protected int mStatus;

  @Bindable
  protected int mSeverity;

  /**
   * A double, so fractional radii are kept. This class enforces no range on it.
   */
  @Bindable
  protected double mRadius;

  @Bindable
  protected Geofence mGeofence;

  @Bindable
  protected boolean mActive;

  @Bindable
  protected GeofenceStats mGeofenceStats;

  /**
   * constructor for the GeofenceDetailsBinding object.
   *
   * @param _bindingComponent the binding component.
   * @param _root             the view root.
   * @param _localFieldCount  the localFieldCount.
   * @param nameText          the name text view.
   * @param descriptionText   the description text view.
   * @param separator         the separator view.
   * @param countText         the count text view.
   * @param editButton        the edit button view.
   * @param emptyText         the empty text view.
   * @param guideline         the guide line object.
   * @param enterText         the enter text view.
   * @param enterIcon         the enter icon view.
   * @param exitIcon          the exit icon view.
   * @param statsText         the stats text view.
   * @param distanceText      the distance text view.
   * @param bottomDivider     the bottom divider view.
   * @param footerText        the footer text view.
   */
  protected GeofenceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView nameText, AppCompatTextView descriptionText, View separator,
      AppCompatTextView countText, AppCompatButton editButton, AppCompatTextView emptyText,
      Guideline guideline, AppCompatTextView enterText, AppCompatImageView enterIcon,
      AppCompatImageView exitIcon, AppCompatTextView statsText, AppCompatTextView distanceText,
      View bottomDivider, AppCompatTextView footerText) {
    // Fourteen objects are stored in declaration order. Eight of them are AppCompatTextView, so
    // swapping two at the call site compiles but binds the wrong text.
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.descriptionText = descriptionText;
    this.separator = separator;
    this.countText = countText;
    this.editButton = editButton;
    this.emptyText = emptyText;
    this.guideline = guideline;
    this.enterText = enterText;
    this.enterIcon = enterIcon;
    this.exitIcon = exitIcon;
    this.statsText = statsText;
    this.distanceText = distanceText;
    this.bottomDivider = bottomDivider;
    this.footerText = footerText;
  }

  /**
   * sets the target listener of this binding.
   *
   * @param Target instance of the target listener.
   */
  public abstract void setTarget(@Nullable GeofenceListener Target);

  /**
   * sets the status of this binding.
   *
   * @param Status integer value of the status.
   */
  public abstract void setStatus(int Status);

  /**
   * sets the radius of this binding to be used.
   *
   * @param Radius double value of the new radius.
   */
  public abstract void setRadius(double Radius);

  /**
   * sets the geofence to be used for the binding.
   *
   * @param Geofence defines the new geofence to be used.
   */
  public abstract void setGeofence(@Nullable Geofence Geofence);

  /**
   * set the geofence stats value for this binding.
   *
   * @param GeofenceStats defines the new geofence stats to be set for this binding.
   */
  public abstract void setGeofenceStats(@Nullable GeofenceStats GeofenceStats);

  /**
   * sets the active value of this binding.
   *
   * @param Active defines the active value to be set for the binding.
   */
  public abstract void setActive(boolean Active);

  /**
   * sets the severity value of this binding.
   *
   * @param Severity integer value of the severity.
   */
  public abstract void setSeverity(int Severity);

  /**
   * inflate the geofence details binding.
   *
   * @param inflater defines the layout inflater to inflate the layout.
   * @param root     defines the parent view group of the layout.
   * @param attach   defines if the layout needs to be attached on root.
   * @return geofence details binding created by inflater.
   */
  @NonNull public static GeofenceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attach) {
    // Delegates with the default binding component, so callers need not supply one.
    return inflate(inflater, root, attach, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflate the geofence details binding.
   *
   * @param inflater  defines the layout inflater to inflate the layout.
   * @param root      defines the parent view group of the layout.
   * @param attach    defines if the layout needs to be attached on root.
   * @param component defines the binding component.
   * @return geofence details binding created by inflater.
   */
  @NonNull
  @Deprecated
  public static GeofenceDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attach, @Nullable Object component) {
    // The cast holds only while this layout id inflates a layout bound to this class. Any other
    // layout throws ClassCastException.
    return ((GeofenceDetailsBinding) ViewDataBinding.inflateInternal(inflater, 2131558631, root, attach, component));
  }
}

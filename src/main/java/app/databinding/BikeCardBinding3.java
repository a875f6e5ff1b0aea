/*
 * Gives typed access to the views of a bike card layout and carries three bindable inputs: a Bike,
 * a BikeItemCallback click listener and a selected flag. The view references are fixed at
 * construction. The inputs live in protected fields that a concrete subclass fills through the
 * abstract setters and reads in its own binding code. Callers get an instance from inflate, which
 * inflates the layout through the data binding runtime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bike.listener.BikeItemCallback;
import com.privalio.drarorio.sdk.data.Bike;

public abstract class BikeCardBinding3 extends ViewDataBinding {
  @Bindable
  protected Bike mBike;

  @Bindable
  protected BikeItemCallback mClickListener;

  @Bindable
  protected boolean mSelected;

  @NonNull
  public final CardView actionIcon;

  @NonNull
  public final AppCompatImageView actionButton;

  @NonNull
  public final AppCompatImageView badgeActionButton;

  @NonNull
  public final AppCompatImageView bikeImageView;

  @NonNull
  public final LinearLayoutCompat bikeInfoPanel;

  @NonNull
  public final AppCompatTextView bikeSubTitle;

  @NonNull
  public final AppCompatTextView bikeTitle;

  /**
   * Arguments are positional and do not follow the field order (actionIcon comes last), so callers
   * must match this signature exactly; three parameters share the AppCompatImageView type, and
   * swapping two of them still compiles but binds the wrong view.
   */
  protected BikeCardBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView actionButton, AppCompatImageView badgeActionButton,
      AppCompatImageView bikeImageView, LinearLayoutCompat bikeInfoPanel,
      AppCompatTextView bikeSubTitle, AppCompatTextView bikeTitle, CardView actionIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.badgeActionButton = badgeActionButton;
    this.bikeImageView = bikeImageView;
    this.bikeInfoPanel = bikeInfoPanel;
    this.bikeSubTitle = bikeSubTitle;
    this.bikeTitle = bikeTitle;
    this.actionIcon = actionIcon;
  }

  public abstract void setSelected(boolean selected);

  public abstract void setBike(@Nullable Bike bike);

  public abstract void setClickListener(@Nullable BikeItemCallback clickListener);

  @NonNull
  public static BikeCardBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BikeCardBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The integer is the layout resource id for inflateInternal, which inflates that layout into
    // root, attaching it only when attachToRoot is true, and returns the binding as this type.
    return ViewDataBinding.<BikeCardBinding3>inflateInternal(inflater, 2131558607, root, attachToRoot, bindingComponent);
  }
}

/*
 * Declares the views of a layout with a header, a map card, an avatar, labels and a badge,
 * together with ten bound values, leaving the binding logic to a subclass. inflate() inflates the
 * layout through the data binding library and returns the binding. The constructor stores each
 * found view or included binding, and the getters read back three of the stored values.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;

import state.ConnectionState;
import app.ui.listener.ActionListener;

public abstract class RideBinding extends androidx.databinding.ViewDataBinding {
  // views
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  /**
   * header, microfloaterCard and statusBar are included bindings with their own views and setters,
   * reached through these fields.
   */
  public final app.databinding.ActionsBinding header;
  public final androidx.constraintlayout.widget.ConstraintLayout bodyLayout;
  public final android.view.View divider;
  public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
  public final androidx.appcompat.widget.AppCompatImageView avatarImage;
  public final androidx.appcompat.widget.AppCompatTextView nameText;
  public final androidx.constraintlayout.widget.ConstraintLayout detailsLayout;
  public final androidx.cardview.widget.CardView mapCard;
  public final com.mapbox.mapboxsdk.maps.MapView mapView;
  public final app.databinding.LayoutMicrofloaterCardBinding microfloaterCard;
  public final androidx.appcompat.widget.AppCompatImageView iconStart;
  public final androidx.appcompat.widget.AppCompatImageView iconEnd;
  public final androidx.appcompat.widget.AppCompatTextView labelOne;
  public final androidx.appcompat.widget.AppCompatTextView labelTwo;
  public final androidx.appcompat.widget.AppCompatTextView labelThree;
  public final app.databinding.BikeStatusRowBinding statusBar;
  public final androidx.appcompat.widget.LinearLayoutCompat actionsLayout;
  public final android.view.View separator;
  public final androidx.constraintlayout.widget.ConstraintLayout badgeLayout;
  public final androidx.appcompat.widget.AppCompatImageView badgeIcon;
  public final androidx.appcompat.widget.AppCompatTextView badgeText;
  // vars
  protected boolean loading;
  protected String title;
  protected String subtitle;
  protected String address;
  protected ActionListener status;
  protected String code;
  protected ConnectionState rider;
  protected boolean showAvatar;
  protected boolean showMap;
  protected boolean headerVisible;

  public static app.databinding.RideBinding inflate(final android.view.LayoutInflater inflater, final android.view.ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static app.databinding.RideBinding inflate(final android.view.LayoutInflater inflater, final android.view.ViewGroup root, final boolean attachToRoot, final java.lang.Object bindingComponent) {
    // The layout resource id is fixed here; the three-argument overload delegates to this one with
    // the default component.
    return androidx.databinding.ViewDataBinding.<app.databinding.RideBinding>inflateInternal(inflater, 2131558552, root, attachToRoot, bindingComponent);
  }
  /**
   * Three parameters are stored under other names: mapBinding becomes microfloaterCard,
   * listBinding becomes statusBar and actionRow becomes actionsLayout, so search for both names
   * when tracing them.
   */
  protected RideBinding(final java.lang.Object bindingComponent, final android.view.View root_, final int localFieldCount
    , final androidx.constraintlayout.widget.ConstraintLayout rootLayout
    , final app.databinding.ActionsBinding header
    , final androidx.constraintlayout.widget.ConstraintLayout bodyLayout
    , final android.view.View divider
    , final androidx.constraintlayout.widget.ConstraintLayout footerLayout
    , final androidx.appcompat.widget.AppCompatImageView avatarImage
    , final androidx.appcompat.widget.AppCompatTextView nameText
    , final androidx.constraintlayout.widget.ConstraintLayout detailsLayout
    , final androidx.cardview.widget.CardView mapCard
    , final com.mapbox.mapboxsdk.maps.MapView mapView
    , final app.databinding.LayoutMicrofloaterCardBinding mapBinding
    , final androidx.appcompat.widget.AppCompatImageView iconStart
    , final androidx.appcompat.widget.AppCompatImageView iconEnd
    , final androidx.appcompat.widget.AppCompatTextView labelOne
    , final androidx.appcompat.widget.AppCompatTextView labelTwo
    , final androidx.appcompat.widget.AppCompatTextView labelThree
    , final app.databinding.BikeStatusRowBinding listBinding
    , final androidx.appcompat.widget.LinearLayoutCompat actionRow
    , final android.view.View separator
    , final androidx.constraintlayout.widget.ConstraintLayout badgeLayout
    , final androidx.appcompat.widget.AppCompatImageView badgeIcon
    , final androidx.appcompat.widget.AppCompatTextView badgeText
  ) {
    // localFieldCount tells the base class how many observable fields the subclass will register.
    super(bindingComponent, root_, localFieldCount);
    this.rootLayout = rootLayout;
    this.header = header;
    this.bodyLayout = bodyLayout;
    this.divider = divider;
    this.footerLayout = footerLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.detailsLayout = detailsLayout;
    this.mapCard = mapCard;
    this.mapView = mapView;
    this.microfloaterCard = mapBinding;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.statusBar = listBinding;
    this.actionsLayout = actionRow;
    this.separator = separator;
    this.badgeLayout = badgeLayout;
    this.badgeIcon = badgeIcon;
    this.badgeText = badgeText;
  }

  /**
   * The subclass implements these and decides which views each value changes.
   */
  public abstract void setRider(final ConnectionState Rider);
  public abstract void setLoading(final boolean loading);
  public abstract void setShowAvatar(final boolean ShowAvatar);
  public abstract void setShowMap(final boolean ShowMap);
  public abstract void setTitle(final String title);
  public abstract void setStatus(final ActionListener Status);
  public abstract void setCode(final String code);


  /**
   * Returns the stored field as last written, not a value read from any view.
   */
  public  ConnectionState getRider() {
    return rider;
  }

  public  boolean isShowAvatar() {
    return showAvatar;
  }

  public  boolean isShowMap() {
    return showMap;
  }
}

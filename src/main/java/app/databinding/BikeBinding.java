/*
 * Declares the view references and bound-value setters for one bike layout, leaving the binding
 * logic to a subclass. The inflate methods inflate the layout through the data binding library and
 * return the binding it creates, and the constructor stores each view or included binding passed
 * in. Callers set values through the abstract setters; the protected fields hold values for the
 * subclass to read when it binds.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;

import com.privalio.drarorio.sdk.data.Bike;

import profile.UserProfile;

public abstract class BikeBinding extends androidx.databinding.ViewDataBinding {
  // views
  public final androidx.appcompat.widget.AppCompatImageView iconView;
  public final android.widget.FrameLayout container;
  public final androidx.appcompat.widget.AppCompatButton actionButton;
  /**
   * avatarView and the three action fields share one included binding type, so each is a separate
   * inclusion of the same layout with its own views.
   */
  public final app.databinding.ConnectivityInsuranceDetailsDataItemBinding avatarView;
  public final app.databinding.FooterBinding footer;
  public final androidx.cardview.widget.CardView cardView;
  public final app.databinding.ToggleRowBinding toolbarLayout;
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  public final app.databinding.NoSubscriptionCardBinding statusPanel;
  public final app.databinding.ConnectivityInsuranceDetailsDataItemBinding leftAction;
  public final app.databinding.ConnectivityInsuranceDetailsDataItemBinding rightAction;
  public final app.databinding.ConnectivityInsuranceDetailsDataItemBinding centerAction;
  // vars
  protected Bike bike;
  protected String label;
  protected boolean active;
  protected String subtitle;
  protected boolean expanded;
  protected String summary;
  protected boolean selected;
  protected UserProfile owner;
  protected String name;
  protected boolean visible;
  protected boolean busy;
  protected boolean favourite;
  protected boolean connected;
  protected boolean locked;
  protected boolean loading;

  /**
   * Uses the default binding component, so callers without a custom component need only this
   * overload.
   */
  public static app.databinding.BikeBinding inflate(final android.view.LayoutInflater inflater, final android.view.ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static app.databinding.BikeBinding inflate(final android.view.LayoutInflater inflater, final android.view.ViewGroup root, final boolean attachToRoot, final java.lang.Object bindingComponent) {
    // The layout resource id is fixed here; inflateInternal inflates that layout and returns the
    // result as this type.
    return androidx.databinding.ViewDataBinding.<app.databinding.BikeBinding>inflateInternal(inflater, 2131558527, root, attachToRoot, bindingComponent);
  }
  /**
   * localFieldCount tells the base class how many observable fields the subclass tracks; the view
   * arguments arrive already found in the inflated layout.
   */
  protected BikeBinding(final java.lang.Object bindingComponent, final android.view.View root_, final int localFieldCount
    , final androidx.appcompat.widget.AppCompatImageView iconView
    , final android.widget.FrameLayout container
    , final androidx.appcompat.widget.AppCompatButton actionButton
    , final app.databinding.ConnectivityInsuranceDetailsDataItemBinding avatarView
    , final app.databinding.FooterBinding footer
    , final androidx.cardview.widget.CardView cardView
    , final app.databinding.ToggleRowBinding toolbarLayout
    , final androidx.constraintlayout.widget.ConstraintLayout rootLayout
    , final app.databinding.NoSubscriptionCardBinding statusPanel
    , final app.databinding.ConnectivityInsuranceDetailsDataItemBinding leftAction
    , final app.databinding.ConnectivityInsuranceDetailsDataItemBinding rightAction
    , final app.databinding.ConnectivityInsuranceDetailsDataItemBinding centerAction
  ) {
    super(bindingComponent, root_, localFieldCount);
    this.iconView = iconView;
    this.container = container;
    this.actionButton = actionButton;
    this.avatarView = avatarView;
    this.footer = footer;
    this.cardView = cardView;
    this.toolbarLayout = toolbarLayout;
    this.rootLayout = rootLayout;
    this.statusPanel = statusPanel;
    this.leftAction = leftAction;
    this.rightAction = rightAction;
    this.centerAction = centerAction;
  }

  /**
   * The subclass implements these and decides which views each value changes and when a rebind is
   * requested.
   */
  public abstract void setBike(final Bike Bike);
  public abstract void setLabel(final String Label);
  public abstract void setActive(final boolean Active);
  public abstract void setExpanded(final boolean Expanded);
  public abstract void setSelected(final boolean Selected);
  public abstract void setEnabled(final boolean Enabled);
  public abstract void setName(final String Name);
  public abstract void setLoading(final boolean Loading);
  public abstract void setSummary(final String Summary);
  public abstract void setSubtitle(final String Subtitle);
  public abstract void setOwner(final UserProfile Owner);
}

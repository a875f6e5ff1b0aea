/*
 * Declares fourteen view fields, all linear layouts or text views, for an information layout. It
 * has no bindable inputs and no inflate helper, so a concrete subclass maps the inflated views and
 * passes them to the constructor in a fixed order.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InformationBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bulletLayout;

  @NonNull
  public final TextView dealerInfoView;

  @NonNull
  public final TextView dealerNameView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final LinearLayout informationLayout;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView expandTitleView;

  @NonNull
  public final TextView expandBodyView;

  @NonNull
  public final LinearLayout nearbyLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView actionView;

  /**
   * Arguments are positional and differ from the field order: footerView comes before
   * footerLayout, and nearbyLayout and contentLayout come before expandTitleView. Most parameters
   * are TextView, so two swapped text views compile and bind to the wrong fields, while a
   * LinearLayout passed in a TextView slot is rejected at compile time.
   */
  protected InformationBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bulletLayout, TextView dealerInfoView, TextView dealerNameView,
      TextView footerView, LinearLayout footerLayout, LinearLayout informationLayout,
      TextView subtitleView, TextView titleView, LinearLayout nearbyLayout,
      LinearLayout contentLayout, TextView expandTitleView, TextView expandBodyView,
      TextView statusView, TextView actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bulletLayout = bulletLayout;
    this.dealerInfoView = dealerInfoView;
    this.dealerNameView = dealerNameView;
    this.footerView = footerView;
    this.footerLayout = footerLayout;
    this.informationLayout = informationLayout;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.nearbyLayout = nearbyLayout;
    this.contentLayout = contentLayout;
    this.expandTitleView = expandTitleView;
    this.expandBodyView = expandBodyView;
    this.statusView = statusView;
    this.actionView = actionView;
  }
}

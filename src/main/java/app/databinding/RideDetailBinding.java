/*
 * Holds the views of a ride detail card (distance, duration and date texts, a stats row, an icon
 * and two cards) and the Ride and PageChangeCallback they are bound to. The constructor keeps each
 * view in a final field, the two abstract setters are left to a subclass, and the static inflate
 * methods build an instance from one fixed layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.drarorio.sdk.data.Ride;
import app.ride.callbacks.PageChangeCallback;

public abstract class RideDetailBinding extends ViewDataBinding {

  public final AppCompatTextView distanceText;

  public final LinearLayoutCompat statsRow;

  public final AppCompatTextView durationText;

  public final CardView summaryCard;

  public final AppCompatImageView rideIcon;

  public final CardView iconCard;

  public final AppCompatTextView dateText;

  protected Ride ride;

  /**
   * Named stats but typed as PageChangeCallback; it is set through setStats, independently of the
   * ride.
   */
  protected PageChangeCallback stats;

  protected RideDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView distanceText, LinearLayoutCompat statsRow, AppCompatTextView durationText,
      CardView summaryCard, AppCompatImageView rideIcon, CardView iconCard,
      AppCompatTextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.distanceText = distanceText;
    this.statsRow = statsRow;
    this.durationText = durationText;
    this.summaryCard = summaryCard;
    this.rideIcon = rideIcon;
    this.iconCard = iconCard;
    this.dateText = dateText;
  }

  public abstract void setRide(Ride ride);

  public abstract void setStats(PageChangeCallback stats);

  public static RideDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RideDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // This form takes the binding component as an Object and passes it straight to inflateInternal
    // together with the fixed layout id.
    return ViewDataBinding.inflateInternal(inflater, 2131558651, root, attachToRoot, component);
  }
}

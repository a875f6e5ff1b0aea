/*
 * Exposes every view of a bike detail layout as a final public field, including a map, several
 * cards and many status texts. It also carries four bindable inputs: a Bike, its BikeType, a
 * BranoVo held as the theft, and an ActionListener view model. Subclasses implement the four
 * setters and decide how each input reaches the views. The first three inputs can be read back
 * through getters, while the view model cannot. Instances come from inflate, which inflates the
 * layout through the data binding runtime and returns it as this type.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.BikeType;
import com.privalio.drarorio.sdk.data.BranoVo;
import com.google.android.material.card.MaterialCardView;
import com.mapbox.mapboxsdk.maps.MapView;
import app.bike3.ActionListener;

public abstract class BikeDetailBinding3 extends ViewDataBinding {
  /**
   * The bindable inputs sit in protected fields so that subclass setters can store them and
   * subclass binding code can read them; each stays null until its setter runs.
   */
  @Bindable
  protected Bike mBike;

  @Bindable
  protected BikeType mBikeType;

  @Bindable
  protected BranoVo mTheft;

  @Bindable
  protected ActionListener mViewModel;

  @NonNull
  public final AppCompatImageView actionButton;

  @NonNull
  public final MaterialCardView actionCard;

  @NonNull
  public final AppCompatTextView actionSubtitle;

  @NonNull
  public final AppCompatTextView actionTitle;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatTextView textView7;

  @NonNull
  public final AppCompatImageView detailProfileIcon;

  @NonNull
  public final AppCompatTextView detailProfileSubtitle;

  @NonNull
  public final AppCompatTextView detailProfileTitle;

  @NonNull
  public final AppCompatTextView detailStatusChanged;

  @NonNull
  public final AppCompatTextView detailStatusDenied;

  @NonNull
  public final AppCompatTextView detailStatusMessage;

  @NonNull
  public final AppCompatTextView detailStatusNotStolen;

  @NonNull
  public final MaterialCardView detailStatusPanel;

  @NonNull
  public final AppCompatTextView detailStatusTitle;

  @NonNull
  public final MaterialCardView mapCard;

  /**
   * This class only stores the MapView reference and passes no lifecycle calls to it.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final AppCompatImageView rentalIcon;

  @NonNull
  public final AppCompatTextView rentalSubtitle;

  @NonNull
  public final LinearLayoutCompat rentalTitle;

  @NonNull
  public final AppCompatTextView singleSubtitle;

  @NonNull
  public final AppCompatTextView textView16;

  @NonNull
  public final AppCompatTextView textView17;

  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final AppCompatTextView textView6;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final AppCompatTextView textView8;

  @NonNull
  public final AppCompatTextView textView9;

  @NonNull
  public final AppCompatImageView mapIcon;

  @NonNull
  public final AppCompatTextView textView10;

  @NonNull
  public final AppCompatTextView textView11;

  /**
   * Hands the binding component, root and local field count to ViewDataBinding, then stores all 31
   * view references. Parameters are positional, and their order does not follow the field
   * declarations: for example rentalTitle comes seventh, between detailStatusChanged and
   * detailStatusDenied. Many parameters share AppCompatTextView or MaterialCardView, so a swapped
   * argument still compiles and silently places a view in the wrong field. Callers must therefore
   * match this signature exactly.
   */
  protected BikeDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView actionCard, AppCompatTextView actionSubtitle, AppCompatTextView actionTitle,
      AppCompatTextView detailProfileSubtitle, AppCompatTextView detailProfileTitle,
      AppCompatTextView detailStatusChanged, LinearLayoutCompat rentalTitle,
      AppCompatTextView detailStatusDenied, MaterialCardView cardView,
      AppCompatImageView actionButton, AppCompatTextView detailStatusMessage,
      AppCompatTextView detailStatusNotStolen, AppCompatTextView detailStatusTitle,
      AppCompatTextView rentalSubtitle, AppCompatTextView singleSubtitle,
      AppCompatImageView detailProfileIcon, AppCompatTextView textView16,
      AppCompatTextView textView17, AppCompatImageView rentalIcon, AppCompatTextView textView5,
      AppCompatImageView statusIcon, MapView mapView, AppCompatTextView textView6,
      MaterialCardView detailStatusPanel, MaterialCardView mapCard, AppCompatImageView mapIcon,
      AppCompatTextView textView7, AppCompatTextView textView8, AppCompatTextView textView9,
      AppCompatTextView textView10, AppCompatTextView textView11) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionCard = actionCard;
    this.actionSubtitle = actionSubtitle;
    this.actionTitle = actionTitle;
    this.detailProfileSubtitle = detailProfileSubtitle;
    this.detailProfileTitle = detailProfileTitle;
    this.detailStatusChanged = detailStatusChanged;
    this.rentalTitle = rentalTitle;
    this.detailStatusDenied = detailStatusDenied;
    this.cardView = cardView;
    this.actionButton = actionButton;
    this.detailStatusMessage = detailStatusMessage;
    this.detailStatusNotStolen = detailStatusNotStolen;
    this.detailStatusTitle = detailStatusTitle;
    this.rentalSubtitle = rentalSubtitle;
    this.singleSubtitle = singleSubtitle;
    this.detailProfileIcon = detailProfileIcon;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.rentalIcon = rentalIcon;
    this.textView5 = textView5;
    this.statusIcon = statusIcon;
    this.mapView = mapView;
    this.textView6 = textView6;
    this.detailStatusPanel = detailStatusPanel;
    this.mapCard = mapCard;
    this.mapIcon = mapIcon;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
  }

  /**
   * Each setter is implemented by a subclass, which is expected to store the value in the matching
   * protected field that the getters read.
   */
  public abstract void setBike(@Nullable Bike bike);

  /**
   * Reads the field directly, so it returns whatever was last stored in mBike, or null before the
   * first setBike.
   */
  @Nullable
  public Bike getBike() {
    return mBike;
  }

  public abstract void setBikeType(@Nullable BikeType bikeType);

  @Nullable
  public BikeType getBikeType() {
    return mBikeType;
  }

  public abstract void setTheft(@Nullable BranoVo theft);

  @Nullable
  public BranoVo getTheft() {
    return mTheft;
  }

  /**
   * The view model has no getter here, so only subclass code can read mViewModel back.
   */
  public abstract void setViewModel(@Nullable ActionListener viewModel);

  @NonNull
  public static BikeDetailBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BikeDetailBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The integer is the layout resource id for inflateInternal, which inflates it into root,
    // attaching it only when attachToRoot is true.
    return ViewDataBinding.<BikeDetailBinding3>inflateInternal(inflater, 2131558577, root, attachToRoot, bindingComponent);
  }
}

package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mapbox.mapboxsdk.maps.MapView;

/**
 * an abstract map overlay binding class.
 */
public abstract class MapOverlayBinding extends ViewDataBinding {

  @NonNull
  public final MapView map;

  @NonNull
  public final AppCompatTextView latitudeText;

  @NonNull
  public final AppCompatTextView longitudeText;

  @Bindable
  protected boolean mFollowingUser;

  @Bindable
  protected boolean mCompassEnabled;

  /**
   * mZoomLevel is the only boxed field, so only it can be null. The three booleans start false
   * until set.
   */
  @Bindable
  protected Integer mZoomLevel;

  @Bindable
  protected boolean mShowLocation;

  /**
   * constructor for the MapOverlayBinding object.
   *
   * @param _bindingComponent the binding component.
   * @param _root             the view root.
   * @param _localFieldCount  the localFieldCount.
   * @param map               the map view.
   * @param latitudeText      the latitude text view.
   * @param longitudeText     the longitude text view.
   */
  protected MapOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView map, AppCompatTextView latitudeText, AppCompatTextView longitudeText) {
    // map is kept only as a view reference. Nothing in this class forwards lifecycle calls to the
    // MapView.
    super(_bindingComponent, _root, _localFieldCount);
    this.map = map;
    this.latitudeText = latitudeText;
    this.longitudeText = longitudeText;
  }

  /**
   * set the following user value for this binding.
   *
   * @param FollowingUser defines the new following user value for this binding.
   */
  public abstract void setFollowingUser(boolean FollowingUser);

  /**
   * set the compass enabled value for this binding.
   *
   * @param CompassEnabled defines the new compass enabled value for this binding.
   */
  public abstract void setCompassEnabled(boolean CompassEnabled);

  /**
   * set the zoom level value for this binding.
   *
   * @param ZoomLevel defines the new zoom level value for this binding.
   */
  public abstract void setZoomLevel(@Nullable Integer ZoomLevel);

  /**
   * set the show location value for this binding.
   *
   * @param ShowLocation defines the new show location value for this binding.
   */
  public abstract void setShowLocation(boolean ShowLocation);
}

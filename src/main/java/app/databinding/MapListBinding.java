/*
 * Holds typed references to a map screen: a back button, a floating action button, a container
 * with a MapView, an overlay card and a RecyclerView. The constructor only stores each view after
 * the superclass call. The class declares no variables and no inflate helper.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mapbox.mapboxsdk.maps.MapView;

public abstract class MapListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FrameLayout mapContainer;

  /**
   * This class only keeps the MapView reference and forwards no lifecycle calls to it, so whatever
   * owns the screen has to drive the map.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final CardView overlayCard;

  @NonNull
  public final RecyclerView recyclerList;

  protected MapListBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull AppCompatImageView backButton,
      @NonNull FloatingActionButton fab, @NonNull FrameLayout mapContainer,
      @NonNull MapView mapView, @NonNull CardView overlayCard,
      @NonNull RecyclerView recyclerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.fab = fab;
    this.mapContainer = mapContainer;
    this.mapView = mapView;
    this.overlayCard = overlayCard;
    this.recyclerList = recyclerList;
  }
}

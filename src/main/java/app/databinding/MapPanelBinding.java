/*
 * Declares a map panel with an included toolbar binding, a locate button, a map view and its
 * container. It keeps a map-enabled flag and a map-state callback, both set through abstract
 * setters, and inflates the concrete binding from a layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import callback.LocationCallback2;

import com.mapbox.mapboxsdk.maps.MapView;

public abstract class MapPanelBinding extends ViewDataBinding {
    /**
     * An included child binding, not a plain view.
     */
    public final CardTitleBinding toolbar;
    public final AppCompatImageView locateButton;
    public final MapView mapView;
    public final FrameLayout mapContainer;
    protected LocationCallback2 mapState;
    /**
     * Primitive flag, false until setMapEnabled runs.
     */
    protected boolean mapEnabled;

    protected MapPanelBinding(Object bindingComponent, View root, int localFieldCount, CardTitleBinding toolbar, AppCompatImageView locateButton, MapView mapView, FrameLayout mapContainer) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.locateButton = locateButton;
        this.mapView = mapView;
        this.mapContainer = mapContainer;
    }

    /**
     * Delegates with the library's default binding component.
     */
    public static MapPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MapPanelBinding inflateInternal(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // The cast fails with ClassCastException if the layout does not yield a MapPanelBinding.
        return (MapPanelBinding)ViewDataBinding.inflateInternal(inflater, 2131558532, parent, attachToParent, bindingComponent);
    }

    public abstract void setMapEnabled(boolean mapEnabled);

    public abstract void setMapState(LocationCallback2 mapState);
}

/*
 * Holds a map view, a view pager, a card, a HeaderView section and an included toolbar section for
 * a map screen, with a MapModel and an enabled flag as bindable values. inflate builds the views
 * from a layout resource through ViewDataBinding. Callers then set the model and the flag through
 * abstract setters that a subclass implements, and isEnabled reads the flag back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.mapbox.mapboxsdk.maps.MapView;

import listeners.MapModel;

public abstract class MapFragmentBinding extends ViewDataBinding {
    protected MapModel model;
    /**
     * isEnabled returns this field directly, so it reads false until something assigns it.
     */
    protected boolean enabled;
    public final FrameLayout container;
    public final CardView cardView;
    public final HeaderView infoSection;

    public final ViewPager pager;

    public final ToggleRowBinding toolbarSection;
    public final ConstraintLayout constraintLayout;
    public final MapView mapView;

    public abstract void setEnabled(boolean enabled);

    public abstract void setModel(MapModel mapModel);

    /**
     * Stores each located view in its final field. headerView is kept as infoSection and
     * levelTwoHeaderBinding as toolbarSection, so the parameter and field names differ.
     */
    protected MapFragmentBinding(Object obj, View view, int i, FrameLayout frameLayout, CardView cardView, HeaderView headerView, ViewPager viewPager, ToggleRowBinding levelTwoHeaderBinding, ConstraintLayout constraintLayout, MapView mapView) {
        super(obj, view, i);
        this.container = frameLayout;
        this.cardView = cardView;
        this.infoSection = headerView;
        this.pager = viewPager;
        this.toolbarSection = levelTwoHeaderBinding;
        this.constraintLayout = constraintLayout;
        this.mapView = mapView;
    }

    public static MapFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflateInternal(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MapFragmentBinding inflateInternal(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object obj) {
        // The cast succeeds only if the binding registered for this layout resource is a
        // MapFragmentBinding; otherwise a ClassCastException is thrown here.
        return (MapFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558524, viewGroup, attachToRoot, obj);
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}

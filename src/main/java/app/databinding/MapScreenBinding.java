/*
 * Base for a screen with a MapView. The constructor stores eleven references to views and nested
 * bindings, and a subclass implements the abstract setters that keep bound values and update those
 * views. setShortRide's parameter shares its name with the visible field that getShortRide
 * returns. inflate and inflateWithComponent give callers an instance for this layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ride.callbacks.RefreshCallback;

import com.mapbox.mapboxsdk.maps.MapView;

/**
 * Holds a map view, two included bindings and ten bound variables; only shortRide has a getter here.
 */
public abstract class MapScreenBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final ConstraintLayout contentLayout;
    public final ViewDividerBinding footerIncluded;
    public final CardView footerCard;
    public final ActionsBinding header;
    public final MapView mapView;
    public final CardView mapCard;
    protected RefreshCallback viewModel;
    protected String address;
    protected String description;
    protected boolean enabled;
    public final ScrollView scrollView;
    protected String phone;
    protected String primaryText;
    protected String title;

    public final ToggleRowBinding toolbarLayout;
    protected String subtitle;
    public final AppCompatTextView subtitleView;
    protected String website;
    protected boolean visible;
    public final AppCompatTextView titleView;

    /**
     * The parameter order is not the field order, so a subclass passes references in this list's
     * order. obj, view and i go to ViewDataBinding.
     */
    protected MapScreenBinding(Object obj, View view, int i, FrameLayout container, ActionsBinding header, ToggleRowBinding toolbarLayout, ConstraintLayout contentLayout, ScrollView scrollView, MapView mapView, CardView mapCard, AppCompatTextView titleView, AppCompatTextView subtitleView, ViewDividerBinding footerIncluded, CardView footerCard) {
        super(obj, view, i);
        this.container = container;
        this.header = header;
        this.toolbarLayout = toolbarLayout;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.mapView = mapView;
        this.mapCard = mapCard;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerIncluded = footerIncluded;
        this.footerCard = footerCard;
    }

    /**
     * Reads the primitive field directly, so it returns false until a subclass stores a value.
     */
    public boolean getShortRide() {
        return this.visible;
    }

    public abstract void setAddress(String address);

    public abstract void setDistance(String description);

    public abstract void setShowError(boolean enabled);

    public abstract void setInfoText(String phone);

    public abstract void setAverageSpeed(String primaryText);

    public abstract void setRideName(String subtitle);

    public abstract void setDuration(String title);

    public abstract void setShortRide(boolean visible);

    public abstract void setHandler(RefreshCallback viewModel);

    public abstract void setNotice(String website);

    /**
     * Same as inflateWithComponent with DataBindingUtil's default component.
     */
    public static MapScreenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflateWithComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MapScreenBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // attachToParent true adds the inflated root to viewGroup at once. The cast holds only
        // when the layout id maps to a binding of this type.
        return (MapScreenBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558554, viewGroup, attachToParent, obj);
    }
}

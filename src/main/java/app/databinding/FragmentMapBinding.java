/*
 * Abstract binding for a map screen. It holds a map view, two frames, a logo and the included
 * header, plus mapVisible and mapViewModel variables whose setters subclasses implement.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.map.FilterView;

public abstract class FragmentMapBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView imageLogo;
    @NonNull
    public final android.widget.FrameLayout frameTop;
    /**
     * The header comes from an included layout, so it is a binding with its own views and
     * variables rather than a plain view.
     */
    @NonNull
    public final ToggleRowBinding headerInclude;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    public final com.mapbox.mapboxsdk.maps.MapView mapView;
    @NonNull
    public final android.widget.FrameLayout frameMap;
    /**
     * Reads false until setMapVisible runs.
     */
    protected boolean mapVisible;
    protected FilterView mapViewModel;

    protected FragmentMapBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView imageLogo, android.widget.FrameLayout frameTop, ToggleRowBinding headerInclude, androidx.constraintlayout.widget.ConstraintLayout layoutRoot, com.mapbox.mapboxsdk.maps.MapView mapView, android.widget.FrameLayout frameMap
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageLogo = imageLogo;
        this.frameTop = frameTop;
        this.headerInclude = headerInclude;
        this.layoutRoot = layoutRoot;
        this.mapView = mapView;
        this.frameMap = frameMap;
    }

    @NonNull
    public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the layout with this resource id; attachToRoot decides whether the view is
        // added to root.
        return inflateInternal(inflater, 2131558533, root, attachToRoot, bindingComponent);
    }

    public abstract void setMapVisible(boolean mapVisible);

    public abstract void setMapViewModel(@Nullable FilterView mapViewModel);

}

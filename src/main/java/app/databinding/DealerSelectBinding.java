/*
 * Declares the views and the variable of the dealer map screen for the generated subclass. The
 * constructor stores the included header row and the map view. inflate builds fragment_dealer
 * through the default binding component. setCallbacks is left to the subclass, which also decides
 * when the stored callbacks reach the header.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import actions.ActionCallbacks;

import com.mapbox.mapboxsdk.maps.MapView;
import com.privalio.R;

/**
 * Base binding for fragment_dealer: the dealer map under a level-two header.
 */
public abstract class DealerSelectBinding extends ViewDataBinding {
    @NonNull
    public final ToggleRowBinding toggleRow;
    @NonNull
    public final MapView mapView;
    /**
     * Written only by the subclass setter; null is allowed and is handed on to the header row as
     * is.
     */
    @Nullable
    protected ActionCallbacks callbacks;

    protected DealerSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, ToggleRowBinding toggleRow, MapView mapView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toggleRow = toggleRow;
        this.mapView = mapView;
    }

    @NonNull
    public static DealerSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DealerSelectBinding>inflateInternal(inflater, R.layout.fragment_dealer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setCallbacks(@Nullable ActionCallbacks callbacks);
}

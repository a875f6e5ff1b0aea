/*
 * Declares the assistance screen's mapped views and its single variable, callbacks, which the
 * implementation turns into the call button's click listener. The included header is exposed as
 * its own binding, so its views are reached through it. inflate builds the layout through
 * inflateInternal with the default component and returns the implementation subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mapbox.mapboxsdk.maps.MapView;
import com.privalio.R;

import app.assistance.AssistanceView;

/**
 * Base binding for fragment_assistance: the header toolbar, the map with the bike's last location,
 * its address and frame number, and the call button whose click goes to the callbacks.
 */
public abstract class FragmentAssistanceBinding extends ViewDataBinding {

    @NonNull
    public final FragmentWebHeaderBinding header;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView frameNumberText;
    /**
     * Typed as a plain View; only View methods such as setting the click listener are used on it.
     */
    @NonNull
    public final View callButton;
    /**
     * Null until setCallbacks runs, and while it is null the bound call button has no click
     * listener.
     */
    @Nullable
    protected AssistanceView callbacks;

    protected FragmentAssistanceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FragmentWebHeaderBinding header, MapView mapView, TextView addressText, TextView frameNumberText, View callButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.mapView = mapView;
        this.addressText = addressText;
        this.frameNumberText = frameNumberText;
        this.callButton = callButton;
    }

    public abstract void setCallbacks(@Nullable AssistanceView callbacks);

    @NonNull
    public static FragmentAssistanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentAssistanceBinding>inflateInternal(inflater, R.layout.fragment_assistance, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

/*
 * Abstract base binding for the ride list screen. It holds three included bindings, the content
 * layout and the list as fields, plus two variables, loading and callbacks. The getters return the
 * stored values, and the abstract setters are implemented by the subclass that the runtime creates
 * for this layout. inflate builds that subclass through the data binding runtime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import actions.ActionCallbacks;

import com.privalio.R;

/**
 * Base binding for fragment_ride_list: the level-two header, the ride list, the placeholder ride
 * row shown while loading, and the floater card shown after a ride is deleted.
 */
public abstract class RideListBinding extends ViewDataBinding {

    @NonNull
    public final ToggleRowBinding header;

    @NonNull
    public final LayoutEmptyRidesCardBinding rideItem;

    @NonNull
    public final ActionsBinding credentials;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final RecyclerView list;

    /**
     * Defaults to false until setLoading is called.
     */
    protected boolean loading;

    /**
     * Null until setCallbacks runs, so getCallbacks may return null.
     */
    protected ActionCallbacks callbacks;

    protected RideListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ToggleRowBinding header, LayoutEmptyRidesCardBinding rideItem, ActionsBinding credentials,
            ConstraintLayout content, RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.rideItem = rideItem;
        this.credentials = credentials;
        this.content = content;
        this.list = list;
    }

    public boolean getLoading() {
        return loading;
    }

    public abstract void setLoading(boolean loading);

    @Nullable
    public ActionCallbacks getCallbacks() {
        return callbacks;
    }

    public abstract void setCallbacks(@Nullable ActionCallbacks callbacks);

    @NonNull
    public static RideListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The runtime picks the concrete subclass for fragment_ride_list and returns it typed as
        // this base.
        return ViewDataBinding.<RideListBinding>inflateInternal(inflater, R.layout.fragment_ride_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

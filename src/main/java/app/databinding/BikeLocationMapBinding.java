/*
 * Keeps a map panel's views in step with two bound values: a map-enabled switch and a state object
 * that receives history clicks. Each setter stores its value, sets a bit in mDirtyFlags under the
 * object lock and requests a rebind. executeBindings then takes and clears those bits and updates
 * only the views whose bits are set. Bit 0x2 marks the switch, 0x4 the state object and 0x8 a full
 * refresh, so the map view's click hookup is applied only on a full refresh. The included status
 * layout is a child binding that is invalidated, checked and rebound along with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mapbox.mapboxsdk.maps.MapView;

import app.R;
import app.common.utils.ImageBindingAdapter;
import callback.ActionCallbacks;
import callback.LocationCallback2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class BikeLocationMapBinding extends MapPanelBinding implements ActionCallbacks.ActionClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has four binding slots: the root view in slot 0 includes the status layout,
        // and its binding lands in slot 3, which the private constructor casts to the toolbar
        // binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bike_location_status"},
            new int[] {3},
            new int[] {R.layout.layout_bike_location_status});
        sViewsWithIds = null;
    }
    // listeners
    private final Function0 mCallback0;
    // runtime
    @Override
    public void setMapEnabled (boolean MapEnabled) {
        this.mapEnabled = MapEnabled;
        synchronized(this) {
            // Bit 0x2 is part of the 0xa mask in executeBindings, so the next pass recomputes both
            // visibilities.
            mDirtyFlags |= 0x2L;
        }
        // Property id 170 is the same id setVariable accepts for this value, so observers of that
        // property hear about the change.
        notifyPropertyChanged(170);
        super.requestRebind();
    }
    @Override
    public void setMapState (LocationCallback2 MapState) {
        this.mapState = MapState;
        synchronized(this) {
            // Bit 0x4 appears in no executeBindings mask because no view depends on the state
            // object; the click handler reads the field when the click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    public BikeLocationMapBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root
    ) {
        // mapBindings walks the inflated tree into a four-slot array using the include table, and
        // the private constructor casts each slot to its view or child binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private  BikeLocationMapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (CardTitleBinding) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (MapView) bindings[2]
            , (FrameLayout) bindings[0]
            );
        // Registering the included binding as a child lets invalidateAll, hasPendingBindings and
        // executeBindings reach it.
        this.setContainedBinding(this.toolbar);
        // Clears the tags that mapBindings used to find these views, now that they are held in
        // fields.
        this.locateButton.setTag(null);
        this.mapView.setTag(null);
        this.mapContainer.setTag(null);
        this.setRootTag(root);
        // listeners
        mCallback0 = new ActionCallbacks(this, 1);
        // mCallback0 hands source id 1 back to _internalCallbackOnClick, which ignores it because
        // there is a single click source. invalidateAll replaces the all-ones initial mDirtyFlags
        // with 0x8, so the first pass sets both visibilities and the map callback.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has bits set or the included toolbar still has unapplied
        // changes.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing drops any single bits already pending, but 0x8 alone
            // satisfies every mask checked in executeBindings.
            mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        super.requestRebind();
    }

    @Override
    public final Unit _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        LocationCallback2 mapState = this.mapState;
        // With no state object set the click is ignored; the method returns null because the
        // callback type expects a Unit result.
        if ((mapState) != (null)) {
            mapState.openHistory();
        }
        return null;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the same lock the setters use means a setter running
        // meanwhile sets its bit in the cleared field and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean mapEnabled = this.mapEnabled;
        int mapEnabledViewVISIBLEViewGONE = 0;
        int mapEnabledViewGONEViewVISIBLE = 0;
        // 0xa is the map-enabled bit plus the full-refresh bit. Example: mapEnabled true gives
        // locateButton VISIBLE and mapView GONE; false gives locateButton GONE and mapView
        // VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {

            if((dirtyFlags & 0xaL) != 0) {
                if(mapEnabled) {
                        dirtyFlags |= 0xa0L;
                }
                else {
                        dirtyFlags |= 0x50L;
                }
            }

                    // read mapEnabled ? View.GONE : View.VISIBLE
                    mapEnabledViewGONEViewVISIBLE = ((mapEnabled) ? (View.GONE) : (View.VISIBLE));
                    // read mapEnabled ? View.VISIBLE : View.GONE
                    mapEnabledViewVISIBLEViewGONE = ((mapEnabled) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.locateButton.setVisibility(mapEnabledViewVISIBLEViewGONE);
            this.mapView.setVisibility(mapEnabledViewGONEViewVISIBLE);
        }
        // Runs once after construction and again after each invalidateAll, because only those set
        // bit 0x8.
        if ((dirtyFlags & 0x8L) != 0) {

            ImageBindingAdapter.setCallback(this.mapView, mCallback0);
        }
        // Applies the toolbar's own pending bindings in this pass, after this binding's views are
        // set.
        executeBindingsOn(toolbar);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false so the caller knows the value was not taken. A value for 170
        // must be a non-null Boolean because it is unboxed into the setter's parameter.
        if (170 == variableId) {
            setMapEnabled((Boolean) variable);
        }
        else if (265 == variableId) {
            setMapState((LocationCallback2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable fields are watched, so field change events never mark anything dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

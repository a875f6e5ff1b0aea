/*
 * Maps six slots of the dealer screen and binds its one variable. setCallbacks sets bit 0x1 and
 * requests a rebind. executeBindings then gives the callbacks to the included header row as its
 * model and runs that row's pending bindings. The map and the two containers are only located by
 * id here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import actions.ActionCallbacks;

import com.privalio.R;

/**
 * Binding of fragment_dealer: the header include, the map view and the two containers the dealer
 * picker fills (map type list and dealer card). The callbacks also become the header's model.
 */
public class DealerSelectBindingImpl extends DealerSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: 0 is the root, 1 the header include, and 2 to 4 the map and the two
        // containers found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(5, new String[] {"fragment_level_two_header"}, new int[] {1}, new int[] {R.layout.fragment_level_two_header});
        // These views are matched by id; only the map view is passed to the base class, so the two
        // containers keep slots 3 and 4 without fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_view, 2);
        sViewsWithIds.put(R.id.map_type_container, 3);
        sViewsWithIds.put(R.id.dealer_info_container, 4);
    }

    @NonNull
    private final View mboundView0;
    private long mDirtyFlags = -1L;

    public DealerSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DealerSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ToggleRowBinding) bindings[1] /* toggleRow */
            , (com.mapbox.mapboxsdk.maps.MapView) bindings[2] /* mapView */
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toggleRow);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-pass bit. Together with mask 0x3 in executeBindings it sets the
            // header model once even when setCallbacks is never called, leaving the model null.
            mDirtyFlags = 0x2L;
        }
        // The header row keeps its own dirty state, so it is invalidated separately.
        toggleRow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header row counts too, since executeBindings runs it.
        return toggleRow.hasPendingBindings();
    }

    @Override
    public void setCallbacks(@Nullable ActionCallbacks callbacks) {
        this.callbacks = callbacks;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActionCallbacks callbacks = this.callbacks;
        if ((dirtyFlags & 0x3L) != 0) {
            // Null callbacks are passed through unchanged.
            this.toggleRow.setModel(callbacks);
        }
        // Runs after setModel, so the row binds with the new model in this same pass.
        executeBindingsOn(toggleRow);
    }
}

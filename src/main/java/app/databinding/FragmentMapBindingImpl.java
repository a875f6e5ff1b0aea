/*
 * Binds the map screen. Its header comes from an included child binding, and the map view's
 * visibility is driven by one variable. setMapVisible sets a bit and requests a rebind, the pass
 * applies visibility whenever that bit or the full-rebind bit is set, and the header child then
 * runs its own pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.map.FilterView;
import com.privalio.R;

/**
 * Binding of fragment_location_history. Dirty bits are 0x1 mapVisible and 0x2 full rebind: the map shows
 * once the filtered history has loaded (showLoading(false)), not while it loads. No view of the layout is a
 * recenter control, so mapViewModel is only kept.
 */
public class FragmentMapBindingImpl extends FragmentMapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots in total. The view in slot 6 hosts the included fragment_level_two_header,
        // whose child binding fills slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(6, new String[] {"fragment_level_two_header"}, new int[] {3}, new int[] {R.layout.fragment_level_two_header});
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public FragmentMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1] /* imageLogo */
            , (android.widget.FrameLayout) bindings[2] /* frameTop */
            , (ToggleRowBinding) bindings[3] /* headerInclude */
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0] /* layoutRoot */
            , (com.mapbox.mapboxsdk.maps.MapView) bindings[4] /* mapView */
            , (android.widget.FrameLayout) bindings[5] /* frameMap */
            );
        // Makes the header's rebind requests go through this binding's pass.
        setContainedBinding(this.headerInclude);
        this.imageLogo.setTag(null);
        this.frameTop.setTag(null);
        this.layoutRoot.setTag(null);
        this.mapView.setTag(null);
        this.frameMap.setTag(null);
        ((View) bindings[6]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A full rebind covers the map view, and the header is invalidated next so that it
            // also redraws.
            mDirtyFlags = 0x2L;
        }
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header's pending work counts as pending here as well.
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setMapVisible(@Nullable boolean mapVisible) {
        this.mapVisible = mapVisible;
        synchronized(this) {
            // Bit 0x1 marks only the visibility as changed; the pass that runs later reads the
            // stored value.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setMapViewModel(@Nullable FilterView mapViewModel) {
        this.mapViewModel = mapViewModel;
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
        // 0x3 combines the visibility bit with the full-rebind bit. INVISIBLE hides the map but
        // keeps its place and size in the layout, unlike GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mapView.setVisibility(mapVisible ? View.VISIBLE : View.INVISIBLE);
        }
        // Runs after the map update, so the header child's pending changes land in the same frame.
        executeBindingsOn(headerInclude);
    }
}

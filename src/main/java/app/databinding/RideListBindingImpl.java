package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import actions.ActionCallbacks;

import com.privalio.R;

/**
 * Binding of fragment_ride_list: loading shows the placeholder ride row instead of the list; the header's
 * model is the callbacks.
 */
public class RideListBindingImpl extends RideListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(6,
            new String[] {"fragment_level_two_header", "layout_empty_rides_card", "layout_floater_card"},
            new int[] {1, 2, 3},
            new int[] {R.layout.fragment_level_two_header, R.layout.layout_empty_rides_card, R.layout.layout_floater_card});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.list, 5);
    }

    @NonNull
    private final View mboundView0;
    private long mDirtyFlags = -1L;

    public RideListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RideListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ToggleRowBinding) bindings[1]
            , (LayoutEmptyRidesCardBinding) bindings[2]
            , (ActionsBinding) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (RecyclerView) bindings[5]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.header);
        setContainedBinding(this.rideItem);
        setContainedBinding(this.credentials);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        header.invalidateAll();
        rideItem.invalidateAll();
        credentials.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return header.hasPendingBindings() || rideItem.hasPendingBindings() || credentials.hasPendingBindings();
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setCallbacks(@Nullable ActionCallbacks callbacks) {
        this.callbacks = callbacks;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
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
        if ((dirtyFlags & 0x5L) != 0) {
            this.rideItem.getRoot().setVisibility(loading ? View.VISIBLE : View.GONE);
            this.list.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.header.setModel(callbacks);
        }
        executeBindingsOn(header);
        executeBindingsOn(rideItem);
        executeBindingsOn(credentials);
    }
}

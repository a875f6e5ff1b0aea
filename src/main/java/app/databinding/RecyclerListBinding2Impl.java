/*
 * Maps a three-slot layout (root, header frame, recycler view) and keeps an adapter reference, but
 * binds nothing to the views. setAdapter stores the value without a dirty bit or rebind request.
 * Each pass only clears the flags, so nothing in this class reads the stored value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import listeners.ChartNavigator;

/**
 * Binding of fragment_health_statistic_dashboard: maps its views and included layouts; the variables are kept for the screen.
 */
public class RecyclerListBinding2Impl extends RecyclerListBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final View mboundView0;
    private long mDirtyFlags = -1L;

    public RecyclerListBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 1 and 2 are found by binding tag, since no id map is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RecyclerListBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1] /* header */
            , (RecyclerView) bindings[2] /* recyclerView */
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.header.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAdapter(@Nullable ChartNavigator adapter) {
        // Stored only; no rebind is requested because no view depends on it.
        this.mAdapter = adapter;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so setAdapter can only be reached by calling it directly.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no bindings to run; clearing the flags makes hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
}

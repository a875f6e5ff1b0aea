/*
 * Locates a RelativeLayout root, a LinearLayout container and two text views, and exposes the
 * children through the LinearTextBinding fields. The usual invalidate-and-execute cycle still
 * runs, but all it does here is set, check and clear a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * A binding with no variables. It only looks up its views, and executeBindings() has nothing to apply.
 */
public class RelativeTextBinding extends LinearTextBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Child view ids mapped to slots 1 to 3, with slot 0 the root found by its tag. The
        // constructor's casts rely on this order: 1 is the container, 2 the title and 3 the value.
        sparseIntArray.put(2131362514, 1);
        sViewsWithIds.put(2131362519, 2);
        sViewsWithIds.put(2131362821, 3);
    }

    public RelativeTextBinding(DataBindingComponent bindingComponent, View view) {
        // 4 is the slot count: the root plus the three ids above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private RelativeTextBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (LinearLayout) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        // Starts with every bit set, so hasPendingBindings reports true until the first pass
        // clears the flag.
        this.mDirtyFlags = -1;
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.mboundView0 = relativeLayout;
        relativeLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No bindings run here. Clearing the flags lets hasPendingBindings() report that nothing is pending.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Here 1 marks a full rebind. Any nonzero value works, since executeBindings() ignores the bits.
            this.mDirtyFlags = 1;
        }
        // requestRebind schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // No variable id is accepted, so every call returns false.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Concrete binding that shows or hides a loading overlay from a single boolean. setVisible, called
 * directly or through setVariable, stores the value, marks a dirty bit and calls requestRebind,
 * which schedules executeBindings. executeBindings then turns the value into VISIBLE or GONE on
 * the FrameLayout container. mDirtyFlags, guarded by synchronized(this), carries the pending
 * change from the setter to the binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LoadingOverlayBinding extends ProgressBarBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();

    private final FrameLayout container;
    private long mDirtyFlags;

    static {
        // Puts one view id at slot 1 of the two-slot array that mapBindings fills; slot 0 is read
        // below as the FrameLayout container.
        viewIds.put(2131363122, 1);
    }

    public LoadingOverlayBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    private LoadingOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ContentLoadingProgressBar) bindings[1]);
        // -1 marks every bit, but invalidateAll below replaces it with 0x2, so the first pass runs
        // with only that bit.
        mDirtyFlags = -1L;
        container = (FrameLayout) bindings[0];
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final boolean vm_Visible = this.visible;

        final long dirtyFlagsLocal = dirtyFlags;

        int visibleDelegateVisibility = 0;

        // Bit 0x1 comes from setVisible and 0x2 from invalidateAll, and either one recomputes
        // visibility. Example: setVisible(false) leaves flags 0x1, so visibility becomes GONE.
        // setVisible(true) keeps it 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

            if ((dirtyFlagsLocal & 0x3L) != 0) {
                if (vm_Visible) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            if (!vm_Visible) {
                visibleDelegateVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            this.container.setVisibility(visibleDelegateVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (147 == variableId) {
            // The cast and unboxing throw ClassCastException for a non-Boolean and
            // NullPointerException for null.
            setVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observable fields are registered and nothing triggers a
        // rebind from here.
        return false;
    }
}

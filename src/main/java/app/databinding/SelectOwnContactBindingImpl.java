/*
 * Attaches a click handler to the row's root that calls onSelfContactToggled on the current
 * listener. setListener stores the value, sets bit 0x1 and requests a rebind, and invalidateAll
 * sets the full-rebind bit 0x2. executeBindings takes and clears the bits, and reattaches the
 * handler when either one is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import actions.ActionCallbacks;

/**
 * Binding of layout_select_own_contact: maps the switch; the row's click calls the listener's
 * onSelfContactToggled before the switch changes.
 */
public class SelectOwnContactBindingImpl extends SelectOwnContactBinding {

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

    public SelectOwnContactBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the switch at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SelectOwnContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SwitchCompat) bindings[1] /* switchView */
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        // The switch is mapped for callers only. executeBindings never touches it, so its checked
        // state is left to whoever holds the binding.
        this.switchView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
    public void setListener(@Nullable ActionCallbacks listener) {
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No BR id is accepted, so setListener is the only way in.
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
        // 0x3 covers both bits, so every pending pass rebuilds the handler.
        if ((dirtyFlags & 0x3L) != 0) {
            final ActionCallbacks listener = mListener;
            // The lambda captures the local. A null listener clears the handler.
            this.mboundView0.setOnClickListener(listener == null ? null : v -> listener.onSelfContactToggled());
        }
    }
}

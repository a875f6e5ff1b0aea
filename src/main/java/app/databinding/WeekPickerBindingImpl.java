/*
 * Concrete binding that wires the close button's click to the current WeekPickerContract handler.
 * setHandler stores the handler, sets dirty bit 0x1 and requests a rebind. executeBindings
 * snapshots and clears the flags, then, if the handler bit or the full-rebind bit 0x2 is set,
 * installs a listener that captures that handler, or removes the listener when the handler is
 * null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import listeners.WeekPickerContract;

/**
 * Binding of fragment_week_picker: maps the root, the close button and the list of weeks. Dirty bits are 0x1
 * handler and 0x2 full rebind: the close button asks the handler (isSignedIn closes the picker).
 */
public class WeekPickerBindingImpl extends WeekPickerBinding {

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
    @NonNull
    private final View closeButton;
    private long mDirtyFlags = -1L;

    public WeekPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: 0 is the root, 1 is the RecyclerView handed to the base, and 2 is
        // the close button, kept as a private field here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WeekPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1] /* recyclerView */
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.closeButton = (View) bindings[2];
        this.closeButton.setTag(null);
        this.recyclerView.setTag(null);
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
    public void setHandler(@Nullable WeekPickerContract handler) {
        this.mHandler = handler;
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
        // The handler is copied to a local, so the lambda keeps the instance seen at this rebind.
        // A later setHandler only takes effect after the next rebind replaces the listener.
        WeekPickerContract handler = mHandler;
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setHandler(null) gives flags 0x1, and 0x1 & 0x3 is nonzero, so the close
            // button's listener is cleared and clicks do nothing.
            this.closeButton.setOnClickListener(handler == null ? null : v -> handler.isSignedIn());
        }
    }
}

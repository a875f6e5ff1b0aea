/*
 * Binds a crash detection switch row, sending the root view's click to an ActionCallbacks
 * listener. Only setListener marks a dirty bit and requests a rebind; the model, enabled and title
 * setters just store their values. executeBindings snapshots and clears the bits, then installs or
 * clears the root's click handler when the listener bit or the full-rebind bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import actions.ActionCallbacks;
import state.ConnectionState;
import detail.DetailModel;

/**
 * Binding of layout_crash_detection_switch: maps its views and included layouts; the variables are kept for the screen.
 */
public class SwitchRowBindingImpl extends SwitchRowBinding {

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

    public SwitchRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the root, 1 the title text, 2 the switch, 3 the container; there are no
        // includes and no id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SwitchRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1] /* titleView */
            , (SwitchCompat) bindings[2] /* switchView */
            , (FrameLayout) bindings[3] /* container */
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.switchView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the full rebind and 0x2 the listener.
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
    public void setModel(@Nullable ConnectionState p0) {
        this.model = p0;
    }

    @Override
    public void setEnabled(@Nullable Boolean p0) {
        this.enabled = p0;
    }

    @Override
    public void setTitle(@Nullable String p0) {
        this.title = p0;
    }

    @Override
    public void setListener(@Nullable ActionCallbacks listener) {
        this.listener = listener;
        // Marks 0x2 so the next pass replaces the root's click handler.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            // Clearing inside the lock keeps a setListener call made during the pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 matches either bit; setListener alone leaves 0x2, and 0x2 & 0x3 is nonzero, so the
        // handler is rebuilt, and a null listener clears it.
        if ((dirtyFlags & 0x3L) != 0) {
            // The row takes the click before the switch flips; the listener decides the new state.
            final ActionCallbacks listener = this.listener;
            // The lambda captures the listener copied at this pass, not the field.
            this.mboundView0.setOnClickListener(listener == null ? null : v -> listener.onCrashDetectionToggled());
        }
    }
}

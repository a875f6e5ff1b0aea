/*
 * Data binding for the web screen header: a toolbar holding a back button and a title text.
 * setCallbacks and setTitle each store their value, raise their own dirty bit (0x1 for callbacks,
 * 0x2 for title) and request a rebind. executeBindings later reads and clears the bits under the
 * lock. It updates only the views whose own bit, or the full-rebind bit 0x4, is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.toolbar.ActionCallbacks;

/**
 * Header of fragment_web_header: a toolbar with a back button, whose clicks go to the callbacks, and
 * the title.
 */
public class FragmentWebHeaderBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatImageButton backButton;
    @NonNull
    public final AppCompatTextView titleView;
    @Nullable
    protected ActionCallbacks callbacks;
    @Nullable
    protected String title;
    private long mDirtyFlags = -1L;

    public FragmentWebHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects three views by index: 0 the toolbar, 1 the back button, 2 the title; no include
        // or id tables are used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private FragmentWebHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[0];
        this.toolbar.setTag(null);
        this.backButton = (AppCompatImageButton) bindings[1];
        this.backButton.setTag(null);
        this.titleView = (AppCompatTextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setCallbacks(@Nullable ActionCallbacks callbacks) {
        this.callbacks = callbacks;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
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
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a setter that runs during the
            // update raises a fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActionCallbacks callbacks = this.callbacks;
        // 0x5 means callbacks or full rebind. For example, after only setTitle the flags are 0x2,
        // and 0x2 & 0x5 is 0, so the listener is left as it is. A null callbacks removes the
        // listener.
        if ((dirtyFlags & 0x5L) != 0) {
            this.backButton.setOnClickListener(callbacks == null ? null : v -> callbacks.onBackClicked());
        }
        // 0x6 covers title and full rebind, so the first pass after construction (flags 0x4)
        // writes the title even while it is still null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleView.setText(this.title);
        }
    }
}

/*
 * Binds a checked text view inside a container to a label, a checked state and a CheckItemModel
 * whose onClick handles taps. Each setter stores its value, ORs one bit (0x2 checked, 0x4 label,
 * 0x8 item) and requests a rebind. executeBindings then applies only the properties whose own bit,
 * or the full-rebind bit 0x1, is set. setVariable accepts no id, so values arrive only through the
 * three typed setters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import listeners.CheckItemModel;

/**
 * Binding of layout_notification_settings_body: maps its views and included layouts; the variables are kept for the screen.
 */
public class CheckItemBindingImpl extends CheckItemBinding {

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

    public CheckItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the checked text view and the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CheckItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatCheckedTextView) bindings[1] /* checkbox */
            , (LinearLayoutCompat) bindings[2] /* container */
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.checkbox.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is part of every mask in executeBindings, so it rewrites the text, the checked
            // state and the click listener together.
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
    public void setChecked(@Nullable boolean checked) {
        this.checked = checked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setLabel(@Nullable String label) {
        this.label = label;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setItem(@Nullable CheckItemModel item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
            // Taking a snapshot and clearing under the lock means a setter called during the pass
            // sets its bit in the fresh flags and triggers another pass.
            mDirtyFlags = 0;
        }
        // 0x1 is the full rebind of invalidateAll.
        if ((dirtyFlags & 0x5L) != 0) {
            // The label is passed to setText as it is, null included.
            this.checkbox.setText(label);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Unless setChecked ran before this pass, checked holds the boolean field's default,
            // false.
            this.checkbox.setChecked(checked);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            CheckItemModel item = this.item;
            // With no item, the listener is removed rather than left on an old item. The method
            // reference binds to the item current at this pass, so taps go to a new item only
            // after setItem sets 0x8 again; for example, setItem(a) followed by setItem(null)
            // gives flags 0x8, and the next pass clears the listener.
            this.checkbox.setOnClickListener(item == null ? null : item::onClick);
        }
    }
}

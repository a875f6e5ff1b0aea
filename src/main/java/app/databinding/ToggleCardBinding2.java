/*
 * Binds a card whose title falls back to a default string and whose container forwards clicks to a
 * callback. The constructor builds the callback once with source id 1, and executeBindings
 * attaches it on a full rebind. mDirtyFlags is private, and after construction only invalidateAll
 * sets it, to 4. The title is therefore written on full rebinds from the label field of the base
 * class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.functions.Function0;
import app.common.callbacks.ActionCallbacks;
import app.common.utils.ImageBindingAdapter;
import kotlin.Unit;

public class ToggleCardBinding2 extends SwitchCardBinding2 implements
        ActionCallbacks.ActionClickHandler {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        // Slots 3 and 4 come from these view ids; slots 0 to 2 are tagged views.
        viewsWithIds.put(2131362105, 3);
        sViewsWithIds.put(2131363467, 4);
    }

    /**
     * Kotlin Function0 callback built from this handler with source id 1.
     */
    private final Function0 mToggleListener;
    private long mDirtyFlags;

    public ToggleCardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ToggleCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[0], (SwitchCompat) bindings[3], (AppCompatTextView) bindings[2], (FrameLayout) bindings[1], (AppCompatTextView) bindings[4]);
        mDirtyFlags = -1L;
        cardRoot.setTag(null);
        titleText.setTag(null);
        container.setTag(null);
        setRootTag(root);
        mToggleListener = new ActionCallbacks(this, 1);
        invalidateAll();
    }

    @Override
    public final Unit getItemAt(int sourceId) {
        return null;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        String label = this.label;
        // Mask 6 is bit 2 or the full-rebind bit 4.
        long labelFlags = dirtyFlags & 6L;
        boolean hasLabel = false;
        if (labelFlags != 0L) {
            // An empty label is non-null and is shown as it is; only null selects the resource
            // string.
            if (label != null) {
                hasLabel = true;
            }

            if (labelFlags != 0L) {
                if (hasLabel) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
        }

        long textFlags = dirtyFlags & 6L;
        if (textFlags != 0L) {
            // Fall back to the default title when no label is set
            if (!hasLabel) {
                label = titleText.getResources().getString(2131951726);
            }
        } else {
            label = null;
        }

        if (textFlags != 0L) {
            TextViewBindingAdapter.setText(titleText, label);
        }

        if ((dirtyFlags & 4L) != 0L) {
            // Passes the container and the callback to ImageBindingAdapter.setOnClick on each full
            // rebind.
            ImageBindingAdapter.setOnClick(container, mToggleListener);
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
            mDirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable can be set through this path.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

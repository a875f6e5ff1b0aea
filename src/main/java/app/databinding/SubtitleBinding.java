/*
 * Concrete binding for a layout with one title text view, where the title is the only variable.
 * setTitle stores the string, marks bit 0x1 and requests a rebind. executeBindings copies the
 * title to the text view when that bit or the full bit 0x2 is set.
 */
package app.databinding;

import com.privalio.R;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class SubtitleBinding extends FrameTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // inner_container has no binding expression and is found by id into slot 2, which the
        // parent receives as a FrameLayout.
        sViewsWithIds.put(R.id.inner_container, 2);
    }
    private final LinearLayoutCompat container2;
    /**
     * Dirty bits: 0x1 title, 0x2 full rebind.
     */
    private long mDirtyFlags;
    private final AppCompatTextView titleView;

    public SubtitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SubtitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[2]);
        // Overwritten by invalidateAll below, so the first pass runs on bit 0x2 alone and still
        // writes the title.
        this.mDirtyFlags = -1;
        container2 = (LinearLayoutCompat) bindings[0];
        container2.setTag(null);
        titleView = (AppCompatTextView) bindings[1];
        titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTitle(java.lang.String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // 86 is also the id that setVariable maps to setTitle.
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String title = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the lock is released, so a title set during this pass is used now and is
        // written again on the next pass, which its own bit triggers.
        title = this.title;

        // Mask 0x3 is the title bit or full invalidation. A null title is passed through to
        // TextViewBindingAdapter unchanged.
        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There are no includes, so only this binding's own bits count.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits, since the full pass writes the title anyway.
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (86 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            // Any id other than 86 is not a variable of this layout, so false is returned.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Concrete binding that puts one string into a text view inside a card. setText, called directly
 * or through setVariable with id 164, stores the string and sets dirty bit 0x1; invalidateAll sets
 * 0x2. executeBindings takes and clears the flags under the lock. It pushes the text through
 * TextViewBindingAdapter when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class SingleTextCardBinding extends SingleTextBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * With no id table, mapBindings fills its two slots itself: the CardView is read from slot 0
     * and the text view from slot 1.
     */
    private static final SparseIntArray viewIds = null;

    private final CardView section;
    private long mDirtyFlags;

    public SingleTextCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    private SingleTextCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]);
        // Overwritten by invalidateAll at the end of the constructor, which leaves only bit 0x2
        // pending.
        mDirtyFlags = -1L;
        section = (CardView) bindings[0];
        section.setTag(null);
        textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final String vm_Text = this.text;

        // Example: after setText("A") the flags are 0x1, and 0x1 & 0x3 is nonzero, so the view
        // gets "A". A pass with no setter call in between sees 0 and leaves the view alone.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.textView, vm_Text);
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
            mDirtyFlags = 0x2l;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (164 == variableId) {
            // A non-String value throws ClassCastException; null passes through to setText and
            // then to the view.
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (localFieldCount is 0), so there is never a field
        // change to act on.
        return false;
    }
}

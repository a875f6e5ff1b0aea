/*
 * Binds two text views in a row layout. executeBindings snapshots and clears the dirty bits, then
 * writes the first and second values into their text views when their own bit or the full-refresh
 * bit 4 is set. setVariable accepts no ids.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextPairBindingImpl extends TextPairBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS = null;
    private final LinearLayoutCompat rootLayout;
    private long dirtyFlags = -1L;

    public TextPairBindingImpl(DataBindingComponent bindingComponent, View v) {
        // Finds the root and the two text views, three slots in all.
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 3, INCLUDES, VIEWS));
    }

    private TextPairBindingImpl(DataBindingComponent bindingComponent, View v, Object[] startBindings) {
        super(bindingComponent, v, 0, (AppCompatTextView)startBindings[1], (AppCompatTextView)startBindings[2]);
        this.firstText.setTag((Object)null);
        this.secondText.setTag((Object)null);
        this.rootLayout = (LinearLayoutCompat)startBindings[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(v);
        // Leaves only bit 4 pending, so the first pass writes both texts.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String first = this.firstValue;
        String second = this.secondValue;
        // Mask 6 is bit 2 plus full-refresh bit 4, and mask 5 is bit 1 plus bit 4; after
        // invalidateAll, flags is 4, so both texts are set.
        long secondDirty = flags & 6L;
        long firstDirty = flags & 5L;
        if (firstDirty != 0L) {
            TextViewBindingAdapter.setText(this.firstText, first);
        }

        if (secondDirty != 0L) {
            TextViewBindingAdapter.setText(this.secondText, second);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any other pending bits; bit 4 alone covers both texts.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Every id is rejected, so no value can be set through the generic variable path.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

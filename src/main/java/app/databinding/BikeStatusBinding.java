/*
 * Concrete binding for a status row: a label whose colour and a badge whose visibility follow a
 * selected flag, plus a root layout whose click calls refresh() on a Refreshable item. setSelected
 * and setItem mark dirty bits and request a rebind. executeBindings applies the colour and
 * visibility when the selected bit or the full bit is set, and attaches the click listener only on
 * full passes.
 */
package app.databinding;

import com.privalio.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callbacks.Refreshable;
import click.ClickListener;

public class BikeStatusBinding extends ImageRowBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.manager_button, 3);
    }

    private final View.OnClickListener mClickListener;
    /**
     * Dirty bits: 0x1 selected, 0x2 item, 0x4 full rebind.
     */
    private long mDirtyFlags;

    public BikeStatusBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, BikeStatusBinding.sIncludes, BikeStatusBinding.sViewsWithIds));
    }

    private BikeStatusBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        super(bindingComponent, root, 0, (AppCompatImageView) array[3], (AppCompatTextView) array[2], (AppCompatImageView) array[1], (RelativeLayout) array[0]);
        // Replaced by invalidateAll at the end of the constructor, so the first pass has only bit
        // 0x4 set.
        this.mDirtyFlags = -1L;
        this.label.setTag(null);
        this.badge.setTag(null);
        this.root.setTag(null);
        this.setRootTag(root);
        // The single listener has id 1, but handleClick does not check the id.
        this.mClickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void setSelected(final boolean selected) {
        this.selected = selected;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    public void setItem(final Refreshable item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        // No view reads item during binding; the rebind only clears the bit, and a click reads
        // item when it happens.
        this.notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public final void handleClick(final int n, final View view) {
        // Any click refreshes the current item; with no item set, nothing happens.
        final Refreshable item = this.item;
        if (item != null) {
            item.refresh();
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0x0L;
        }
        final boolean selected = this.selected;
        // Mask 0x5 means selected changed or a full pass was requested.
        final long n2 = mDirtyFlags & 0x5L;
        int n3 = 0;
        int t = 0;
        if (n2 != 0x0L) {
            if (n2 != 0x0L) {
                if (selected) {
                    mDirtyFlags |= 0x50L;
                }
                else {
                    mDirtyFlags |= 0x28L;
                }
            }
            // Example: with selected false, the badge gets 8 (View.GONE) and the label takes its
            // colour from the second resource; with selected true, the badge stays visible (0) and
            // the label uses the first colour.
            if (!selected) {
                n3 = 8;
            }
            if (selected) {
                t = ViewDataBinding.getColorFromResource(this.label, 2131100642);
            }
            else {
                t = ViewDataBinding.getColorFromResource(this.label, 2131100643);
            }
        }
        if ((mDirtyFlags & 0x5L) != 0x0L) {
            this.label.setTextColor(t);
            this.badge.setVisibility(n3);
        }
        // The listener is attached only on full passes, because it reads item at click time and
        // never needs rebinding.
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            this.root.setOnClickListener(this.mClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no includes, so only this binding's own bits count.
            return this.mDirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (104 == variableId) {
            // Id 104 goes to setSelected, where a null value throws on unboxing; id 265 goes to
            // setItem, and other ids return false.
            setSelected((Boolean) variable);
        }
        else if (265 == variableId) {
            setItem((Refreshable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

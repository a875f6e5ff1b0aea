/*
 * Concrete binding for a clickable card with one label whose text and colour follow a nullable
 * Boolean flag; card clicks go to a DetailModel. setFlag and setDetail mark dirty bits and request
 * a rebind. executeBindings picks one of two strings and colours for the label when the flag bit
 * or the full bit is set, and attaches the click listener only on full passes.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import click.ClickListener;
import detail.DetailModel;

public class SwitchCardBinding extends LabelBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // There are no includes and no id-only views; slot 0 is the card and slot 1 the label.
        sViewsWithIds = null;
    }
    private final CardView cardView;
    private final View.OnClickListener mClickListener;
    /**
     * Dirty bits: 0x1 flag, 0x2 detail, 0x4 full rebind.
     */
    private long mDirtyFlags;

    public SwitchCardBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, SwitchCardBinding.sIncludes, SwitchCardBinding.sViewsWithIds));
    }

    private SwitchCardBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        super(bindingComponent, root, 0, (AppCompatTextView) array[1]);
        // Overwritten by invalidateAll, leaving bit 0x4 for the first pass.
        this.mDirtyFlags = -1L;
        this.label.setTag(null);
        this.cardView = (CardView) array[0];
        this.cardView.setTag(null);
        this.setRootTag(root);
        this.mClickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void setFlag(final Boolean flag) {
        this.flag = flag;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    public void setDetail(final DetailModel detail) {
        this.detail = detail;
        synchronized (this) {
            // No view depends on detail during binding; clicks read it directly.
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public final void handleClick(final int n, final View view) {
        // The click id is not checked; when detail is null the click is dropped.
        final DetailModel detail = this.detail;
        if (detail != null) {
            detail.onDetailClick();
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0x0L;
        }
        final Boolean flag = this.flag;
        final long n2 = mDirtyFlags & 0x5L;
        int t;
        String s;
        if (n2 != 0x0L) {
            // safeUnbox turns a null flag into false, so null and false produce the same label.
            final boolean f = ViewDataBinding.safeUnbox(flag);
            if (n2 != 0x0L) {
                mDirtyFlags |= f ? 0x50L : 0x28L;
            }
            // Example: flag TRUE picks the first colour and the first string; flag null or FALSE
            // picks the second pair.
            t = ViewDataBinding.getColorFromResource(this.label, f ? 2131099812 : 2131099927);
            final Resources resources;
            final int id;
            if (f) {
                resources = this.label.getResources();
                id = 2131951738;
            }
            else {
                resources = this.label.getResources();
                id = 2131951737;
            }
            s = resources.getString(id);
        }
        else {
            // Reached only when neither the flag bit nor the full bit is set, and in that case the
            // label block below is skipped too.
            t = 0;
            s = null;
        }
        if ((mDirtyFlags & 0x5L) != 0x0L) {
            TextViewBindingAdapter.setText(this.label, s);
            this.label.setTextColor(t);
        }
        // The listener is attached only on full passes, since it reads detail at click time.
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            this.cardView.setOnClickListener(this.mClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // Id 149 sets the flag, and a null value is kept because the field is boxed; id 265 sets
        // the detail, and other ids return false.
        if (149 == variableId) {
            setFlag((Boolean) variable);
        }
        else if (265 == variableId) {
            setDetail((DetailModel) variable);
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

/*
 * Pushes three strings into three text views and rewrites only the views whose inputs changed.
 * Each setter stores its value, ORs its own dirty bit, notifies property listeners under its id
 * and requests a rebind; setVariable maps the ids 25, 41 and 264 to those setters. executeBindings
 * takes a snapshot of the flags and clears them under the lock. It then tests each view against
 * its own bit combined with the full-rebind bit 0x8.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of layout_statistic_details_info: label, value and caption go to the three tagged text
 * views. Bits: 0x1 label, 0x2 value, 0x4 caption, 0x8 full rebind.
 */
public class ChartHeaderBindingImpl extends ChartHeaderBinding {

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
    private final AppCompatTextView labelView;
    @NonNull
    private final AppCompatTextView valueView;
    @NonNull
    private final AppCompatTextView captionView;
    private long mDirtyFlags = -1L;

    public ChartHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root and the three text views, all found by binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ChartHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The text views are kept as private fields of this class; the base class holds only the
        // values.
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.labelView = (AppCompatTextView) bindings[1];
        this.labelView.setTag(null);
        this.valueView = (AppCompatTextView) bindings[2];
        this.valueView.setTag(null);
        this.captionView = (AppCompatTextView) bindings[3];
        this.captionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR replaces any pending per-field bits, which loses nothing
            // because 0x8 rewrites all three views.
            mDirtyFlags = 0x8L;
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
    public void setLabel(@Nullable String label) {
        this.label = label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The id matches the one setVariable maps to setLabel, so setVariable(25, …) and a direct
        // call behave alike.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setValue(@Nullable String value) {
        this.value = value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setCaption(@Nullable String caption) {
        this.caption = caption;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(264);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an unknown id, so callers can tell the variable is not part of this
        // layout; a non-String value for a known id fails at the cast.
        boolean variableSet = true;
        if (25 == variableId) {
            setLabel((String) variable);
        } else if (41 == variableId) {
            setValue((String) variable);
        } else if (264 == variableId) {
            setCaption((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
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
            // A setter called during the pass sets its bit in the fresh flags and causes another
            // pass, so its update is not lost.
            mDirtyFlags = 0;
        }
        // Each view is rewritten when its own bit or the full-rebind bit is set.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, this.label);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.valueView, this.value);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.captionView, this.caption);
        }
    }
}

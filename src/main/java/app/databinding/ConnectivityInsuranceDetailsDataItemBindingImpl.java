/*
 * Writes the title and value into their text views and shows or hides the check icon from the
 * checked flag, touching only the views whose inputs changed. Each setter stores its value, ORs
 * its bit, notifies property listeners under its id (2, 41 or 110) and requests a rebind;
 * setVariable routes those same ids to the setters. executeBindings takes a snapshot of the flags
 * and the three values. It then applies each view whose own bit or the full-rebind bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of connectivity_insurance_details_data_item: slot 0 is the root, 1 the title, 2 the value
 * and 3 the check mark.
 */
public class ConnectivityInsuranceDetailsDataItemBindingImpl extends ConnectivityInsuranceDetailsDataItemBinding {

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
    // bit 0: title, bit 1: value, bit 2: checked, bit 3: invalidate all
    private long mDirtyFlags = -1L;

    public ConnectivityInsuranceDetailsDataItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, then the title, value and check icon in the order the super
        // call expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ConnectivityInsuranceDetailsDataItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatImageView) bindings[3]
            );
        this.mboundView0 = (View) bindings[0];
        // Clears the binding tags left on the root and the three views after lookup.
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.checkIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 2 is the id that setVariable routes to setTitle.
        notifyPropertyChanged(2);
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
    public void setChecked(boolean checked) {
        this.checked = checked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags instead of ORing them; 0x8 alone rewrites all three views, so
            // dropping pending per-field bits loses nothing.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setTitle((String) variable);
        }
        else if (41 == variableId) {
            setValue((String) variable);
        }
        else if (110 == variableId) {
            // The value for id 110 must be a non-null Boolean, because unboxing a null throws
            // NullPointerException; the string ids pass null through.
            setChecked((Boolean) variable);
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

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals after the flags are cleared, so each view check works
        // from one read of each value.
        String title = this.title;
        String value = this.value;
        boolean checked = this.checked;

        // Each mask pairs one variable bit with the full-rebind bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0xAL) != 0) {
            TextViewBindingAdapter.setText(this.valueText, value);
        }
        // GONE rather than INVISIBLE, so an unchecked row gives up the icon's space.
        if ((dirtyFlags & 0xCL) != 0) {
            // the check mark shows only while the row is checked
            this.checkIcon.setVisibility(checked ? View.VISIBLE : View.GONE);
        }
    }
}

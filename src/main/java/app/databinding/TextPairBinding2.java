/*
 * Concrete binding for two labels; each shows a string and collapses to GONE when that string is
 * null. setFirstText and setSecondText, called directly or through setVariable ids 72 and 246,
 * store a value and set dirty bit 0x2 or 0x1; invalidateAll sets 0x4. executeBindings recomputes a
 * label only when that label's bits are set, so changing one string leaves the other label
 * untouched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextPairBinding2 extends TwoLabelBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;

    private final LinearLayoutCompat section;
    private long mDirtyFlags;

    public TextPairBinding2(DataBindingComponent bindingComponent, View root) {
        // Three slots: the LinearLayoutCompat at 0 and two text views at 1 and 2, which the
        // constructor passes to the superclass in the order 2, then 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private TextPairBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        mDirtyFlags = -1L;
        section = (LinearLayoutCompat) bindings[0];
        section.setTag(null);
        firstLabel.setTag(null);
        secondLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The value goes into the secondText field under bit 0x2. executeBindings reads that field
     * into firstLabel, so this setter's value ends on firstLabel.
     */
    @Override
    public void setFirstText(String firstText) {
        this.secondText = firstText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setSecondText(String secondText) {
        this.firstText = secondText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(246);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final String vm_SecondTex = this.firstText;

        final String vm_FirstText = this.secondText;

        final long dirtyFlagsLocal = dirtyFlags;

        int visibleDelegateVisibility = 0;
        int visibleDelegate1Visibility = 0;

        // Mask 0x5 is setSecondText's 0x1 plus invalidateAll's 0x4, and it drives secondLabel.
        // Example: setSecondText(null) leaves flags 0x1 and visibleDelegate false, so secondLabel
        // gets the null value and GONE.
        if ((dirtyFlags & 0x5L) != 0) {

            final boolean visibleDelegate = vm_SecondTex != null;

            if ((dirtyFlagsLocal & 0x5L) != 0) {
                if (visibleDelegate) {
                    // Bits 0x8 to 0x40 are added only to the local copy and never stored back, so
                    // hasPendingBindings cannot see them.
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            if (!visibleDelegate) {
                visibleDelegateVisibility = View.GONE;
            }
        }

        final long dirtyFlagsLocal1 = dirtyFlags;

        // Mask 0x6 covers setFirstText's 0x2 and 0x4 and drives firstLabel the same way. A
        // non-null value such as "Road" keeps visibility 0, View.VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {

            final boolean visibleDelegate1 = vm_FirstText != null;

            if ((dirtyFlagsLocal1 & 0x6L) != 0) {
                if (visibleDelegate1) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            if (!visibleDelegate1) {
                visibleDelegate1Visibility = View.GONE;
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.firstLabel, vm_FirstText);
            this.firstLabel.setVisibility(visibleDelegate1Visibility);
        }

        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.secondLabel, vm_SecondTex);
            this.secondLabel.setVisibility(visibleDelegateVisibility);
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (72 == variableId) {
            setFirstText((String) variable);
        }
        else if (246 == variableId) {
            setSecondText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount 0 there are no observed fields, so no change can come through here.
        return false;
    }
}

/*
 * Binds two strings onto a button panel: primaryLabel becomes the button's text and secondaryLabel
 * the text view's. Each setter records a bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the lock. It then updates only the views whose own bit,
 * or the full-rebind bit, is set. setVariable routes numeric variable ids to the same setters, so
 * both paths mark the same bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ButtonPanelBinding2 extends ActionCardBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout frameLayout;
    /**
     * Bit 1 is primaryLabel, bit 2 is secondaryLabel and bit 4 is a full rebind. The constructor's
     * invalidateAll replaces the initial -1 with 4.
     */
    private long mDirtyFlags = -1;

    static {
        // One view id is mapped to slot 3 of the array mapBindings fills, and slot 3 becomes the
        // CardView passed to the parent.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362899, 3);
    }

    public ButtonPanelBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ButtonPanelBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 1 and 2 become the button and the text view, slot 3 the card. Slot 0 is the root
        // FrameLayout, which only this class keeps.
        super(bindingComponent, view, 0, (AppCompatButton) bindings[1], (CardView) bindings[3], (AppCompatTextView) bindings[2]);
        // Clears the layout tags mapBindings used to find these views, now that the views are held
        // in fields.
        this.button.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.text.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setPrimaryLabel(String primaryLabel) {
        this.primaryLabel = primaryLabel;
        // The lock keeps this OR from interleaving with executeBindings reading and zeroing the
        // flags.
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 44 is the same id setVariable maps to this setter.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setSecondaryLabel(String secondaryLabel) {
        this.secondaryLabel = secondaryLabel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            // Reading and zeroing the flags in one locked step means a setter running during this
            // pass sets fresh bits for another pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        String primary = this.primaryLabel;
        String secondary = this.secondaryLabel;
        // Mask 5 is bit 1 plus bit 4, and mask 6 is bit 2 plus bit 4. Example: after only
        // setPrimaryLabel, j is 1, so only the button text changes. After invalidateAll, j is 4
        // and both views are rewritten.
        if ((j & 5) != 0) {
            TextViewBindingAdapter.setText(this.button, primary);
        }
        if ((j & 6) != 0) {
            TextViewBindingAdapter.setText(this.text, secondary);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or invalidateAll until the next executeBindings clears the
            // flags.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 4 alone already selects both views.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (44 == variableId) {
            setPrimaryLabel((String) variable);
        }
        else if (241 == variableId) {
            setSecondaryLabel((String) variable);
        }
        else {
            // An unknown id returns false so the caller can tell the variable is not part of this
            // layout. A value of the wrong type for a known id throws ClassCastException.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        return false;
    }
}

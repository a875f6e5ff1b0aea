/*
 * Binds a static layout. It collects six views, five of them through the id table, and hands them
 * to the parent InfoPanelBinding without writing to them. Its binding pass only clears the dirty
 * flag. setVariable rejects every id because the layout has no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HomeLayoutBinding extends InfoPanelBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;

    static {
        // Five view ids map to slots 1 to 5 of the six-slot array. Slot 0 is the root.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362477, 1);
        sparseIntArray.put(2131363020, 2);
        sparseIntArray.put(2131362991, 3);
        sparseIntArray.put(2131362405, 4);
        sparseIntArray.put(2131362480, 5);
    }

    public HomeLayoutBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private HomeLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The parent takes the slots in the order 4, 0, 1, 5, 3, 2, so each cast must stay matched
        // to that parameter list. A mismatched pairing throws ClassCastException here.
        super(bindingComponent, view, 0, (AppCompatTextView) bindings[4], (ConstraintLayout) bindings[0], (CardView) bindings[1], (View) bindings[5], (AppCompatTextView) bindings[3], (LinearLayoutCompat) bindings[2]);
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no variables there is nothing to apply, so clearing the flag ends the pending
            // state.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value only needs to be nonzero, because it serves solely to make
            // hasPendingBindings true until the next pass.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Always false, because no variable ids belong to this layout.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

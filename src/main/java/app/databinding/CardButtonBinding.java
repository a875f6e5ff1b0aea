/*
 * Maps eight views of a card layout, with a LinearLayout container, into the BikeCardBinding2
 * fields and binds no data. It accepts no variables, observes no fields, and its executeBindings
 * only clears the dirty flags. The dirty-flag cycle still runs: invalidateAll sets a bit and
 * requests a rebind, and hasPendingBindings turns false once that pass has cleared the bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CardButtonBinding extends BikeCardBinding2 {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout container;

    static {
        // Each view id gets a fixed slot from 1 to 7 in the array that mapBindings fills; slot 0
        // holds the container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362471, 1);
        sViewsWithIds.put(2131362475, 2);
        sViewsWithIds.put(2131362652, 3);
        sViewsWithIds.put(2131362553, 4);
        sViewsWithIds.put(2131362653, 5);
        sViewsWithIds.put(2131362988, 6);
        sViewsWithIds.put(2131362404, 7);
    }

    public CardButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 8 matches slots 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CardButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slots are passed in the order the base constructor expects, not in numeric order; for
        // example, slot 7 is the first view argument.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[7], (CardView) bindings[1], (RelativeLayout) bindings[2], (AppCompatButton) bindings[4], (AppCompatImageView) bindings[3], (LinearLayoutCompat) bindings[5], (AppCompatTextView) bindings[6]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    protected void executeBindings() {
        synchronized (this) {
            // Clearing the bits is all a pass needs to do, because no view here depends on data.
            this.mDirtyFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value keeps hasPendingBindings true until the scheduled executeBindings
            // clears it.
            mDirtyFlags = 2;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Every variable id is rejected, so a caller always gets false.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }
}

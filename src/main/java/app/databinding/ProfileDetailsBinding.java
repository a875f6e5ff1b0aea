/*
 * Maps nine views into the ErrorPanelBinding fields and binds no data, so its executeBindings only
 * clears the bit that invalidateAll set. Slot 0 goes to the base constructor as a
 * LinearLayoutCompat, and slots 1 to 8 are found by id. It accepts no variables and observes no
 * fields, so only a call to invalidateAll makes it pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProfileDetailsBinding extends ErrorPanelBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids for slots 1 to 8; slot 0 has no id entry.
        sViewsWithIds.put(2131363447, 1);
        sViewsWithIds.put(2131363448, 2);
        sViewsWithIds.put(2131363332, 3);
        sViewsWithIds.put(2131362058, 4);
        sViewsWithIds.put(2131363088, 5);
        sViewsWithIds.put(2131362756, 6);
        sViewsWithIds.put(2131362223, 7);
        sViewsWithIds.put(2131363185, 8);
    }

    public ProfileDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 9 matches slots 0 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ProfileDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slots are passed in the order the base constructor expects, not in numeric order; for
        // example, slot 4 comes first, as a plain View.
        super(bindingComponent, root, 0, (View) bindings[4], (LinearLayoutCompat) bindings[0], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[6], (AppCompatTextView) bindings[5], (AppCompatImageView) bindings[8], (AppCompatTextView) bindings[3], (LinearLayoutCompat) bindings[1], (AppCompatImageView) bindings[2]);
        this.container.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules the one pass that clears it.
        invalidateAll();
    }

    protected void executeBindings() {
        synchronized (this) {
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
            // A non-zero value keeps hasPendingBindings true until the pass clears it.
            this.mDirtyFlags = 1;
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
        return false;
    }
}

/*
 * Binds an info row by mapping a LinearLayout container and four views found by id into the
 * ItemInfoBinding2 fields. It binds no data, so its executeBindings only clears the dirty bit that
 * invalidateAll sets. It accepts no variables and observes no fields, so only a call to
 * invalidateAll makes it pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class InfoRowBinding extends ItemInfoBinding2 {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout container;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids for slots 1 to 4; slot 0 holds the container.
        sViewsWithIds.put(2131362187, 1);
        sViewsWithIds.put(2131362189, 2);
        sViewsWithIds.put(2131362188, 3);
        sViewsWithIds.put(2131362868, 4);
    }

    public InfoRowBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 5 matches slots 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private InfoRowBinding(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slots go in the base constructor's order: slot 1 to titleText, slot 3 to subtitleText,
        // slot 2 to valueText and slot 4 to iconImage.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatImageView) bindings[4]);
        this.container = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the container.
        this.container.setTag(null);
        setRootTag(root);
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

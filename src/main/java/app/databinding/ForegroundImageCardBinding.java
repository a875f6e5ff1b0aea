/*
 * Binds an image card, loading an image into its ForegroundImageView from the inherited label
 * value through ImageBindingAdapter.bindImage. Six slots are mapped. Slots 0 and 1, the card and
 * the image view, are not in the id table and have their tags cleared; the other four are found by
 * id. No variables are accepted, so a pass binds the image only when invalidateAll has set its
 * bit, using whatever label holds at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.utils.ImageBindingAdapter;

import com.privalio.customviews.ForegroundImageView;

public class ForegroundImageCardBinding extends ForegroundCardBinding {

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
        // Ids for slots 2 to 5; slots 0 and 1 are filled without an id entry.
        sViewsWithIds.put(2131363194, 2);
        sViewsWithIds.put(2131363369, 3);
        sViewsWithIds.put(2131363195, 4);
        sViewsWithIds.put(2131363120, 5);
    }

    public ForegroundImageCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 6 matches slots 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ForegroundImageCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slots are passed in the order the base constructor expects; for example, slot 5 comes
        // before slots 2 and 4.
        super(bindingComponent, root, 0, (CardView) bindings[0], (ForegroundImageView) bindings[1], (AppCompatImageView) bindings[5], (View) bindings[2], (View) bindings[4], (AppCompatImageView) bindings[3]);
        this.card.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // label is read after the flags are cleared, so the value used is the one present when the
        // pass runs.
        String labelValue = label;
        // invalidateAll sets 2, and 2 & 3 = 2 is non-zero, so the image is loaded; with the flags
        // cleared to 0 the load is skipped.
        if ((dirtyFlags & 3) != 0) {
            ImageBindingAdapter.bindImage(this.imageView, labelValue);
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
            this.mDirtyFlags = 2;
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

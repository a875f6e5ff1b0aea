/*
 * Finds the placeholder row's four views by id and hands them to the base class. The static table
 * gives each id a slot, and mapBindings fills an array of those slots starting from the root. The
 * constructor casts each slot into the matching field and then marks the binding dirty. Since no
 * variables exist, executeBindings only clears the dirty flag.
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

import com.privalio.R;

/**
 * Binding of layout_empty_rides_card: maps the row's views by id; it binds no variables.
 */
public class LayoutEmptyRidesCardBindingImpl extends LayoutEmptyRidesCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Gives each child id a fixed slot. mapBindings stores the view with that id at that
        // index, e.g. the ride_icon view lands in slot 4 and slot 0 stays the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_text, 1);
        sViewsWithIds.put(R.id.date_text, 2);
        sViewsWithIds.put(R.id.name_text, 3);
        sViewsWithIds.put(R.id.ride_icon, 4);
    }

    @NonNull
    private final View mboundView0;
    /**
     * Starts at -1. invalidateAll sets 0x1 and executeBindings sets 0, which is when
     * hasPendingBindings turns false.
     */
    private long mDirtyFlags = -1L;

    public LayoutEmptyRidesCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 covers the root in slot 0 plus the four id slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutEmptyRidesCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts depend on the slot table above. Swapping two put calls would give nameText the
        // date view, or make the icon cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatImageView) bindings[4]
            );
        this.mboundView0 = (View) bindings[0];
        // Clears the root's mapping tag. setRootTag then records this binding on the root so the
        // library can look it up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

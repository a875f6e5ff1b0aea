/*
 * Concrete binding for the information layout. It maps the inflated views into a 15-slot array
 * using the id table below, hands them to the base constructor and keeps the root RelativeLayout
 * privately. No variables are bound, so the single dirty bit only records that a rebind is
 * pending. invalidateAll sets the bit and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class InformationBindingImpl extends InformationBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Fourteen ids fill slots 1 to 14,
        // and slot 0 is left for the root, which gives the 15 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.privalio.R.id.ivl, 1);
        sViewsWithIds.put(com.privalio.R.id.dil, 2);
        sViewsWithIds.put(com.privalio.R.id.dialog_list, 3);
        sViewsWithIds.put(com.privalio.R.id.dialog_subtitle, 4);
        sViewsWithIds.put(com.privalio.R.id.dialog_positive, 5);
        sViewsWithIds.put(com.privalio.R.id.dialog_negative, 6);
        sViewsWithIds.put(com.privalio.R.id.il, 7);
        sViewsWithIds.put(com.privalio.R.id.il2, 8);
        sViewsWithIds.put(com.privalio.R.id.il3, 9);
        sViewsWithIds.put(com.privalio.R.id.dtl, 10);
        sViewsWithIds.put(com.privalio.R.id.dtl2, 11);
        sViewsWithIds.put(com.privalio.R.id.dtl3, 12);
        sViewsWithIds.put(com.privalio.R.id.dil3, 13);
        sViewsWithIds.put(com.privalio.R.id.dialog_body, 14);
    }
    /**
     * Starts at -1 so that every bit reads as dirty until the constructor's invalidateAll narrows
     * it to 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout rl;

    public InformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private InformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base constructor expects at that position. For example
        // slot 3, registered for dialog_list, becomes bulletLayout, and slot 2 (dil) becomes
        // footerView. A view whose class does not match its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        this.rl = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find the root. setRootTag
        // then links the root to this binding, and invalidateAll comes last so the first pass runs
        // once the fields are set.
        this.rl.setTag(null);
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
        // This binding has no included bindings, so its own flag is the only pending state.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // this layout has no bound values, so only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id falls through to false, so generic setVariable calls never change this
        // binding.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Registers no observable fields (the local field count is 0), so there is never a change
        // to handle.
        return false;
    }
}

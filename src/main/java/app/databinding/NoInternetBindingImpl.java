/*
 * Implements a binding that has no variables of its own and only wraps one included layout inside
 * a RelativeLayout container. All of its work is delegation: the constructor registers the
 * included binding, invalidateAll and executeBindings pass through to it, and hasPendingBindings
 * reports this binding as pending whenever the included one is.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

public class NoInternetBindingImpl extends RelativeLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are two slots: the root at slot 0 includes no_internet_pict_floatr at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"no_internet_pict_floatr"},
            new int[] {1},
            new int[] {R.layout.no_internet_pict_floatr});
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1;

    public NoInternetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NoInternetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count passed on to ViewDataBinding. onFieldChange never reports
        // a change.
        super(bindingComponent, root, 1
            , (DialogButtonsBinding3) bindings[1]
            , (RelativeLayout) bindings[0]
            );
        setContainedBinding(this.noInternetPict);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no variables, the flags are just cleared and the included binding does all the
            // view work.
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.noInternetPict);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noInternetPict.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets. It keeps hasPendingBindings true until the
                // next executeBindings pass.
                mDirtyFlags = 0x2L;
        }
        noInternetPict.invalidateAll();
        requestRebind();

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // No variables are declared, so every id is rejected.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

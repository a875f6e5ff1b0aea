/*
 * Maps the no insurance panel's root and container view and keeps no variables or dirty state. The
 * constructor clears both tags, marks the root as bound and schedules a pass with nothing to
 * apply, so the container is left for the screen to animate.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_no_insurance: the panel shown when the user has no insurance. The screen
 * animates its container in.
 */
public class NoInsuranceBinding extends ViewDataBinding {
    @NonNull
    public final View container;

    public NoInsuranceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots with no includes: slot 0 is the root and slot 1 the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private NoInsuranceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.container = (View) bindings[1];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because this binding holds no state that could become stale.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}

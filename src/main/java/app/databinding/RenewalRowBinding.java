/*
 * Concrete binding without dirty flags. It maps two slots, exposes the label and declares no
 * variables, so hasPendingBindings always reports false and executeBindings does nothing.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_renewal_row: the row telling whether the subscription renews. The screen replaces
 * the label's own text when no connectivity subscription is running.
 */
public class RenewalRowBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView renewalLabel;

    public RenewalRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root and slot 1 the label, both found by binding tag because no include or
        // id map is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private RenewalRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.renewalLabel = (AppCompatTextView) bindings[1];
        this.renewalLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Still requests a rebind, although the empty executeBindings makes that pass a no-op.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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

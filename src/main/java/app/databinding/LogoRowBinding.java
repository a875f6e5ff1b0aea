/*
 * Maps the logo row's two slots, the root and the logo image, and has no variables, so a binding
 * pass does no work. The constructor clears both tags, registers the root and requests a rebind
 * that finds nothing to apply. hasPendingBindings always reports false because no dirty state is
 * kept.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_logo_row: the row with the connectivity provider's logo. The screen loads the
 * logo into logoView.
 */
public class LogoRowBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView logoView;

    public LogoRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots with no included layouts or ID-only views; slot 1 becomes logoView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private LogoRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.logoView = (AppCompatImageView) bindings[1];
        this.logoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only schedules a pass; there are no dirty flags to set or reset.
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

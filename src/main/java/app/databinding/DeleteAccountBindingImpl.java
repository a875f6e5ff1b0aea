/*
 * Binds the consent screen. setLifecycleListener and setAgreed each set a dirty bit, 0x1 and 0x2,
 * and request a rebind. executeBindings applies only the groups whose bits, or the full-pass bit
 * 0x4, are set. No included layouts or views matched by id are used, so all nine slots come from
 * the layout's bound views.
 */
package app.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;

import app.bike3.LifecycleListener;

/**
 * Binding of delete_account. The send button is enabled only while agreed is true; the agree box
 * itself is not clickable, its row forwards the tap so the screen toggles the box.
 */
public class DeleteAccountBindingImpl extends DeleteAccountBinding {

    @NonNull
    private final View mboundView0;
    private long mDirtyFlags = -1L;

    public DeleteAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, then the eight views in the order the base constructor takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
    }

    private DeleteAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1], (TextView) bindings[2], (View) bindings[3], (CompoundButton) bindings[4], (View) bindings[5]
            , (ImageView) bindings[6], (AppCompatButton) bindings[7], (ContentLoadingProgressBar) bindings[8]);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.backButton.setTag(null);
        this.descriptionText.setTag(null);
        this.agreeRow.setTag(null);
        this.agreeCheckBox.setTag(null);
        this.iconContainer.setTag(null);
        this.iconImage.setTag(null);
        this.deleteButton.setTag(null);
        this.progressView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleListener(@Nullable LifecycleListener lifecycleListener) {
        this.lifecycleListener = lifecycleListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setAgreed(boolean agreed) {
        this.agreed = agreed;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-pass bit replaces any pending bits; it is part of both masks used in
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no included layouts, only this binding's own bits count.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so the listener and flag can be set only through the typed
        // setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock means a setter that runs after this
            // point is kept for the next pass.
            mDirtyFlags = 0;
        }
        // The lambdas capture this local, so a new listener takes effect only after a pass
        // rebuilds them.
        LifecycleListener listener = this.lifecycleListener;
        // Mask 0x5 matches a new listener or a full pass; a null listener removes all three
        // handlers.
        if ((dirtyFlags & 0x5L) != 0) {
            this.backButton.setOnClickListener(listener == null ? null : v -> listener.onBackClicked());
            // The tap goes to the row, not the box; the listener decides whether agreed changes.
            this.agreeRow.setOnClickListener(listener == null ? null : v -> listener.onAgreeClicked());
            this.deleteButton.setOnClickListener(listener == null ? null : v -> listener.onDeleteClicked());
        }
        // Example: setAgreed(true) sets 0x2, and 0x2 & 0x6 is nonzero, so the button is enabled
        // without the click handlers being touched.
        if ((dirtyFlags & 0x6L) != 0) {
            this.deleteButton.setEnabled(this.agreed);
        }
    }
}

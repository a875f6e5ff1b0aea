/*
 * Maps five slots of the dialog layout and binds its dialog model directly in the setter.
 * setDialogModel attaches or clears the positive and negative click handlers at once, without
 * dirty bits. setLoading only stores its value. executeBindings does no view work beyond clearing
 * the dirty flag, so hasPendingBindings turns false after the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.bike.callback2.LifecycleListener;

/**
 * Binding of no_internet_pict_floatr: maps its views and included layouts; the variables are kept for the screen.
 */
public class DialogButtonsBinding3Impl extends DialogButtonsBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final View mboundView0;
    private long mDirtyFlags = -1L;

    public DialogButtonsBinding3Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, then the two buttons, the card and the message view, in the order
        // the base constructor takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogButtonsBinding3Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[1] /* negativeButton */
            , (AppCompatButton) bindings[2] /* positiveButton */
            , (CardView) bindings[3] /* card */
            , (AppCompatTextView) bindings[4] /* messageView */
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.negativeButton.setTag(null);
        this.positiveButton.setTag(null);
        this.card.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit ever set; no setter adds to it.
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
    public void setLoading(@Nullable boolean loading) {
        this.loading = loading;
    }

    @Override
    public void setDialogModel(@Nullable LifecycleListener dialogModel) {
        this.dialogModel = dialogModel;
        // The handlers capture the model passed in: positive calls onStarted and negative calls
        // onStopped, and a null model removes both.
        this.positiveButton.setOnClickListener(dialogModel == null ? null : v -> dialogModel.onStarted());
        this.negativeButton.setOnClickListener(dialogModel == null ? null : v -> dialogModel.onStopped());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so the model and the loading flag can be set only through
        // their typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; nothing is read from the variables here.
            mDirtyFlags = 0;
        }
    }
}

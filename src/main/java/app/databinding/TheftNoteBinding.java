/*
 * Concrete binding for a card with a title, a description and an action button. executeBindings
 * reads the enabled, title and subtitle fields inherited from CardTextBinding2 and applies them
 * under bit masks. mDirtyFlags is private, and invalidateAll is the only method here that makes it
 * nonzero after construction. So each pass with pending flags sees bit 0x10 and applies all four
 * updates.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;

public class TheftNoteBinding extends CardTextBinding2 implements ClickListener.ClickHandler {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();

    private final View.OnClickListener clickListener1;
    private long mDirtyFlags;

    static {
        // Maps one view id to slot 4, which the constructor passes as the last, plain View
        // argument.
        viewIds.put(2131363481, 4);
    }

    public TheftNoteBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private TheftNoteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[0], (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[1], (AppCompatButton) bindings[3]
                , (View) bindings[4]);
        mDirtyFlags = -1L;
        card.setTag(null);
        titleText.setTag(null);
        descriptionText.setTag(null);
        actionButton.setTag(null);
        setRootTag(root);
        clickListener1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View callbackView) {
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final boolean vm_Enabled = this.enabled;

        final String vm_Title = this.title;

        final String vm_Subtitle = this.subtitle;

        final long dirtyFlagsLocal = dirtyFlags;

        int visibleDelegateVisibility = 0;

        // Mask 0x11 covers enabled. When enabled is false the card turns INVISIBLE, which keeps
        // its layout space; when it is true visibility stays 0, View.VISIBLE.
        if ((dirtyFlags & 0x11L) != 0) {

            if ((dirtyFlagsLocal & 0x11L) != 0) {
                if (vm_Enabled) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            if (!vm_Enabled) {
                visibleDelegateVisibility = View.INVISIBLE;
            }
        }

        final long dirtyFlagsLocal1 = dirtyFlags;

        // Masks 0x12 and 0x18 share bit 0x10, so both text updates run on every pass that
        // invalidateAll started.
        if ((dirtyFlagsLocal1 & 0x12L) != 0) {

            // The string goes to TextViewBindingAdapter.setText as is, so null reaches the adapter
            // unchanged.
            TextViewBindingAdapter.setText(this.descriptionText, vm_Title);
        }

        final long dirtyFlagsLocal2 = dirtyFlags;

        if ((dirtyFlagsLocal2 & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, vm_Subtitle);
        }

        if ((dirtyFlags & 0x11L) != 0) {

            this.card.setVisibility(visibleDelegateVisibility);
        }

        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only under bit 0x10, so the listener is set on the constructor's pass and
            // again after each invalidateAll.
            this.actionButton.setOnClickListener(this.clickListener1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * No variable id is accepted; every call returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount 0 no observable fields are registered, so there is nothing to
        // handle.
        return false;
    }
}

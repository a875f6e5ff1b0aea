/*
 * Binds the contact card's text view and its root click handler from two values. Each setter
 * stores its value, sets one dirty bit and requests a rebind. executeBindings takes and clears the
 * bits and redoes only what they cover. The bits are 0x1 for the name, 0x2 for the listener and
 * 0x4 for a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.invite.InvitesView;

/**
 * Binding of layout_select_contact_card: contactName goes to the text view; a click on the card
 * calls the listener's showEmptyState.
 */
public class SelectContactCardBindingImpl extends SelectContactCardBinding {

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
    @NonNull
    private final TextView mboundView1;
    private long mDirtyFlags = -1L;

    public SelectContactCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the text view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SelectContactCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
    public void setContactName(@Nullable String contactName) {
        this.mContactName = contactName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable InvitesView listener) {
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is set through BR ids here; only the typed setters reach this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 means name or full rebind. Example: a name change alone gives flags 0x1. That
        // matches this block but not the 0x6 block, so the click handler stays in place.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setText(mContactName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The lambda captures this local, not the field. It keeps calling the listener that
            // was current at bind time until the rebind after the next setListener.
            final InvitesView listener = mListener;
            // A null listener clears the click handler rather than installing one that would
            // dereference null.
            this.mboundView0.setOnClickListener(listener == null ? null : v -> listener.showEmptyState());
        }
    }
}

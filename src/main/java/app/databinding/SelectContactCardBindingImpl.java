package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.invite.InvitesView;

/**
<<<<<<< HEAD
 * Binding of layout_select_contact_card: the contact name goes to the tagged text view. Bits: 0x1
 * contact name, 0x2 full rebind.
=======
 * Binding of layout_select_contact_card: contactName goes to the text view; a click on the card
 * calls the listener's showEmptyState.
>>>>>>> emerg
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
<<<<<<< HEAD
    private final AppCompatTextView nameView;
=======
    private final TextView mboundView1;
>>>>>>> emerg
    private long mDirtyFlags = -1L;

    public SelectContactCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SelectContactCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
<<<<<<< HEAD
        this.nameView = (AppCompatTextView) bindings[1];
        this.nameView.setTag(null);
=======
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
>>>>>>> emerg
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
<<<<<<< HEAD
            mDirtyFlags = 0x2L;
=======
            mDirtyFlags = 0x4L;
>>>>>>> emerg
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
<<<<<<< HEAD
        this.contactName = contactName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
=======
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
>>>>>>> emerg
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (60 == variableId) {
            setContactName((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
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
<<<<<<< HEAD
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, this.contactName);
=======
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setText(mContactName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            final InvitesView listener = mListener;
            this.mboundView0.setOnClickListener(listener == null ? null : v -> listener.showEmptyState());
>>>>>>> emerg
        }
    }
}

/*
 * Binds the no subscription card. Each of the three string setters raises its own dirty bit,
 * notifies observers by variable id and schedules a rebind, and executeBindings writes only the
 * changed texts. setVariable routes generic sets by id to the same setters. The action button gets
 * one shared click callback on a full rebind, and a click reaches onClick, which reads the owner
 * at that moment. Dirty bits are read and cleared under the object's lock, so a setter on another
 * thread lands in this pass or the next.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.callback.ClickListener;
import profile.UserProfile;

/**
 * Binding of no_subscription_card: slot 0 is the root, 1 the title, 2 the description and 3 the
 * action button, whose click calls the owner's onActionButtonClick.
 */
public class NoSubscriptionCardBindingImpl extends NoSubscriptionCardBinding implements ClickListener.ClickHandler {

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
    private final View.OnClickListener mCallback1;
    // bit 0: owner, bit 1: title, bit 2: description, bit 3: actionText, bit 4: invalidate all
    private long mDirtyFlags = -1L;

    public NoSubscriptionCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private NoSubscriptionCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatButton) bindings[3]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first pass has a non-null callback to attach. The id
        // 1 given here comes back as sourceId in onClick.
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setOwner(@Nullable UserProfile owner) {
        // onClick reads it at click time, so no view is rebound for it.
        this.owner = owner;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of id 2 are told of the change even when the view has not yet been rebound;
        // the same id selects setTitle in setVariable.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setDescription(@Nullable String description) {
        this.description = description;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setActionText(@Nullable String actionText) {
        this.actionText = actionText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(272);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        UserProfile owner = this.owner;
        // A null owner, as before setOwner is called, makes the click a no-op rather than a crash.
        if (owner != null) {
            owner.onActionButtonClick();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment replaces any pending bits with 0x10, which every mask in executeBindings
            // includes. A full pass therefore redraws all three texts and sets the listener.
            mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids fall through to false so the caller can tell the variable was unmatched; a
        // value of the wrong type fails at the cast.
        if (265 == variableId) {
            setOwner((UserProfile) variable);
        }
        else if (2 == variableId) {
            setTitle((String) variable);
        }
        else if (30 == variableId) {
            setDescription((String) variable);
        }
        else if (272 == variableId) {
            setActionText((String) variable);
        }
        else {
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
        // The fields are read once so every view in this pass uses the same values.
        String title = this.title;
        String description = this.description;
        String actionText = this.actionText;

        // Each mask pairs one variable bit with the full-rebind bit 0x10.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, description);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, actionText);
        }
        // The listener is set only on a full pass, since mCallback1 never changes after
        // construction.
        if ((dirtyFlags & 0x10L) != 0) {
            this.actionButton.setOnClickListener(mCallback1);
        }
    }
}

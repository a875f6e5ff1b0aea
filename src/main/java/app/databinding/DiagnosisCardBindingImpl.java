/*
 * Binds five variables of the diagnosis card, each with its own dirty bit: title 0x1, description
 * 0x2, action text 0x4, close text 0x8 and handler 0x10, plus the full-pass bit 0x20. Each setter
 * stores its value, sets its bit, notifies observers under its BR id and requests a rebind.
 * executeBindings sets only the texts whose bits are set. On a full pass it also attaches two
 * ClickListener instances that call back into onClick with source ids 1 and 2.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.BR;
import com.privalio.R;

import app.listener.ActionListener;
import callback.ClickListener;

/**
 * Binding of fragment_ts_diagnosis_card. The action button goes to handler.onSecondaryAction and
 * the close button to handler.onPrimaryAction; background and card are found by id.
 */
public class DiagnosisCardBindingImpl extends DiagnosisCardBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 and 6 are matched by id and carry no bound attributes, so, unlike the bound
        // views, the constructor does not clear their tags.
        sViewsWithIds.put(R.id.background, 5);
        sViewsWithIds.put(R.id.card, 6);
    }

    @NonNull
    private final View mboundView0;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private long mDirtyFlags = -1L;

    public DiagnosisCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the four bound views in 1 to 4, and the two views matched by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DiagnosisCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[5]
            , (CardView) bindings[6]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatButton) bindings[3]
            , (AppCompatButton) bindings[4]
        );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.descriptionView.setTag(null);
        this.actionButton.setTag(null);
        this.closeButton.setTag(null);
        setRootTag(root);
        // Created once; the source ids 1 and 2 are what onClick uses to tell the action button
        // from the close button.
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is in every mask in executeBindings, so a full pass sets all four texts and
            // both click listeners.
            mDirtyFlags = 0x20L;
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
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers registered on this binding learn of the change by BR id, separately from the
        // view rebind.
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setDescription(@Nullable String description) {
        this.description = description;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.description);
        super.requestRebind();
    }

    @Override
    public void setActionText(@Nullable String actionText) {
        this.actionText = actionText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.actionText);
        super.requestRebind();
    }

    @Override
    public void setCloseText(@Nullable String closeText) {
        this.closeText = closeText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.closeText);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable ActionListener handler) {
        // Read only at click time, so no view is rebound for it.
        this.handler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false. For a known id, a value of the wrong type fails at the cast
        // with ClassCastException.
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.description == variableId) {
            setDescription((String) variable);
        } else if (BR.actionText == variableId) {
            setActionText((String) variable);
        } else if (BR.closeText == variableId) {
            setCloseText((String) variable);
        } else if (BR.handler == variableId) {
            setHandler((ActionListener) variable);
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
        // Example: setTitle followed by setCloseText leaves flags 0x9. Masks 0x21 and 0x28 match
        // while 0x22 and 0x24 do not, so only the title and the close button text change.
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, this.title);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, this.description);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, this.actionText);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.closeButton, this.closeText);
        }
        // Only on a full pass: the two listeners are fixed objects that read handler at click
        // time, so a handler change needs no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {
            this.actionButton.setOnClickListener(mCallback1);
            this.closeButton.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // With no handler set, both buttons ignore clicks.
        ActionListener handler = this.handler;
        if (handler == null) {
            return;
        }
        // Any id other than 1 counts as the close button; the constructor creates only ids 1 and
        // 2.
        if (sourceId == 1) {
            handler.onSecondaryAction();
        } else {
            handler.onPrimaryAction();
        }
    }
}

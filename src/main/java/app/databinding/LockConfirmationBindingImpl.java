/*
 * Fills the lock-confirmation panel and sends its two button taps to the listener view. Each
 * setter stores its value, sets its own dirty bit, notifies observers and requests a rebind.
 * executeBindings then updates only the texts whose own bit or the full-rebind bit is set. Both
 * buttons get their click callbacks on a full rebind, and each callback carries a source id that
 * onClick switches on, so the listener is looked up only at tap time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickListener;
import app.views.BikeLockView;
import com.privalio.BR;

/**
 * Binding of layout_lock_confirmation. Dirty bits are 0x1 listener, 0x2 title, 0x4 message and
 * 0x8 full rebind. Source id 1 is the confirm button and 2 the cancel button.
 */
public class LockConfirmationBindingImpl extends LockConfirmationBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback2;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x8.
     */
    private long mDirtyFlags = -1L;

    public LockConfirmationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots and no separate root field: the container is the root itself at index 0,
        // followed by the title, message, confirm and cancel views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LockConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0] /* container */
            , (AppCompatTextView) bindings[1] /* titleView */
            , (AppCompatTextView) bindings[2] /* messageView */
            , (AppCompatButton) bindings[3] /* confirmButton */
            , (AppCompatButton) bindings[4] /* cancelButton */
            );
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.messageView.setTag(null);
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        setRootTag(root);
        // The ids given here, 1 and 2, are the sourceId values that onClick tells apart.
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment: the full bit alone makes every branch in executeBindings run.
            mDirtyFlags = 0x8L;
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
    public void setListener(@Nullable BikeLockView listener) {
        // Read only at click time, so no view changes with it.
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setMessage(@Nullable String message) {
        this.mMessage = message;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids are tried in the order listener, title, message. Any other id returns false with
        // nothing changed, and a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((BikeLockView) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.message == variableId) {
            setMessage((String) variable);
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared under the lock, so a setter that races with the pass re-marks
            // its bit for the next one.
            mDirtyFlags = 0;
        }
        String title = mTitle;
        String message = mMessage;
        // 0xa is the title bit 0x2 with the full bit 0x8. After setTitle alone the flags are 0x2:
        // 0x2 & 0xa = 2, so the title updates, while 0x2 & 0xc = 0 leaves the message alone.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        // 0xc is the message bit 0x4 with the full bit 0x8, so setMessage alone gives 0x4 & 0xc =
        // 4.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.messageView, message);
        }
        // The buttons get their listeners once per full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.confirmButton.setOnClickListener(mCallback1);
            this.cancelButton.setOnClickListener(mCallback2);
        }
    }

    /**
     * Confirming asks the listener to carry out the change (showLoading), cancelling to close the
     * panel (hideLoading). A tap while no listener is set does nothing.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        // The listener is read once into a local so one cleared between the check and the call is
        // never called through null.
        BikeLockView listener = mListener;
        if (listener == null) {
            return;
        }
        // Any source id other than 1 or 2 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                listener.showLoading();
                break;
            }
            case 2: {
                listener.hideLoading();
                break;
            }
        }
    }
}

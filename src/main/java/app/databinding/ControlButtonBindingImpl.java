/*
 * Binds the digital lock control card. The constructor casts the root to the card, creates one
 * ClickListener with source id 1 and requests a full rebind. executeBindings attaches that
 * listener to the card only when the full-rebind bit is set. onClick reads mListener at tap time,
 * so setListener changes what a tap does without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.DetailModel;
import callback.ClickListener;
import com.privalio.BR;

/**
 * Binding of item_control_button. Dirty bits are 0x1 listener and 0x2 full rebind.
 */
public class ControlButtonBindingImpl extends ControlButtonBinding implements ClickListener.ClickHandler {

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
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ControlButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot: the card is itself the root, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ControlButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0] /* card */
            );
        this.card.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so that the first binding pass has a listener to attach.
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
    public void setListener(@Nullable DetailModel listener) {
        // Read only at click time, so no view changes with it.
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged lets observers of this binding learn of the new listener. The
        // rebind that follows only clears the 0x1 bit, since executeBindings acts on 0x2 alone.
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the listener variable is accepted; any other id returns false, so the caller knows
        // it was not applied.
        if (BR.listener == variableId) {
            setListener((DetailModel) variable);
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
            mDirtyFlags = 0;
        }
        // The card gets its listener once per full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            this.card.setOnClickListener(mCallback1);
        }
    }

    /**
     * A tap while no listener is set does nothing.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        DetailModel listener = mListener;
        if (listener != null) {
            listener.openDigitalLockScreen();
        }
    }
}

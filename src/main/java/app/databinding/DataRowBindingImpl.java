/*
 * Binds one contact row whose only view is the text. The tag and listener setters store their
 * values, mark bits 0x1 and 0x2 and request a pass, while invalidateAll marks 0x4. executeBindings
 * attaches the single ClickListener only on 0x4. The stored tag and listener are not written to
 * any view; onClick reads them and passes the tag with the text currently shown.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.BR;

import app.bike.view.MessageView;
import callback.ClickListener;

/**
 * Binding of layout_ts_dealer_data_row: the text view is the root and its click goes to
 * listener.showMessage(tag, text).
 */
public class DataRowBindingImpl extends DataRowBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public DataRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the text view is both the root and nameText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private DataRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[0]);
        this.nameText.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so that the first pass attaches it.
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any earlier bits; 0x4 alone is enough because the pass tests only that bit.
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
    public void setTag(@Nullable String tag) {
        // Read only at click time.
        this.tag = tag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable MessageView listener) {
        // Read only at click time.
        this.listener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false without storing anything.
        if (BR.listener == variableId) {
            setListener((MessageView) variable);
            return true;
        }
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
        // Example: setTag alone leaves 0x1, and 0x1 & 0x4 is zero, so the pass binds nothing and
        // only clears the flags.
        if ((dirtyFlags & 0x4L) != 0) {
            this.nameText.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // With no listener set, the tap is dropped.
        MessageView listener = this.listener;
        if (listener != null) {
            // The text is read from the view at tap time, so whatever the row shows then is
            // passed, with a null tag if none was set.
            listener.showMessage(this.tag, this.nameText.getText().toString());
        }
    }
}

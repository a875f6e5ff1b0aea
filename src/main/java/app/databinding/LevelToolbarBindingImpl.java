/*
 * Binds the level toolbar's title and routes action-button taps to the listener. Each setter
 * stores a value, sets its bit, notifies property observers and requests a rebind. executeBindings
 * then sets the title text when the title bit or the full bit is set, and attaches the click
 * callback only on a full rebind. The listener is read at tap time, so changing it never touches a
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickListener;
import app.toolbar.ToolbarListener;
import com.privalio.BR;

/**
 * Binding of layout_level_toolbar. Dirty bits are 0x1 listener, 0x2 title and 0x4 full rebind.
 */
public class LevelToolbarBindingImpl extends LevelToolbarBinding implements ClickListener.ClickHandler {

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
    /**
     * All ones until the constructor's invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;

    public LevelToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the action button at 1 and the title view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LevelToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageButton) bindings[1] /* actionButton */
            , (AppCompatTextView) bindings[2] /* titleView */
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.actionButton.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Source id 1 is what onClick receives. The callback is built once here and reattached on
        // each full rebind.
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned, not OR-ed: the full bit alone makes both branches in executeBindings run.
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
    public void setListener(@Nullable ToolbarListener listener) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false with nothing changed; a value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.listener == variableId) {
            setListener((ToolbarListener) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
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
        String title = mTitle;
        // 0x6 is the title bit 0x2 plus the full bit 0x4. setTitle alone leaves 0x2, and 0x2 & 0x6
        // = 2, so the text updates; setListener alone leaves 0x1, and 0x1 & 0x6 = 0, so nothing is
        // touched.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        // The button gets its listener once per full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(mCallback1);
        }
    }

    /**
     * A tap while no listener is set does nothing.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        // The listener is read into a local so one cleared between the check and the call is never
        // called through null. sourceId goes unchecked, as only the action button has this
        // callback.
        ToolbarListener listener = mListener;
        if (listener != null) {
            listener.onToolbarAction();
        }
    }
}

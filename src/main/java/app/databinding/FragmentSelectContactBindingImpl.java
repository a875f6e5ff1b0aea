/*
 * Binds the contact list screen through two variables, each with its own dirty bit and a shared
 * full-rebind bit 0x4. Setting loading drives the progress bar's visibility, and setting the
 * listener wires the button to the listener's refresh callback. The recycler view is found by id,
 * not by binding tag, and is handed to the superclass without any data applied to it here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.R;

import app.invite.InviteListener;

/**
 * Binding of fragment_select_contact: maps the contact list; loading shows the progress indicator,
 * and the button calls the listener's onRefresh.
 */
public class FragmentSelectContactBindingImpl extends FragmentEmergencyContactsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The recycler view is located by its id and stored in slot 3. Because it has no binding
        // tag, its tag is not cleared like the other views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    @NonNull
    private final View mboundView0;
    @NonNull
    private final ProgressBar mboundView1;
    @NonNull
    private final Button mboundView2;
    private long mDirtyFlags = -1L;

    public FragmentSelectContactBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, progress bar 1, button 2 and recycler view 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentSelectContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3] /* recyclerView */
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit, and it appears in both masks used in the pass.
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
    public void setLoading(boolean loading) {
        this.mLoading = loading;
        synchronized(this) {
            // Bit 0x1 means loading changed.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable InviteListener listener) {
        this.mListener = listener;
        synchronized(this) {
            // Bit 0x2 means the listener changed.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is refused, so loading and the listener can be set only through their typed
        // setters.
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
        // 0x5 is the loading bit combined with full rebind. GONE removes the progress bar from the
        // layout while nothing is loading.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setVisibility(mLoading ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The final local copy is captured by the lambda, so a tap calls the listener that was
            // set at bind time. A null listener removes the click handler.
            final InviteListener listener = mListener;
            this.mboundView2.setOnClickListener(listener == null ? null : v -> listener.onRefresh());
        }
    }
}

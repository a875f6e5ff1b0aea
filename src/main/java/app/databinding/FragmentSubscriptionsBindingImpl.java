/*
 * Binds the subscriptions web view layout. The title is written into a text view and the loading
 * flag controls a progress bar's visibility. Each setter records a dirty bit, notifies property
 * observers and requests a rebind, and the one pass that follows updates only the views whose bit,
 * or the full-rebind bit, is set. Both variables can also be set by their BR id through
 * setVariable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.privalio.BR;
import com.privalio.customviews.CompatWebView;

/**
 * Binding of fragment_new_subscriptions_webview. Dirty bits are 0x1 loading, 0x2 title and 0x4 full rebind.
 */
public class FragmentSubscriptionsBindingImpl extends FragmentSubscriptionsBinding {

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
    @NonNull
    private final ProgressBar mboundView2;
    private long mDirtyFlags = -1L;

    public FragmentSubscriptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, title text 1, progress bar 2 and web view 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentSubscriptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CompatWebView) bindings[3] /* webView */
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The full-rebind bit 0x4 is part of both masks in the pass, so the first bind sets
            // both the title and the progress bar.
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
            mDirtyFlags |= 0x1L;
        }
        // The binding is itself observable, so any callback registered for BR.loading is told
        // about the new value immediately, before the views are redrawn.
        notifyPropertyChanged(BR.loading);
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
        // Dispatches on the BR id to the typed setter. A false result tells the caller that this
        // binding has no variable with that id.
        boolean variableSet = true;
        if (BR.loading == variableId) {
            setLoading((Boolean) variable);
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
        // Reads the values after the lock is released, so a setter that runs in the meantime is
        // shown either in this pass or in the next one.
        boolean loading = mLoading;
        String title = mTitle;
        // 0x5 is the loading bit combined with full rebind. While loading is false, the progress
        // bar is GONE.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView2.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The library adapter leaves the text view untouched when the new title matches its
            // current text. A null title shows as empty text.
            TextViewBindingAdapter.setText(this.mboundView1, title);
        }
    }
}

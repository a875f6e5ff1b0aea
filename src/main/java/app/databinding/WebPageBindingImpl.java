/*
 * Concrete binding of a web page screen with an error icon, a progress bar and the web view. Only
 * the loading flag is bound, and it drives the progress bar's visibility. setLoading records dirty
 * bit 0x1 and requests a rebind; executeBindings snapshots and clears the flags under the lock
 * before applying the value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.privalio.customviews.CompatWebView;

/**
 * Binding of fragment_subscription_webview. Dirty bits are 0x1 loading and 0x2 full rebind: the progress bar
 * shows while the page loads.
 */
public class WebPageBindingImpl extends WebPageBinding {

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
    private long mDirtyFlags = -1L;

    public WebPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // bindings[0] is the root, kept only to clear its tag. Slots 1 to 3 are the error icon,
        // the progress bar and the web view, in the base constructor's order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WebPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1] /* errorIcon */
            , (ContentLoadingProgressBar) bindings[2] /* progressBar */
            , (CompatWebView) bindings[3] /* webView */
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.errorIcon.setTag(null);
        this.progressBar.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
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
    public void setLoading(@Nullable boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            // OR-ing 0x1 keeps a pending full-rebind bit 0x2 intact, so a setLoading right after
            // construction still leaves both bits for the next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
        // Example: setLoading(true) gives flags 0x1, and 0x1 & 0x3 is nonzero, so the bar is
        // VISIBLE; setLoading(false) hides it with GONE. The error icon and web view are never
        // touched here.
        if ((dirtyFlags & 0x3L) != 0) {
            this.progressBar.setVisibility(mLoading ? View.VISIBLE : View.GONE);
        }
    }
}

package app.databinding;

import com.privalio.customviews.CompatWebView;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.R;

/**
 * Web screen with an included header. Only loading drives a view here, and that view is the
 * progress bar.
 */
public class FragmentWebHostBinding extends app.databinding.FragmentWebBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots. The header layout is included inside slot 1 (layoutRoot), and its
        // binding lands in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[] {"fragment_web_header"}, new int[] {3}, new int[] {R.layout.fragment_web_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutContent;

    public FragmentWebHostBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the content root, layoutRoot, the progress bar, the header binding and the web
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentWebHostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (FragmentWebHeaderBinding) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (androidx.core.widget.ContentLoadingProgressBar) bindings[2], (com.privalio.customviews.CompatWebView) bindings[4]
        );
        // Registers header as contained in this binding, so the header's rebinds are
        // scheduled through this binding.
        this.setContainedBinding(header);
        this.layoutRoot.setTag(null);
        this.layoutContent = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layoutContent.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending work for this binding too.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the invalidate-all bit. The header is invalidated as well, so both rebind in
            // full.
            mDirtyFlags = 0x10L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = this.loading;
        int progressBarVisibility = 0;

        // 0x14 means loading changed (0x4) or invalidate-all (0x10). Bits 0x20 and 0x40 only
        // record the branch taken in this local copy.
        if ((dirtyFlags & 0x14L) != 0) {


            if((dirtyFlags & 0x14L) != 0) {
                if(loading) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // For example, loading false gives GONE. The bar is shown only while loading
                // is true.
                progressBarVisibility = ((loading) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x14L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        // The header binds after this binding's own views, on every pass.
        executeBindingsOn(header);
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    @Override
    public void setCallbacks(@Nullable app.toolbar.ActionCallbacks callbacks) {
        // Only stores the value. No flag is set and no rebind is requested.
        this.callbacks = callbacks;
    }

    @Override
    public void setTitle(@Nullable String title) {
        // Only stores the value. No flag is set and no rebind is requested.
        this.title = title;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 2 (0x4L): loading
        flag 4 (0x10L): null
        flag 5 (0x20L): loading ? View.VISIBLE : View.GONE
        flag 6 (0x40L): loading ? View.VISIBLE : View.GONE
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (152 == variableId) {
            setLoading((Boolean) variable);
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
}

/*
 * Maps eight slots, with slot 3 as the included empty-state binding, and tracks changes with two
 * dirty bits: 0x1 for isLoading and 0x4 for a full rebind. executeBindings applies the progress
 * bar visibility when either bit is set, then runs the empty state's own bindings, so parent and
 * child update in the same pass. invalidateAll resets the flags and also invalidates the child.
 * setListener only stores its value and requests no rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.R;

import app.callbacks3.ActivityActionCallback;

/**
 * Binding of fragment_activity_center: maps the lists, titles and the included empty state; isLoading shows the
 * progress indicator. The listener is kept for the screen.
 */
public class ActivityCenterBindingImpl extends ActivityCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots in all; the include entry places the empty-state layout inside the view at
        // index 1 and its binding in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[] {"layout_item_activity_center_empty"}, new int[] {3}, new int[] {R.layout.layout_item_activity_center_empty});
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no expressions get slots 4 to 7 so they can be exposed as the
        // title and list fields.
        sViewsWithIds.put(R.id.featured_title, 4);
        sViewsWithIds.put(R.id.featured_list, 5);
        sViewsWithIds.put(R.id.regular_title, 6);
        sViewsWithIds.put(R.id.regular_list, 7);
    }

    @NonNull
    private final View mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final ProgressBar mboundView2;
    /**
     * -1 has every bit set, so the binding counts as pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4] /* featuredTitle */
            , (RecyclerView) bindings[5] /* featuredList */
            , (TextView) bindings[6] /* regularTitle */
            , (RecyclerView) bindings[7] /* regularList */
            , (LayoutItemActivityCenterEmptyBinding) bindings[3] /* emptyState */
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.emptyState);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone is enough because executeBindings tests the mask 0x5, which includes the
            // full-rebind bit.
            mDirtyFlags = 0x4L;
        }
        // The child is invalidated too so its views are rewritten when executeBindingsOn runs it.
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent with a dirty empty state still reports pending work.
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setIsLoading(boolean isLoading) {
        this.mIsLoading = isLoading;
        synchronized(this) {
            // ORed so a pending full rebind is kept; flags of 0x4 become 0x5.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable ActivityActionCallback listener) {
        // No dirty bit and no rebind request: executeBindings never reads the listener, so setting
        // it changes no view.
        this.mListener = listener;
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
        // 0x5 matches either isLoading (0x1) or full rebind (0x4); the constructor's 0x4 applies
        // the initial false, so the bar starts GONE.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView2.setVisibility(mIsLoading ? View.VISIBLE : View.GONE);
        }
        // Runs after the parent's own views so the child applies any changes made before this
        // pass.
        executeBindingsOn(emptyState);
    }
}

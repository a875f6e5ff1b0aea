/*
 * Drives the notification-settings screen. It owns the included header and loading layouts and
 * shows the progress while loading is true. setLoading stores the flag, sets bit 0x1 and requests
 * a rebind; executeBindings passes the flag to the progress binding, then runs both included
 * bindings' own passes. invalidateAll and hasPendingBindings reach into the two included bindings
 * too, so a full rebind or a pending check covers the whole tree.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.listeners.SettingsToggleListener;
import com.privalio.BR;
import com.privalio.R;

/**
 * Binding of fragment_notification_settings: loading shows the included progress. The selection
 * listener reaches the rows through the fragment's adapter, so no view here takes it. Dirty bits are
 * 0x1 loading and 0x2 full rebind.
 */
public class ListBindingImpl extends ListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five binding slots. The includes sit inside the view at index 2, the container:
        // fragment_level_two_header fills slot 1 and fragment_loading fills slot 3, which leaves
        // the recycler view at 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(2, new String[] {"fragment_level_two_header", "fragment_loading"}, new int[] {1, 3}, new int[] {R.layout.fragment_level_two_header, R.layout.fragment_loading});
        sViewsWithIds = null;
    }

    @NonNull
    private final View mboundView0;
    private long mDirtyFlags = -1L;

    public ListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ToggleRowBinding) bindings[1] /* header */
            , (ConstraintLayout) bindings[2] /* container */
            , (ProgressBarBinding) bindings[3] /* progress */
            , (RecyclerView) bindings[4] /* recyclerView */
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        // Registering the included bindings as contained lets their rebind requests go through
        // this parent.
        setContainedBinding(this.header);
        setContainedBinding(this.progress);
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The included bindings are invalidated too, so a full rebind also refreshes the header
        // and progress layouts.
        header.invalidateAll();
        progress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (progress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setSelection(@Nullable SettingsToggleListener Selection) {
        this.toggleListener = Selection;
    }

    @Override
    public void setLoading(@Nullable boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loading);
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
        // 0x3 is the loading bit plus the full bit. setLoading(false) alone leaves 0x1, and 0x1 &
        // 0x3 = 1, so the progress is given false.
        if ((dirtyFlags & 0x3L) != 0) {
            this.progress.setVisible(loading);
        }
        // The progress gets its value before its own pass runs, so that pass already sees the new
        // value.
        executeBindingsOn(header);
        executeBindingsOn(progress);
    }
}

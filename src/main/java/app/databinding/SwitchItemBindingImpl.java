/*
 * Hosts three included layouts (a title-subtitle header, a level-two header and a registration
 * progress bar) under one root and drives their binding. It binds nothing to its own views: a pass
 * clears its one flag and runs each child's pending bindings. invalidateAll and hasPendingBindings
 * reach into all three children, so a full refresh or a pending check covers the whole tree.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.privalio.R;

/**
 * Binding of fragment_register_frame_only: maps its views and included layouts; the variables are kept for the screen.
 */
public class SwitchItemBindingImpl extends SwitchItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Root slot 0 includes the three layouts into slots 1, 2 and 3, which the constructor
        // casts to the child binding types.
        sIncludes.setIncludes(0, new String[] {"layout_header_title_subtitle", "fragment_level_two_header", "layout_bike_registration_progress"}, new int[] {1, 2, 3}, new int[] {R.layout.layout_header_title_subtitle, R.layout.fragment_level_two_header, R.layout.layout_bike_registration_progress});
        sViewsWithIds = null;
    }

    @NonNull
    private final View mboundView0;
    private long mDirtyFlags = -1L;

    public SwitchItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SwitchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TitleSubtitleBinding) bindings[1] /* labelView */
            , (ToggleRowBinding) bindings[2] /* footerView */
            , (ProgressBarsBinding) bindings[3] /* switchView */
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        // Registers each child as contained in this binding so executeBindingsOn can run it from
        // this pass.
        setContainedBinding(this.labelView);
        setContainedBinding(this.footerView);
        setContainedBinding(this.switchView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit this class uses; it marks the full rebind.
            mDirtyFlags = 0x1L;
        }
        labelView.invalidateAll();
        footerView.invalidateAll();
        switchView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work makes the whole binding report pending, checked in include
        // order.
        if (labelView.hasPendingBindings()) {
            return true;
        }
        if (footerView.hasPendingBindings()) {
            return true;
        }
        if (switchView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setEnabled(@Nullable boolean enabled) {
        this.mEnabled = enabled;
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
        // Only the flag is cleared; there is no snapshot to read, because none of this layout's
        // own views depends on it.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(labelView);
        executeBindingsOn(footerView);
        executeBindingsOn(switchView);
    }
}

/*
 * Binds a list screen that embeds two included layouts and shows or hides a progress bar from a
 * loading flag. setLoading marks bit 4 and requests a rebind. executeBindings then applies the
 * progress bar visibility and runs the pending passes of both included bindings.
 * hasPendingBindings and invalidateAll also reach into the two included bindings, so their dirty
 * state counts as this binding's own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import contracts.InvitesView;

public class LevelTwoFriendBinding extends ListLoadingBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;

    static {
        // The included layouts sit inside the view in slot 1. Their bindings fill slots 3 and 4,
        // in the same order as the layout names. The remaining ids below fill slots 5 to 9 of the
        // ten-slot array.
        includedLayouts = new IncludedLayouts(10);
        includedLayouts.setIncludes(
                1,
                new String[] {"fragment_level_two_header", "layout_delete_friend_warning"},
                new int[] {3, 4},
                new int[] {2131558529, 2131558620});
        viewIds = new SparseIntArray();
        viewIds.put(2131362602, 5);
        viewIds.put(2131362604, 6);
        viewIds.put(2131363086, 7);
        viewIds.put(2131362606, 8);
        viewIds.put(2131362605, 9);
    }

    private long dirtyFlags;

    private final ConstraintLayout container;

    public LevelTwoFriendBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIds));
    }

    private LevelTwoFriendBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                2,
                (NestedScrollView)bindings[5],
                (AppCompatTextView)bindings[6],
                (RecyclerView)bindings[9],
                (AppCompatTextView)bindings[8],
                (ToggleRowBinding)bindings[3],
                (ConstraintLayout)bindings[1],
                (RecyclerView)bindings[7],
                (ContentLoadingProgressBar)bindings[2],
                (ActionCardBinding)bindings[4]);
        dirtyFlags = -1L;
        // Marks the header binding as contained in this one; toolbarItem gets the same treatment
        // below.
        setContainedBinding(headerView);
        contentLayout.setTag(null);
        container = (ConstraintLayout)bindings[0];
        container.setTag(null);
        progressBar.setTag(null);
        setContainedBinding(toolbarItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLoading(boolean value) {
        // Bit 4 marks the loading value as changed. Id 203 is the same id that setVariable routes
        // here.
        mLoading = value;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    public void setViewModel(InvitesView invitesView) {
        mViewModel = invitesView;
    }

    @Override
    protected void executeBindings() {
        int visibility;
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        boolean loading = mLoading;
        // 4 = loading changed, 16 = full rebind
        long maskedFlags = dirty & 20L;
        // Example: after setLoading(false), dirty is 4 and the mask matches, so visibility becomes
        // 8 (GONE) and the bar is hidden. With loading true, visibility stays 0 (VISIBLE).
        visibility = 0;
        if (maskedFlags != 0L) {
            if (maskedFlags != 0L) {
                if (loading) {
                    dirty |= 64L;
                } else {
                    dirty |= 32L;
                }
            }
            if (!loading) {
                visibility = 8;
            }
        }
        // The bar is touched only when loading changed or a full rebind was requested, so other
        // passes leave its visibility alone.
        if ((dirty & 20L) != 0L) {
            progressBar.setVisibility(visibility);
        }
        // The included bindings' passes run as part of this one, after this binding's own views
        // are updated.
        ViewDataBinding.executeBindingsOn(headerView);
        ViewDataBinding.executeBindingsOn(toolbarItem);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in either included binding counts as pending here, even when this binding's
        // own flags are clear.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        if (toolbarItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full rebind also invalidates both included bindings, so they refresh together with
            // this one.
            dirtyFlags = 16L;
        }
        headerView.invalidateAll();
        toolbarItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 203 is accepted. The value is cast to Boolean and unboxed for setLoading, so a
        // null value throws a NullPointerException.
        if (203 == variableId) {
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

/*
 * Binds a scrolling form screen with an included header to a TroubleshootingListener view model. A
 * click on the submit button runs onClick, which calls onTroubleshootingOpened, and
 * onPrimaryAction calls onTroubleshootingRefresh. setViewModel stores the model and marks bit 2,
 * while invalidateAll sets only the full-rebind bit 4. executeBindings attaches both listeners
 * only while bit 4 is pending and then runs the header binding. Both handlers read viewModel when
 * they fire, so listeners attached once still reach a view model set later.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.utils.ImageBindingAdapter;
import app.listener.TroubleshootingListener;
import callbacks.ActionCallbacks;
import handlers.ClickListener;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public class BikeActionsBinding extends ScrollFormBinding implements ActionCallbacks.ActionClickHandler, ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with the single
     * full-rebind bit 4.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRoot;
    /**
     * Kotlin no-argument function that executeBindings hands to the cancel button through
     * ImageBindingAdapter.setCallback on a full rebind.
     */
    private final Function0 mRefreshCallback;
    private final View.OnClickListener mClickListener;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(12);
        sIncludes = includedLayouts;
        // View index 1 hosts one include, placed at array slot 4, which the constructor casts to
        // ToggleRowBinding as the header.
        includedLayouts.setIncludes(1, new String[] { "fragment_level_two_header" }, new int[] { 4 }, new int[] { 2131558529 });
        SparseIntArray sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        // Views reached by id instead of a binding tag fill slots 5 to 11 of the array that
        // mapBindings returns.
        sparseArray.put(2131363470, 5);
        sViewsWithIds.put(2131362199, 6);
        sViewsWithIds.put(2131362316, 7);
        sViewsWithIds.put(2131362417, 8);
        sViewsWithIds.put(2131363383, 9);
        sViewsWithIds.put(2131362078, 10);
        sViewsWithIds.put(2131363067, 11);
    }

    public BikeActionsBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree and returns 12 slots, one per tagged view, included
        // binding or id-mapped view, and the private constructor casts them by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, BikeActionsBinding.sIncludes, BikeActionsBinding.sViewsWithIds));
    }

    private BikeActionsBinding(DataBindingComponent bindingComponent, View view, Object[] array) {
        // The 1 passed up is the local observable field count, and slot 0 is the root, which is
        // kept as mRoot below.
        super(bindingComponent, view, 1, (FrameLayout)array[10], (AppCompatButton)array[2], (NestedScrollView)array[6], (LinearLayoutCompat)array[7], (FrameLayout)array[8], (ToggleRowBinding)array[4], (ConstraintLayout)array[1], (FrameLayout)array[11], (AppCompatButton)array[3], (FrameLayout)array[9], (AppCompatTextView)array[5]);
        // Clears the binding tags that mapBindings used to locate these views.
        submitButton.setTag(null);
        // Registers the header as a child so that its rebind requests go through this binding.
        this.setContainedBinding(this.headerIncluded);
        formLayout.setTag(null);
        mRoot = (ConstraintLayout)array[0];
        mRoot.setTag(null);
        cancelButton.setTag(null);
        this.setRootTag(view);
        // Both handlers are built once here and reused, so executeBindings only has to attach
        // them.
        this.mRefreshCallback = new ActionCallbacks(this, 2);
        this.mClickListener = new ClickListener(this, 1);
        // Sets the full-rebind bit and schedules the first binding pass.
        this.invalidateAll();
    }

    @Override
    public void setViewModel(TroubleshootingListener viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Uses the same lock that executeBindings holds while it takes and clears the flags,
            // so this bit cannot be lost between the two.
            mDirtyFlags |= 2L;
        }
        // 265 is also the id that setVariable routes to this setter.
        this.notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public final Unit onPrimaryAction(int sourceId) {
        // Reading the field into a local once means the null check and the call use the same
        // reference.
        TroubleshootingListener viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onTroubleshootingRefresh();
        }
        return null;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        TroubleshootingListener viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onTroubleshootingOpened();
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Takes a snapshot and then clears, so a setter that runs after this point sets its
            // bit again and requests another pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only the full-rebind bit attaches the listeners. A view model change (bit 2) needs no
        // work here because the handlers read viewModel at call time.
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            this.submitButton.setOnClickListener(this.mClickListener);
            ImageBindingAdapter.setCallback(this.cancelButton, this.mRefreshCallback);
        }
        // Applies the header binding's own pending changes in this same pass.
        executeBindingsOn(this.headerIncluded);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bindings are pending if any bit is set here or if the included header still has
            // work.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.headerIncluded.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to the full-rebind bit alone and invalidates the header too, so both rebind
            // on the next pass.
            this.mDirtyFlags = 4L;
        }
        this.headerIncluded.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 265 is handled here, and any other id returns false so the caller knows
        // the value was not applied.
        if (265 == variableId) {
            setViewModel((TroubleshootingListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never marks a bit.
        return false;
    }
}

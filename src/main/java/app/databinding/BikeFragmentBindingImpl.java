/*
 * Binds three variables to the settings layout. loading feeds the included progress binding,
 * cardVisible switches the overlay between VISIBLE and GONE, and actionListener becomes the
 * overlay's click handler. Each setter sets its own dirty bit and requests a rebind.
 * executeBindings updates only the views whose bits, or the full-invalidate bit, are set, and then
 * runs the two included bindings. Invalidation and pending checks are passed on to both includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.R;

import app.base2.LoadingView;

/**
 * Binding of fragment_settings: loading shows the loading bar, cardVisible shows the overlay,
 * and a tap on the overlay goes to actionListener.
 */
public class BikeFragmentBindingImpl extends BikeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The root holds two includes, whose bindings land in slots 3 and 4. With the root in 0,
        // the RecyclerView in 1 and the overlay in 2, that makes five slots.
        sIncludes.setIncludes(0, new String[] {"layout_floater_card", "fragment_loading"}, new int[] {3, 4}, new int[] {R.layout.layout_floater_card, R.layout.fragment_loading});
        sViewsWithIds = null;
    }

    @NonNull
    private final View mboundView0;
    /**
     * Bit 0x1 is actionListener, 0x2 loading, 0x4 cardVisible and 0x8 a full invalidate. Starting
     * at -1 keeps the binding pending until the constructor sets 0x8.
     */
    private long mDirtyFlags = -1L;

    public BikeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BikeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1] /* recyclerView */
            , (View) bindings[2] /* overlay */
            , (ActionsBinding) bindings[3] /* actions */
            , (ProgressBarBinding) bindings[4] /* progress */
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.overlay.setTag(null);
        setContainedBinding(this.actions);
        setContainedBinding(this.progress);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting only 0x8 is enough, because each check in executeBindings includes that bit.
            mDirtyFlags = 0x8L;
        }
        actions.invalidateAll();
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
        if (actions.hasPendingBindings()) {
            return true;
        }
        if (progress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setActionListener(@Nullable LoadingView actionListener) {
        this.actionListener = actionListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setCardVisible(boolean cardVisible) {
        this.cardVisible = cardVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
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
        // Each mask pairs one variable bit with 0x8: 0xA for loading, 0xC for cardVisible and 0x9
        // for actionListener. For example, setCardVisible(true) after the first pass leaves 0x4,
        // so only the overlay visibility changes.
        if ((dirtyFlags & 0xAL) != 0) {
            progress.setVisible(loading);
        }
        if ((dirtyFlags & 0xCL) != 0) {
            overlay.setVisibility(cardVisible ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            final LoadingView listener = actionListener;
            // The listener captured is the one present at bind time. A null actionListener removes
            // the overlay's click handler.
            overlay.setOnClickListener(listener == null ? null : v -> listener.showLoading());
        }
        executeBindingsOn(actions);
        executeBindingsOn(progress);
    }
}

/*
 * Implements the bike switch list binding: a RecyclerView, a footer container, and an included
 * header binding nested inside that container. Its binding work only forwards to the header, so
 * executeBindings, invalidateAll and hasPendingBindings all delegate to it. setViewModel stores
 * the view model, but no view in this class reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import bike.listener.BikeListView;

public class RecyclerHeaderBindingImpl extends RecyclerListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include is attached to slot 1, the LinearLayoutCompat, not to the root, and its
        // header binding fills slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"fragment_level_two_header"},
            new int[] {2},
            new int[] {R.layout.fragment_level_two_header});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView has only an id and goes into slot 3.
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1;

    public RecyclerHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecyclerHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order of recyclerView, header, footer, which differs
        // from the slot order.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[3]
            , (ToggleRowBinding) bindings[2]
            , (LinearLayoutCompat) bindings[1]
            );
        setContainedBinding(this.header);
        this.footer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    @UiThread
    public void setViewModel(@Nullable BikeListView viewModel) {
        // Only stores the model; it sets no dirty bit and requests no rebind.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit this class sets, and executeBindings clears it without
                // testing it.
                mDirtyFlags = 0x4L;
        }
        header.invalidateAll();
        requestRebind();

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // setVariable never reaches setViewModel, so the model has to be passed through that
        // setter directly.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

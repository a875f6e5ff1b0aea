/*
 * Binds the dashboard root, the panel view found by id, and one included floater-card layout that
 * becomes the credentials binding. It has no variables of its own, so its dirty bit only marks
 * that the contained binding must be run. executeBindings clears the bit and delegates to
 * credentials.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.R;

/**
 * Binding of fragment_dashboard: the panel and the included floater card.
 */
public class DashboardBindingImpl extends DashboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: the root at 0, the floater include at 1 and the panel at 2, matching the
        // casts in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"layout_floater_card"},
            new int[] {1},
            new int[] {R.layout.layout_floater_card});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.panel, 2);
    }

    @NonNull
    private final View mboundView0;
    private long mDirtyFlags = -1L;

    public DashboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ActionsBinding) bindings[1], (View) bindings[2]);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        // setContainedBinding ties the included card to this binding, so invalidateAll and
        // executeBindings below can drive it.
        setContainedBinding(this.credentials);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        credentials.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean dashboard still reports pending work while the floater card has any.
        return credentials.hasPendingBindings();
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the card's pending bindings, since this binding binds nothing of its own.
        executeBindingsOn(credentials);
    }
}

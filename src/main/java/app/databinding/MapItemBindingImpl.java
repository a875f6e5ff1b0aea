/*
 * Binds a map screen layout that has no bound values: its only work is to attach two click
 * listeners, to backButton and fab, on a full rebind. The constructor maps six slots, creates the
 * listeners with ids 1 and 2 and requests a full bind, after which executeBindings() attaches
 * them. setVariable() accepts no variable, and only invalidateAll() sets the flag bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import handlers.ClickListener;

public class MapItemBindingImpl extends MapListBinding implements ClickListener.ClickHandler {

    /**
     * Null, as this layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 5, a card, a list and the map view, are found by id; slots 0 to 2 come from
        // tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362862, 3);
        sViewsWithIds.put(2131362866, 4);
        sViewsWithIds.put(2131362857, 5);
    }
    // variables
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public MapItemBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // The count 6 sizes the bindings array for slots 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MapItemBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (com.mapbox.mapboxsdk.maps.MapView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
        // Clears the tags of the three tagged views once mapping is done.
        this.backButton.setTag(null);
        this.fab.setTag(null);
        this.mapContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings() tests, so both this value and the initial all-ones value
                // lead to the listeners being attached.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

      // callback functions
      @Override
      public final void onClick(final int sourceId, final android.view.View callbackArg_0) {
      }
      // dirty flag
      private  long mDirtyFlags = 0xffffffffffffffffL;
      @Override
      protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both listeners are final, so attaching them once per full rebind is enough.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(mCallback2);
            this.fab.setOnClickListener(mCallback1);
        }
    }

    /**
     * No variable is declared for this layout, so every id is rejected and the value is ignored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    /**
     * No observable fields are tracked, so there is nothing to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

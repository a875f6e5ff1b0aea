/*
 * Binds a card holding a list and an action button; a click on the button asks the item-actions
 * view model to apply filters. The constructor maps nine slots, seven of them by view id, builds
 * one click listener and forces a first pass. setViewModel stores the model and marks bit 1.
 * executeBindings only acts on the full-rebind bit 2, where it attaches the listener. Because
 * clicks read the view model at click time, replacing the model needs no re-attachment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ClickListener;
import app.filters.ItemActions;

public class ListCardBinding extends RecyclerCardBinding implements ClickListener.ClickHandler {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        viewIds.put(2131362787, 2);
        viewIds.put(2131362788, 3);
        viewIds.put(2131362243, 4);
        viewIds.put(2131363484, 5);
        viewIds.put(2131362897, 6);
        viewIds.put(2131362896, 7);
        viewIds.put(2131362558, 8);
    }

    private final LinearLayout container3;
    private final View.OnClickListener onClickListener;

    private long dirtyFlags;

    public ListCardBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 9, includedLayouts, viewIds));
    }

    private ListCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatButton)bindings[1],
                (LinearLayout)bindings[4],
                (RecyclerView)bindings[8],
                (CardView)bindings[2],
                (ConstraintLayout)bindings[3],
                (AppCompatTextView)bindings[7],
                (AppCompatTextView)bindings[6],
                (View)bindings[5]);
        dirtyFlags = -1L;
        actionButton.setTag(null);
        container3 = (LinearLayout)bindings[0];
        container3.setTag(null);
        setRootTag(root);
        onClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(ItemActions itemActions) {
        mViewModel = itemActions;
        synchronized (this) {
            // executeBindings tests only bit 2, so this bit causes no view update; the new model
            // is seen directly by onClick.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public final void onClick(int viewSource, View view) {
        // The model is read into a local once, so the null check and the call use the same
        // reference. When no model is set, a click does nothing.
        ItemActions itemActions = mViewModel;
        if(itemActions != null)
            itemActions.applyFilters();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized(this) {
            dirty=dirtyFlags;
            dirtyFlags=0L;
        }

        // Only invalidateAll sets bit 2, so the listener is attached once per full rebind.
        if((dirty & 2L) != 0L)
            actionButton.setOnClickListener(onClickListener);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 265 is accepted; any other id returns false, meaning the variable does not
        // belong to this layout.
        if (265 == variableId) {
            setViewModel((ItemActions) variable);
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

/*
 * Binds a card layout whose only runtime work is attaching one click listener to its action
 * button. The public constructor maps the inflated view tree into a six-slot array. The private
 * constructor hands those views to the base class, clears their tags and forces a first pass. The
 * dirty-flag field ties the methods together: invalidateAll sets it, hasPendingBindings reads it
 * and executeBindings consumes it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.callback.ClickListener;

public class CardButtonBinding2 extends CardActionBinding2 implements ClickListener.ClickHandler {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // Views found by these ids fill slots 2 to 5 of the bindings array; slots 0 and 1 hold the
        // root layout and the action button, whose tags the constructor clears.
        viewIds.put(2131362824, 2);
        viewIds.put(2131362823, 3);
        viewIds.put(2131362638, 4);
        viewIds.put(2131362399, 5);
    }

    private final ConstraintLayout rootLayout;
    private final View.OnClickListener onClickListener;
    private long dirtyFlags;

    public CardButtonBinding2(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 6, includedLayouts, viewIds));
    }

    private CardButtonBinding2(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent,
                root,
                0,
                (AppCompatTextView)bindings[5],
                (AppCompatTextView)bindings[4],
                (AppCompatImageView)bindings[3],
                (CardView)bindings[2],
                (AppCompatButton)bindings[1]);
        // All bits start set, but invalidateAll below immediately narrows this to the full-rebind
        // bit 2.
        dirtyFlags = -1L;
        rootLayout = (ConstraintLayout)bindings[0];
        rootLayout.setTag(null);
        actionButton.setTag(null);
        setRootTag(root);
        // Built once, with source id 1, and attached to the button only during a full rebind.
        onClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int viewSource, View view) {
    }

    @Override
    protected void executeBindings() {
        long dirty;
        // The flags are snapshotted and cleared under the lock, so a bit set by another thread
        // during this pass is kept for the next pass instead of being lost.
        synchronized(this) {
            dirty=dirtyFlags;
            dirtyFlags=0L;
        }
        // Only invalidateAll sets bit 2, so the listener is attached on the first pass and again
        // after each full invalidation.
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
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

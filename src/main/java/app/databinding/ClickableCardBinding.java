/*
 * Concrete binding for a clickable card that shows a label. The constructor maps the inflated
 * views and schedules a full bind; executeBindings then attaches one shared click callback to the
 * card and writes mLabel into the text view. Dirty bits in mDirtyFlags record what needs rewriting
 * and are read and reset under the object lock. requestRebind defers the work to the binding
 * framework, and clicks come back through ClickListener to onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickListener;

public class ClickableCardBinding extends CardBinding2 implements ClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final View.OnClickListener mClickCallback;
    private long mDirtyFlags;

    @Override
    public final void onClick(int i, View view) {
    }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = null;
        sIncludes = includedLayouts;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Maps one view id to slot 2 so mapBindings can find the image view by id. Slots 0 and 1,
        // the card and the text view, are filled from their binding tags.
        sparseIntArray.put(2131363183, 2);
    }

    public ClickableCardBinding(DataBindingComponent bindingComponent, View view) {
        // The 3 is the size of the bindings array, one slot per mapped view: 0 for the card, 1 for
        // the text view, 2 for the image.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ClickableCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (CardView) bindings[0], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[1]);
        // -1 sets every bit, so nothing reads as clean before the first pass; invalidateAll below
        // replaces it with 4.
        this.mDirtyFlags = -1;
        // The tags that located these views are cleared once the views are captured in fields.
        this.card.setTag(null);
        this.text.setTag(null);
        setRootTag(view);
        // Callback id 1 routes clicks to onClick. It must exist before invalidateAll() runs, because the
        // rebind it requests sets it on the card.
        this.mClickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String labelText;
        synchronized (this) {
            // Snapshotting and resetting under the lock means a bit set by another thread during
            // the view updates below triggers a later pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
            labelText = null;
        }
        // Mask 6 combines bit 2 with the full-invalidation bit 4. After construction the flags are
        // 4, so both this check and the listener check pass, and the first pass sets the text and
        // the click listener.
        if ((dirtyFlags & 6) != 0) {
            labelText = this.mLabel;
        }
        // bit 4 is only set by a full invalidation
        if ((dirtyFlags & 4) != 0) {
            this.card.setOnClickListener(this.mClickCallback);
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.text, labelText);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because bit 4 alone already selects every branch in
            // executeBindings.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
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

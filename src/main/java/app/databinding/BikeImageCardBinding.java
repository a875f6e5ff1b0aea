/*
 * Binds a card layout to a Boolean flag and a StateListener item. Each setter stores its value,
 * raises a bit in dirtyFlags, notifies a property id and requests a rebind. executeBindings later
 * takes and clears those bits under the same lock and applies only the view changes they call for.
 * The flag chooses which of two card views is shown, and the item is read only when a click
 * arrives through onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.bike3.StateListener;
import app.callback.ClickListener;

import com.google.android.material.card.MaterialCardView;

public class BikeImageCardBinding extends ItemBinding implements ClickListener.ClickHandler {

    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS;
    private final MaterialCardView card;
    private final ConstraintLayout container;
    private final AppCompatImageView image;
    private final View.OnClickListener imageClickListener;
    private final View.OnClickListener cardClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 4 before any
     * pass runs.
     */
    private long dirtyFlags = -1L;


    public BikeImageCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS));
    }

    /**
     * mapBindings fills five slots, and slot 4 is located through the view id listed in VIEWS;
     * each mapped view then has its tag cleared.
     */
    private BikeImageCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0, (AppCompatImageView) bindings[4], (MaterialCardView) bindings[3]);
        this.cardView.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.card = (MaterialCardView) bindings[1];
        this.card.setTag(null);
        this.image = (AppCompatImageView) bindings[2];
        this.image.setTag(null);
        this.setRootTag(root);
        // executeBindings attaches callback id 2 to cardView and id 1 to image, so a cardView
        // click calls onStateChanged and an image click calls onStopped.
        this.imageClickListener = new ClickListener(this, 2);
        this.cardClickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void setFlag(Boolean flag) {
        this.mFlag = flag;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(111);
        super.requestRebind();
    }

    /**
     * executeBindings checks no bit for the item; onClick reads mItem when the click happens, so a
     * new item takes effect without any view update.
     */
    @Override
    public void setItem(StateListener item) {
        this.mItem = item;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, View view) {
        // A null item makes the click do nothing, and any id other than 1 or 2 is ignored.
        StateListener item;
        if (callbackId != 1) {
            if (callbackId == 2) {
                item = this.mItem;
                if (item != null) {
                    item.onStateChanged();
                }
            }
        } else {
            item = this.mItem;
            if (item != null) {
                item.onStopped();
            }
        }

    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Worked case: after setFlag(true) dirty holds bit 1, mask 5 is non-zero, so card gets 0
        // (View.VISIBLE) and cardView gets 8 (View.GONE); a null or false flag unboxes to false
        // and swaps them.
        Boolean flag = this.mFlag;
        long flagDirty = dirty & 5L;
        int cardViewVisibility = 0;
        int cardVisibility;
        if (flagDirty != 0L) {
            boolean flagValue = safeUnbox(flag);
            if (flagDirty != 0L) {
                dirty |= flagValue ? 80L : 40L;
            }

            cardVisibility = flagValue ? 0 : 8;
            if (flagValue) {
                cardViewVisibility = 8;
            }
        } else {
            // These defaults are never applied, because the same mask 5 guards the visibility
            // calls below.
            cardVisibility = 0;
        }

        // Bit 4 is only set by invalidateAll(), so listeners are attached once
        if ((4L & dirty) != 0L) {
            this.cardView.setOnClickListener(this.imageClickListener);
            this.image.setOnClickListener(this.cardClickListener);
        }

        if ((dirty & 5L) != 0L) {
            this.cardView.setVisibility(cardViewVisibility);
            this.card.setVisibility(cardVisibility);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Replaces any pending bits with bit 4 alone; since mask 5 includes bit 4, the next pass still
     * reapplies both visibilities from the current flag.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    static {
        INCLUDES = null;
        VIEWS = new SparseIntArray();
        VIEWS.put(2131362090, 4);
    }

    /**
     * Returns false for an unknown variable id; a value of the wrong type makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (111 == variableId) {
            setFlag((Boolean) variable);
        }
        else if (265 == variableId) {
            setItem((StateListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Returns false, so no field change ever requests a rebind; values arrive only through the
     * setters.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

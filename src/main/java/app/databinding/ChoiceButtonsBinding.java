/*
 * Wires three clickable views of a card to a ChoiceCallbacks item. actionButton, secondLabel and
 * thirdLabel each get a ClickListener whose id selects the branch that onClick takes. The
 * listeners are attached only on a full rebind (bit 2, set by invalidateAll), and each click reads
 * the current item at that moment, so a new item needs no reattachment. A click while no item is
 * set does nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import handlers.ClickListener;
import callbacks.ChoiceCallbacks;

public class ChoiceButtonsBinding extends ButtonListBinding implements ClickListener.ClickHandler {
    /**
     * Null because this layout hosts no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with bit 2.
     */
    private long mDirtyFlags = -1L;
    private final View.OnClickListener mApproveListener;
    private final View.OnClickListener mDeclineListener;
    private final View.OnClickListener mCancelListener;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 7 are views found by id, and slots 0 to 3 come from binding tags.
        ChoiceButtonsBinding.sViewsWithIds.put(2131362248, 4);
        ChoiceButtonsBinding.sViewsWithIds.put(2131362561, 5);
        ChoiceButtonsBinding.sViewsWithIds.put(2131363238, 6);
        ChoiceButtonsBinding.sViewsWithIds.put(2131363438, 7);
    }

    public ChoiceButtonsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, ChoiceButtonsBinding.sIncludes, ChoiceButtonsBinding.sViewsWithIds));
    }

    private ChoiceButtonsBinding(DataBindingComponent bindingComponent, View view, Object[] array) {
        // The 0 passed up means no local observable fields, and slot 0 is the CardView root,
        // exposed as card.
        super(bindingComponent, view, 0, (AppCompatButton)array[3], (CardView)array[0], (AppCompatTextView)array[4], (View)array[5], (AppCompatTextView)array[2], (View)array[6], (AppCompatTextView)array[1], (View)array[7]);
        // Clears the binding tags that mapBindings used to locate these views.
        actionButton.setTag(null);
        card.setTag(null);
        secondLabel.setTag(null);
        thirdLabel.setTag(null);
        this.setRootTag(view);
        // The ids map to onClick branches: 3 calls showSelectionDialog, 1 calls onCameraClicked
        // and 2 calls onGalleryClicked.
        this.mApproveListener = new ClickListener(this, 3);
        this.mDeclineListener = new ClickListener(this, 1);
        this.mCancelListener = new ClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public void setItem(ChoiceCallbacks item) {
        this.item = item;
        synchronized (this) {
            // Marks bit 1 and requests a rebind. The listeners attached under bit 2 read item at
            // click time, so they reach the new item without being attached again.
            mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Trace: a tap on secondLabel fires mCancelListener with id 2, so item.onGalleryClicked
        // runs. An id outside 1 to 3 matches no case and is ignored.
        switch (sourceId) {
            case 2: {
                // Reading the field once means the null check and the call use the same reference.
                final ChoiceCallbacks item = this.item;
                if (item != null) {
                    item.onGalleryClicked();
                    break;
                }
                break;
            }
            case 1: {
                final ChoiceCallbacks item2 = this.item;
                if (item2 != null) {
                    item2.onCameraClicked();
                    break;
                }
                break;
            }
            case 3: {
                final ChoiceCallbacks item3 = this.item;
                if (item3 != null) {
                    item3.showSelectionDialog();
                    break;
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only the full-rebind bit attaches the listeners, so they are set after construction and
        // after each invalidateAll.
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            this.actionButton.setOnClickListener(this.mApproveListener);
            this.secondLabel.setOnClickListener(this.mCancelListener);
            this.thirdLabel.setOnClickListener(this.mDeclineListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the same lock that the setters and executeBindings use.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to the full-rebind bit alone, which is the only bit that executeBindings acts
            // on.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 265 is handled, and any other id returns false.
        if (265 == variableId) {
            setItem((ChoiceCallbacks) variable);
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

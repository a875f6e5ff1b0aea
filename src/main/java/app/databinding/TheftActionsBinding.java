/*
 * Concrete binding for a panel of tappable cards that call an EventSink model. secondaryCard and
 * fourthCard show or hide according to four Boolean variables. Each setter stores a value, sets
 * one bit in mDirtyFlags and requests a rebind. executeBindings snapshots and clears the bits
 * under the lock, then updates only the views whose masks match. Five ClickListener instances are
 * built in the constructor and attached on the first pass, and onClick sends each click to the
 * current model by source id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import callback.ClickListener;
import app.bike3.EventSink;

public class TheftActionsBinding extends CardDetailBinding2 implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Sixteen view ids map to slots 6 to 21 of the 22-slot array; slots 0 to 5 hold the six views
     * whose tags the constructor clears.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    private final View.OnClickListener clickListener4;
    private final View.OnClickListener clickListener2;
    private final View.OnClickListener clickListener5;
    private final View.OnClickListener clickListener3;
    private final View.OnClickListener clickListener1;
    private long mDirtyFlags;

    static {
        viewIds.put(2131362824, 6);
        viewIds.put(2131362823, 7);
        viewIds.put(2131363462, 8);
        viewIds.put(2131362399, 9);
        viewIds.put(2131363455, 10);
        viewIds.put(2131363457, 11);
        viewIds.put(2131363456, 12);
        viewIds.put(2131363452, 13);
        viewIds.put(2131363450, 14);
        viewIds.put(2131363454, 15);
        viewIds.put(2131361938, 16);
        viewIds.put(2131361959, 17);
        viewIds.put(2131363600, 18);
        viewIds.put(2131363599, 19);
        viewIds.put(2131362192, 20);
        viewIds.put(2131362948, 21);
    }

    public TheftActionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, includes, viewIds));
    }

    /**
     * The casts follow the superclass constructor's parameter order, not slot order. A change to
     * the layout or to that signature means reordering these casts.
     */
    private TheftActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[16], (ConstraintLayout) bindings[17]
                , (MaterialCardView) bindings[4], (AppCompatTextView) bindings[1]
                , (MaterialCardView) bindings[2], (LinearLayout) bindings[20]
                , (AppCompatTextView) bindings[9], (AppCompatImageView) bindings[7]
                , (CardView) bindings[6], (MaterialCardView) bindings[5], (LinearLayout) bindings[21], (MaterialCardView) bindings[3], (ConstraintLayout) bindings[0], (View) bindings[14], (AppCompatTextView) bindings[13], (RecyclerView) bindings[15], (MaterialCardView) bindings[10], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[19], (AppCompatTextView) bindings[18]);
        mDirtyFlags = -1L;
        primaryCard.setTag(null);
        titleText.setTag(null);
        fourthCard.setTag(null);
        secondaryCard.setTag(null);
        thirdCard.setTag(null);
        bottomLayout.setTag(null);
        setRootTag(root);
        // The integers 1 to 5 given here are the source ids that onClick's cases test; a new
        // listener needs a matching case.
        clickListener4 = new ClickListener(this, 4);
        clickListener2 = new ClickListener(this, 2);
        clickListener5 = new ClickListener(this, 5);
        clickListener3 = new ClickListener(this, 3);
        clickListener1 = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * The four visibility setters write crosswise: setHeaderVisible stores detailsVisible (bit
     * 0x4), setFooterVisible stores headerVisible (0x2), and setDetailsVisible stores
     * footerVisible (0x1). executeBindings reads those fields, not the setter names.
     */
    @Override
    public void setHeaderVisible(Boolean headerVisible) {
        this.detailsVisible = headerVisible;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }

        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public void setFooterVisible(Boolean footerVisible) {
        this.headerVisible = footerVisible;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    public void setDetailsVisible(Boolean detailsVisible) {
        this.footerVisible = detailsVisible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(135);
        super.requestRebind();
    }

    @Override
    public void setActionsVisible(Boolean actionsVisible) {
        this.actionsVisible = actionsVisible;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }

        notifyPropertyChanged(151);
        super.requestRebind();
    }

    /**
     * Bit 0x10 is in none of executeBindings' masks, so this setter changes no view; onClick reads
     * the model at click time instead.
     */
    @Override
    public void setModel(EventSink model) {
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }

        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackView) {
        // Each case copies the model into a local and checks it for null, so a click before
        // setModel, or after setModel(null), does nothing. Ids: 1 onClose, 2 onOpen, 3 onReset, 4
        // onRefresh, 5 onUpdate.
        switch (sourceId) {
            case 1: {
                final EventSink modelLocal = this.model;
                if (modelLocal != null) {
                    modelLocal.onClose();
                }
                break;
            }
            case 2: {
                final EventSink modelLocal = this.model;
                if (modelLocal != null) {
                    modelLocal.onOpen();
                }
                break;
            }
            case 3: {
                final EventSink modelLocal = this.model;
                if (modelLocal != null) {
                    modelLocal.onReset();
                }
                break;
            }
            case 4: {
                final EventSink modelLocal = this.model;
                if (modelLocal != null) {
                    modelLocal.onRefresh();
                }
                break;
            }
            case 5: {
                final EventSink modelLocal = this.model;
                if (modelLocal != null) {
                    modelLocal.onUpdate();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Boolean vm_HeaderV = this.footerVisible;

        final Boolean vm_FooterV = this.headerVisible;

        final Boolean vm_DetailsVi = this.detailsVisible;

        final Boolean vm_ActionsVi = this.actionsVisible;

        // dirtyFlagsLocal freezes the flags before derived bits such as 0x1000 are ORed in, so
        // each nested test sees the state from before its own step.
        final long dirtyFlagsLocal = dirtyFlags;
        boolean visible3;
        int visibleDelegate1Visibility = 0;
        int visibleDelegate2Visibility = 0;

        // Mask 0x2b is bits 0x1, 0x2, 0x8 and 0x20, the inputs to secondaryCard's visibility.
        // safeUnbox turns a null Boolean into false.
        if ((dirtyFlags & 0x2bL) != 0) {

            visible3 = ViewDataBinding.safeUnbox(vm_HeaderV);

            if ((dirtyFlagsLocal & 0x2bL) != 0) {
                if (visible3) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        } else {
            visible3 = false;
        }

        final long dirtyFlagsLocal1 = dirtyFlags;

        // Mask 0x24 (bits 0x4 and 0x20) drives fourthCard alone: GONE when the detailsVisible
        // field is false or null, otherwise VISIBLE.
        if ((dirtyFlags & 0x24L) != 0) {

            final boolean visible2 = ViewDataBinding.safeUnbox(vm_DetailsVi);

            if ((dirtyFlagsLocal1 & 0x24L) != 0) {
                if (visible2) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }

            if (!visible2) {
                visibleDelegate2Visibility = View.GONE;
            }
        }
        // cardRefresh is shown when (footerVisible || !headerVisible) && actionsVisible
        final boolean emptyVal = (dirtyFlags & 0x1000L) != 0 ? !ViewDataBinding.safeUnbox(vm_FooterV) : false;
        final long dirtyFlagsLocal2 = dirtyFlags;
        boolean visible_detailsVisible = true;

        // visible_detailsVisible stays true when the footerVisible field is true; otherwise it
        // takes emptyVal. Example: footerVisible false and headerVisible null give emptyVal true,
        // so the result is still true.
        if ((dirtyFlags & 0x2bL) != 0) {

            if (!visible3)
                visible_detailsVisible = emptyVal;

            if ((dirtyFlagsLocal2 & 0x2bL) != 0) {
                if (visible_detailsVisible) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        } else {
            visible_detailsVisible = false;
        }

        boolean visible1 = false;

        // actionsVisible is read only when bit 0x80 marked the previous result true; otherwise
        // visible1 stays false. Example: footerVisible true with actionsVisible false ends with
        // visible1 false and secondaryCard GONE.
        if ((dirtyFlags & 0x80L) != 0) {

            visible1 = ViewDataBinding.safeUnbox(vm_ActionsVi);
        }

        final long dirtyFlagsLocal3 = dirtyFlags;

        if ((dirtyFlags & 0x2bL) != 0) {

            if (!visible_detailsVisible)
                visible1 = false;

            if ((dirtyFlagsLocal3 & 0x2bL) != 0) {
                if (visible1) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }

            if (!visible1) {
                visibleDelegate1Visibility = View.GONE;
            }
        }

        // Bit 0x20 is set only by invalidateAll, which the constructor calls, so listeners are
        // attached on the first pass and again after each later invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            this.primaryCard.setOnClickListener(this.clickListener4);
            this.titleText.setOnClickListener(this.clickListener1);
            this.secondaryCard.setOnClickListener(this.clickListener2);
            this.thirdCard.setOnClickListener(this.clickListener5);
            this.fourthCard.setOnClickListener(this.clickListener3);
        }

        if ((dirtyFlags & 0x2bL) != 0) {

            this.secondaryCard.setVisibility(visibleDelegate1Visibility);
        }

        if ((dirtyFlags & 0x24L) != 0) {

            this.fourthCard.setVisibility(visibleDelegate2Visibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending setter bits are dropped. Every mask in
            // executeBindings includes 0x20, so all views are still recomputed.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each id calls the matching setter, and a value of the wrong type throws
        // ClassCastException. An unknown id returns false.
        if (114 == variableId) {
            setHeaderVisible((Boolean) variable);
        }
        else if (115 == variableId) {
            setFooterVisible((Boolean) variable);
        }
        else if (135 == variableId) {
            setDetailsVisible((Boolean) variable);
        }
        else if (151 == variableId) {
            setActionsVisible((Boolean) variable);
        }
        else if (265 == variableId) {
            setModel((EventSink) variable);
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

/*
 * Binds a card with an image so that a tap on the card calls refresh on the current RefreshView
 * item. The constructor creates one ClickListener that routes clicks back to onClick with source
 * id 1, and the first full-rebind pass attaches it to the card. setItem only stores the item and
 * sets bit 0x1. Because the listener reads mItem at tap time, swapping items needs no new
 * listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.bike.view.RefreshView;
import callback.ClickListener;

/**
 * Binding of layout_lock_image_holder. Dirty bits are 0x1 item and 0x2 full rebind: a tap on the card
 * asks the item to refresh.
 */
public class CardImageBindingImpl extends CardImageBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final View mboundView0;
    @NonNull
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public CardImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CardImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[1] /* card */
            , (AppCompatImageView) bindings[2] /* image */
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.card.setTag(null);
        this.image.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the listener is ready when the pass attaches it; 1 is
        // the source id passed to onClick.
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the full rebind; setItem uses 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public void setItem(@Nullable RefreshView Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 alone causes no view change in executeBindings; it only keeps
            // hasPendingBindings true until the next pass.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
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
        // The card gets its listener once per full rebind; the item is read at tap time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.card.setOnClickListener(mCallback1);
        }
    }

    /**
     * A tap while no item is set does nothing.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        // The item is read into a local once, so the null check and the call use the same item.
        RefreshView item = mItem;
        if (item != null) {
            item.refresh();
        }
    }
}

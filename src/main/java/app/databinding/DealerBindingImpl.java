/*
 * Fills one nearby-dealer item from two dealer references set through setDealer and
 * setSecondaryDealer, each of which adds its own dirty bit and requests a pass. executeBindings
 * reads and clears the bits under the lock. It rewrites the four texts from dealer, toggles the
 * secondary row from secondaryDealer and, on a full rebind only, attaches the row click lambdas.
 * Those lambdas read contact and the dealer fields when tapped, so setContact needs no rebind, and
 * a later setDealer is picked up by taps without reattaching.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.listener.DealerListener;
import com.privalio.drarorio.sdk.data.Dealer;

/**
 * Binding of item_dealer_nearby: the dealer's name, address, phone and e-mail fill the texts; the
 * secondary row shows only with a secondary dealer. A tap on a row hands its dealer to the contact.
 * Dirty bits are 0x1 dealer, 0x2 secondaryDealer and 0x4 full rebind.
 */
public class DealerBindingImpl extends DealerBinding {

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
    private long mDirtyFlags = -1L;

    public DealerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 and the seven views at 1 to 7, in the order the superclass
        // constructor takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DealerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1] /* primaryRow */
            , (View) bindings[2] /* secondaryRow */
            , (AppCompatTextView) bindings[3] /* nameText */
            , (AppCompatTextView) bindings[4] /* addressText */
            , (AppCompatTextView) bindings[5] /* phoneText */
            , (AppCompatTextView) bindings[6] /* emailText */
            , (View) bindings[7] /* divider */
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.primaryRow.setTag(null);
        this.secondaryRow.setTag(null);
        this.nameText.setTag(null);
        this.addressText.setTag(null);
        this.phoneText.setTag(null);
        this.emailText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Set to 0x4 alone, which still matches the 0x5 and 0x6 masks below, so one full pass
            // writes the texts, the visibility and the listeners.
            mDirtyFlags = 0x4L;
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
    public void setDealer(@Nullable Dealer Dealer) {
        this.dealer = Dealer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setSecondaryDealer(@Nullable Dealer SecondaryDealer) {
        this.secondaryDealer = SecondaryDealer;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setContact(@Nullable DealerListener Contact) {
        // Each row reads it at tap time, so no view is rebound for it.
        this.contact = Contact;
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
        Dealer dealer = this.dealer;
        // Example: setDealer alone leaves 0x1. 0x1 & 0x5 is nonzero, so the texts are rewritten,
        // while 0x1 & 0x6 is zero, so the secondary row keeps its visibility.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null dealer sets all four texts to null rather than leaving the old values.
            this.nameText.setText(dealer != null ? dealer.getName() : null);
            this.addressText.setText(dealer != null ? dealer.getAddress() : null);
            this.phoneText.setText(dealer != null ? dealer.getPhoneNumber() : null);
            this.emailText.setText(dealer != null ? dealer.getEmail() : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // GONE rather than INVISIBLE, so a missing secondary dealer takes no space in the
            // item.
            this.secondaryRow.setVisibility(this.secondaryDealer != null ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The fields are read inside the lambdas, not captured, so a tap passes the dealer
            // that is current at tap time, which may be null.
            this.primaryRow.setOnClickListener(view -> { if (this.contact != null) this.contact.onDealerSelected(this.dealer); });
            this.secondaryRow.setOnClickListener(view -> { if (this.contact != null) this.contact.onDealerSelected(this.secondaryDealer); });
        }
    }
}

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
 * Binding of item_dealer_nearby: maps its views and included layouts; the variables are kept for the screen.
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
            mDirtyFlags = 0x1L;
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
    }

    @Override
    public void setSecondaryDealer(@Nullable Dealer SecondaryDealer) {
        this.secondaryDealer = SecondaryDealer;
    }

    @Override
    public void setContact(@Nullable DealerListener Contact) {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

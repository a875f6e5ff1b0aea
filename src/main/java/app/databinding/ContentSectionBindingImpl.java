/*
 * Fills the contact section. The constructor maps the root and three included rows, registers the
 * rows as contained bindings and marks everything dirty. setDealer sets bit 0x1 and invalidateAll
 * sets 0x2. executeBindings reads and clears these bits under the lock, writes the row tags on a
 * full rebind, sets the third row's text from the dealer's link when either bit is set, and then
 * runs the rows' own pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.R;
import com.privalio.drarorio.sdk.data.Dealer;

/**
 * Binding of layout_ts_dealer_contact. The email, phone and website rows are included bindings;
 * each row's tag is the text the pager adapter's showMessage compares with.
 */
public class ContentSectionBindingImpl extends ContentSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: index 0 is the root, and the three includes of the same row layout fill
        // indexes 1 to 3, which the constructor casts to dataName, dataPhone and dataExtra in that
        // order.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"layout_ts_dealer_data_row", "layout_ts_dealer_data_row", "layout_ts_dealer_data_row"},
            new int[] {1, 2, 3},
            new int[] {R.layout.layout_ts_dealer_data_row, R.layout.layout_ts_dealer_data_row, R.layout.layout_ts_dealer_data_row});
        sViewsWithIds = null;
    }

    @NonNull
    private final View mboundView0;
    /**
     * Starts with every bit set, so nothing counts as clean before the constructor's invalidateAll
     * replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ContentSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ContentSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (DataRowBinding) bindings[1]
            , (DataRowBinding) bindings[2]
            , (DataRowBinding) bindings[3]
        );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.dataName);
        setContainedBinding(this.dataPhone);
        setContainedBinding(this.dataExtra);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. A full rebind still covers the dealer link, because
            // executeBindings tests the mask 0x3 for it.
            mDirtyFlags = 0x2L;
        }
        dataName.invalidateAll();
        dataPhone.invalidateAll();
        dataExtra.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any contained row also counts, so a clean section with a dirty row still
        // reports true.
        return dataName.hasPendingBindings() || dataPhone.hasPendingBindings() || dataExtra.hasPendingBindings();
    }

    @Override
    public void setDealer(@Nullable Dealer dealer) {
        this.dealer = dealer;
        synchronized(this) {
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
            // The flags are cleared inside the lock, so a setDealer that lands during the pass
            // sets 0x1 again and requests another pass.
            mDirtyFlags = 0;
        }
        Dealer dealer = this.dealer;
        if ((dirtyFlags & 0x2L) != 0) {
            // The same texts the pager adapter's showMessage picks email, dial and web view by.
            dataName.setTag(getRoot().getContext().getString(2131952195));
            dataPhone.setTag(getRoot().getContext().getString(2131952196));
            dataExtra.setTag(getRoot().getContext().getString(2131952198));
        }
        // Email and phone are written underlined by the pager adapter; the website row shows the
        // dealer's link.
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: only setDealer since the last pass gives 0x1, and 0x1 & 0x3 is nonzero, so
            // the link is rewritten; a null dealer writes null text.
            TextViewBindingAdapter.setText(dataExtra.nameText, dealer != null ? dealer.getLink() : null);
        }
        // Rows run after the tags and link are written, so their pending bindings are executed in
        // this same pass.
        executeBindingsOn(dataName);
        executeBindingsOn(dataPhone);
        executeBindingsOn(dataExtra);
    }
}

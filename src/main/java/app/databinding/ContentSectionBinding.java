/*
 * Declares the contact-section binding. Its three included row bindings are fixed at construction.
 * It also holds a nullable dealer that a subclass stores and rebinds through setDealer, and
 * getDealer returns whatever was last stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privalio.drarorio.sdk.data.Dealer;

/**
 * The selected dealer's contact section of a troubleshooting page: email, phone and website rows.
 */
public abstract class ContentSectionBinding extends ViewDataBinding {
    public final DataRowBinding dataName;
    public final DataRowBinding dataPhone;
    public final DataRowBinding dataExtra;
    protected Dealer dealer;

    protected ContentSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, DataRowBinding dataName, DataRowBinding dataPhone, DataRowBinding dataExtra) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dataName = dataName;
        this.dataPhone = dataPhone;
        this.dataExtra = dataExtra;
    }

    /**
     * Implementations keep the value in dealer so that getDealer reflects it, and null is allowed.
     */
    public abstract void setDealer(@Nullable Dealer dealer);

    @Nullable
    public Dealer getDealer() {
        return this.dealer;
    }
}

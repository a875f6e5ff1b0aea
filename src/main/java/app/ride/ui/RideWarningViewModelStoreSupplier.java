package app.ride.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import functions.Callback;

import internal.Intrinsics;
import internal.Lambda;

/**
 * Supplies the store of the owner given by the callback. A callback that returns anything but a
 * ViewModelStoreOwner throws ClassCastException.
 */
public final class RideWarningViewModelStoreSupplier extends Lambda<ViewModelStore> implements Callback<ViewModelStore> {
    final Callback $ownerProducer;

    public RideWarningViewModelStoreSupplier(Callback callback) {
        super(0);
        this.$ownerProducer = callback;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore store = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
        return store;
    }
}

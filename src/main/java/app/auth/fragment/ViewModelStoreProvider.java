/*
 * Supplies a ViewModelStore on demand by calling the wrapped owner producer and taking the store
 * of the owner it returns.
 */
package app.auth.fragment;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Function0 ownerProducer;

    public ViewModelStoreProvider(Function0 function0) {
        super(0);
        this.ownerProducer = function0;
    }

    @Override
    public final ViewModelStore invoke() {
        // The cast throws if the producer returns something that is not a ViewModelStoreOwner, and
        // the next check throws on a null store.
        ViewModelStore viewModelStore0 = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore0, "ownerProducer().viewModelStore");
        return viewModelStore0;
    }
}

/*
 * Extras whose entries can be added after creation, starting either from a copy of another extras
 * object's entries or from none.
 */
package app.viewmodel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MutableViewModelExtras extends ViewModelExtras {
    public MutableViewModelExtras() {
        this(null, 1, null);
    }

    public MutableViewModelExtras(ViewModelExtras initialExtras) {
        super();
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");

        // Copies the entries, not the map, so later set calls do not change initialExtras; the
        // values themselves are shared.
        getExtras().putAll(initialExtras.getExtras());
    }

    // Default-argument form: bit 0 of the mask selects the empty extras
    public MutableViewModelExtras(ViewModelExtras initialExtras, int mask, DefaultConstructorMarker marker) {
        // The no-argument form passes mask 1 and so starts from EmptyExtras.EMPTY.
        this((mask & 1) != 0 ? EmptyExtras.EMPTY : initialExtras);
    }

    public final <T> void set(ExtrasKey<T> key, T value) {
        Intrinsics.checkNotNullParameter(key, "key");
        getExtras().put(key, value);
    }

    @Override
    public <T> T get(ExtrasKey<T> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Absent keys give null. The cast is unchecked, so a wrongly typed value fails only where
        // the caller uses it.
        @SuppressWarnings("unchecked")
        T value = (T) getExtras().get(key);
        return value;
    }
}

/*
 * Adapts a Kotlin one-argument function to the LiveData Observer interface. onChanged passes each
 * value to that function and drops its result. Equality and the hash code come from the wrapped
 * function, so any Observer that is also a FunctionAdapter with an equal delegate counts as equal.
 */
package app.branovo.ui;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

// Forwards country picker selections to a Kotlin function.
final class CountrySelectionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    CountrySelectionObserver(Function1 function) {
        // A null function fails here, so the delegate read by equals and hashCode is never null.
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        boolean same;
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            same = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        } else {
            same = false;
        }

        return same;
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}

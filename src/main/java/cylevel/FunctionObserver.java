/*
 * Adapts a Kotlin Function1 to a LiveData Observer by passing each value to the function. Equality
 * and hashCode follow the wrapped function, so two wrappers around the same function count as the
 * same observer.
 */
package cylevel;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Function;
import kotlin.Unit;

final class FunctionObserver<T>
        implements Observer<T>, FunctionAdapter {
    private final Function1<T, Unit> function;

    FunctionObserver(Function1<T, Unit> function) {
        super();
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(T value) {
        function.invoke(value);
    }


    /**
     * Equal to any Observer that is also a FunctionAdapter and whose delegate equals this one's,
     * whatever its class.
     */
    @Override
    public final boolean equals(Object object) {
        if (object instanceof Observer
                && object instanceof FunctionAdapter) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) object).getFunctionDelegate());
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}

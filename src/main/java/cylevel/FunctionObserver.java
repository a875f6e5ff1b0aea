package cylevel;

import androidx.lifecycle.Observer;

import i8.Function1;

import j8.FunctionAdapter;
import j8.Intrinsics;

import W7.Function;
import W7.Unit;

/**
 * Wraps a Function1 as a LiveData Observer. Equality and hash follow the wrapped function, so two
 * wrappers of the same function count as one observer, for example when removing it.
 */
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

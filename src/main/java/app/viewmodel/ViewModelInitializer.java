/*
 * Pairs a view model class with the function that creates it from extras, which ViewModelFactory
 * looks up by class.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelInitializer<T extends ViewModel> {
    private final Class<T> modelClass;
    private final Function1<ViewModelExtras, T> initializer;

    public ViewModelInitializer(Class<T> clazz, Function1<? super ViewModelExtras, ? extends T> initializer) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.modelClass = clazz;
        @SuppressWarnings("unchecked")
        Function1<ViewModelExtras, T> convertedInitializer = (Function1<ViewModelExtras, T>) initializer;
        this.initializer = convertedInitializer;
    }

    public final Class<T> getModelClass() {
        return modelClass;
    }

    public final Function1<ViewModelExtras, T> getInitializer() {
        return initializer;
    }
}

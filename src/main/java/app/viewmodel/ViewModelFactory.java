package app.viewmodel;

import androidx.lifecycle.H_2;
import androidx.lifecycle.J_2;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory implements J_2.b_2 {
    private final ViewModelInitializer<?>[] initializers;

    public ViewModelFactory(ViewModelInitializer<?>... initializers) {
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        // The array is kept as given, not copied.
        this.initializers = initializers;
    }

    @Override
    public <T extends H_2> T b(Class<T> modelClass, ViewModelExtras extras) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        Intrinsics.checkNotNullParameter(extras, "extras");

        // The last initializer registered for the class wins
        H_2 viewModel = null;
        for (ViewModelInitializer<?> initializer : initializers) {
            // Exact class equality: an initializer for a superclass or subclass does not match.
            if (Intrinsics.areEqual(initializer.getModelClass(), modelClass)) {
                // Every matching initializer is invoked, even when a later one replaces its
                // result.
                Object vm = initializer.getInitializer().invoke(extras);
                if (vm instanceof H_2) {
                    viewModel = (H_2) vm;
                } else {
                    // A result that is not an H_2 clears any earlier match.
                    viewModel = null;
                }
            }
        }

        // Also thrown when the last matching initializer returned null.
        if (viewModel == null) {
            throw new IllegalArgumentException("No initializer set for given class " + modelClass.getName());
        }

        @SuppressWarnings("unchecked")
        T result = (T) viewModel;
        return result;
    }
}

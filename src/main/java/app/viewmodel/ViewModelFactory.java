/*
 * Creates view models from registered initializers. create scans them for ones whose class equals
 * the requested class, runs them with the extras and returns the result. It throws when no match
 * yields a view model.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    private final ViewModelInitializer<?>[] initializers;

    public ViewModelFactory(ViewModelInitializer<?>... initializers) {
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        // The array is kept as passed, not copied.
        this.initializers = initializers;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, ViewModelExtras extras) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        Intrinsics.checkNotNullParameter(extras, "extras");

        // The last initializer registered for the class wins
        ViewModel viewModel = null;
        for (ViewModelInitializer<?> initializer : initializers) {
            // Class equality is exact, so an initializer for a superclass does not serve a
            // subclass request. Every matching initializer runs in order: for A1, B, A2 asked for
            // A, both A1 and A2 run and A2's result is returned.
            if (Intrinsics.areEqual(initializer.getModelClass(), modelClass)) {
                Object vm = initializer.getInitializer().invoke(extras);
                if (vm instanceof ViewModel) {
                    viewModel = (ViewModel) vm;
                } else {
                    // A result that is not an ViewModel clears any earlier match.
                    viewModel = null;
                }
            }
        }

        if (viewModel == null) {
            // Thrown both when no class matches and when the last matching initializer returned
            // null.
            throw new IllegalArgumentException("No initializer set for given class " + modelClass.getName());
        }

        @SuppressWarnings("unchecked")
        T result = (T) viewModel;
        return result;
    }
}

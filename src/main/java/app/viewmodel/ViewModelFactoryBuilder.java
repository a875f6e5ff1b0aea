/*
 * Collects class-to-initializer pairs and turns them into a ViewModelFactory.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import java.util.ArrayList;
import java.util.List;

public final class ViewModelFactoryBuilder {
    private final List<ViewModelInitializer<?>> initializers = new ArrayList<>();

    public final <T extends ViewModel> void addInitializer(KClass<T> clazz, Function1<? super ViewModelExtras, ? extends T> initializer) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Intrinsics.checkNotNullParameter(initializer, "initializer");

        // Duplicate classes are kept; the built factory returns the result of the one added last.
        initializers.add(new ViewModelInitializer<>(JvmClassMappingKt.getJavaClass(clazz), initializer));
    }

    public final ViewModelProvider.Factory build() {
        // The list is copied into a new array, so initializers added after build do not reach a
        // factory that is already built.
        return new ViewModelFactory(initializers.toArray(new ViewModelInitializer[0]));
    }
}

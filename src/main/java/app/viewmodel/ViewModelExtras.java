/*
 * Base for typed extras held in an insertion-ordered map keyed by ExtrasKey. Subclasses decide how
 * get reads that map, and EmptyExtras answers null for every key.
 */
package app.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ViewModelExtras {

    private final Map<ExtrasKey<?>, Object> extras;

    public ViewModelExtras() {
        extras = new LinkedHashMap<>();
    }

    public interface ExtrasKey<T> {
        // Marker interface
    }

    public abstract <T> T get(ExtrasKey<T> key);

    public final Map<ExtrasKey<?>, Object> getExtras() {
        // Returns the live map, not a copy; MutableViewModelExtras writes through it.
        return extras;
    }

    public static final class EmptyExtras extends ViewModelExtras {
        public static final EmptyExtras EMPTY = new EmptyExtras();

        private EmptyExtras() {
        }

        @Override
        public <T> T get(ExtrasKey<T> key) {
            Intrinsics.checkNotNullParameter(key, "key");
            // Never consults the map, so EMPTY answers null for any key.
            return null;
        }
    }
}

/*
 * Mutable pair of two values of one type, refilled through set and compared by value.
 */
package app.graphics;

import androidx.core.util.Pair;

public class Pair2<T> {

    T first, second;

    /**
     * Null-safe comparison: two nulls match, and a null never matches a non-null.
     */
    private static boolean objectsEqual(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public void set(T first, T second) {
        this.first = first;
        this.second = second;
    }

    // equal only to a Pair2 holding the same two values
    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof Pair2<?>)) {
            return false;
        }

        Pair2<?> p = (Pair2<?>) o;
        return objectsEqual(p.first, first) && objectsEqual(p.second, second);
    }

    /**
     * XOR of the element hashes, recomputed on every call. Hashes 5 and 3 give 6 in either order,
     * and a pair of equal elements gives 0.
     */
    @Override
    public int hashCode() {
        int cachedHashcode = (first == null ? 0 : first.hashCode()) ^
                (second == null ? 0 : second.hashCode());
        return cachedHashcode;
    }

    @Override
    public String toString() {
        return "Pair{" + first + " " + second + "}";
    }

}

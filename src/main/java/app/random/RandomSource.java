/*
 * Abstract source of random ints: subclasses supply nextBits, nextBounded and nextRaw, and
 * nextIntRange builds ranged values on top of nextRaw and nextBits. The Companion instance
 * forwards every call to a platform default, obtained once from Kotlin's platform implementations.
 * It serializes as a marker that reads back as Companion itself.
 */
package app.random;

import java.io.Serializable;
import kotlin.internal.PlatformImplementationsKt;

public abstract class RandomSource {
    public static final DefaultRandom Companion = new DefaultRandom();
    private static final RandomSource DEFAULT = PlatformImplementationsKt.IMPLEMENTATIONS.defaultPlatformRandom();

    public abstract int nextBits(int bitCount);

    public abstract int nextBounded(int upperBound);

    public abstract int nextRaw();

    public static final class DefaultRandom extends RandomSource implements Serializable {

        /**
         * Serialization writes the SerializedDefault marker instead of this object's state.
         */
        private final Object writeReplace() {
            return SerializedDefault.INSTANCE;
        }

        @Override
        public int nextBits(int bitCount) {
            return RandomSource.getDefault().nextBits(bitCount);
        }

        @Override
        public int nextRaw() {
            return RandomSource.getDefault().nextRaw();
        }

        @Override
        public int nextBounded(int upperBound) {
            return RandomSource.getDefault().nextBounded(upperBound);
        }

        @Override
        public int nextIntRange(int from, int until) {
            return RandomSource.getDefault().nextIntRange(from, until);
        }

        // Serialization stand-in that resolves back to the shared default instance.
        private static final class SerializedDefault implements Serializable {
            public static final SerializedDefault INSTANCE = new SerializedDefault();

            private final Object readResolve() {
                // Deserialization always yields the one Companion instance, never a new copy.
                return RandomSource.Companion;
            }
        }

        private DefaultRandom() {
        }
    }

    public int nextIntRange(int from, int until) {
        RandomUtils.checkRangeBounds(from, until);
        // The subtraction can overflow: from -2 and until Integer.MAX_VALUE give a negative
        // difference, which the first branch handles.
        int difference = until - from;
        int value;
        // When the span does not fit in an int, raw values are redrawn until one falls in [from,
        // until).
        if (difference <= 0 && difference != Integer.MIN_VALUE) {
            do {
                value = nextRaw();
            } while (from > value || value >= until);
            return value;
        } else if ((difference & (-difference)) == difference) {
            return from + nextBits(RandomUtils.fastLog2(difference));
        } else {
            int rem;
            do {
                value = nextRaw() >>> 1;
                rem = value % difference;
            } while (value - rem + (difference - 1) < 0);
            return from + rem;
        }
    }

    public static final RandomSource getDefault() {
        return DEFAULT;
    }
}

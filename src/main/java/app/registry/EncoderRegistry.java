/*
 * Keeps encoders in registration order. getEncoder returns the first one whose registered class is
 * the requested class or a supertype of it, or null when none matches.
 */
package app.registry;

import app.codec.Encoder;

import java.util.ArrayList;
import java.util.List;

public class EncoderRegistry {
    private final List<EncoderEntry<?>> entries = new ArrayList<>();

    public synchronized <T> void addEncoder(Class<T> dataClass, Encoder<T> encoder) {
        entries.add(new EncoderEntry<>(dataClass, encoder));
    }

    public synchronized <T> Encoder<T> getEncoder(Class<T> dataClass) {
        // The scan runs in insertion order, so earlier entries win. Registering Object and then
        // String makes getEncoder(String.class) return the Object encoder, because
        // Object.isAssignableFrom(String) is true.
        int size = entries.size();
        for (int i = 0; i < size; i++) {
            EncoderEntry<?> entry = entries.get(i);
            if (entry.handles(dataClass)) {
                @SuppressWarnings("unchecked")
                Encoder<T> encoder = (Encoder<T>) entry.encoder;
                return encoder;
            }
        }
        return null;
    }

    private static final class EncoderEntry<T> {
        private final Class<T> type;

        final Encoder<T> encoder;

        EncoderEntry(Class<T> type, Encoder<T> encoder) {
            this.type = type;
            this.encoder = encoder;
        }

        boolean handles(Class<?> dataClass) {
            return type.isAssignableFrom(dataClass);
        }
    }
}

/*
 * Keeps EncoderProvider instances per resource class in registration order. getResourceEncoder
 * returns the first one whose registered class is the requested class or a supertype, or null when
 * none matches. Every access synchronizes on the registry.
 */
package app.registry;

import app.codec.EncoderProvider;

import java.util.ArrayList;
import java.util.List;

public class ResourceEncoderRegistry {
    private final List<ResourceEncoderEntry<?>> encoders = new ArrayList<>();

    public synchronized <Z> void addResourceEncoder(Class<Z> resourceClass,
                                                    EncoderProvider<Z> encoder) {
        encoders.add(new ResourceEncoderEntry<>(resourceClass, encoder));
    }

    public synchronized <Z> EncoderProvider<Z> getResourceEncoder(Class<Z> resourceClass) {
        // The first match wins, so a supertype entry added earlier hides a later subclass entry.
        // Adding Object and then String makes a String lookup return the Object provider.
        int size = encoders.size();
        for (int i = 0; i < size; i++) {
            ResourceEncoderEntry<?> entry = encoders.get(i);
            if (entry.handles(resourceClass)) {
                @SuppressWarnings("unchecked")
                EncoderProvider<Z> result = (EncoderProvider<Z>) entry.encoder;
                return result;
            }
        }

        return null;
    }

    private static final class ResourceEncoderEntry<T> {

        final EncoderProvider<T> encoder;
        private final Class<T> resourceClass;

        ResourceEncoderEntry(
                Class<T> resourceClass, EncoderProvider<T> encoder) {
            this.resourceClass = resourceClass;
            this.encoder = encoder;
        }

        /**
         * A provider registered for a class also answers for its subclasses, never for its
         * superclasses.
         */
        boolean handles(Class<?> resourceClass) {
            return this.resourceClass.isAssignableFrom(resourceClass);
        }
    }
}

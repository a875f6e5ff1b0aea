/*
 * Glide transition that never animates, shared as one instance through a factory that ignores its
 * inputs.
 */
package loader;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;

public class NoOpRequestListener<R> implements Transition<R> {
    // shared instance handed out by the factory
    static final NoOpRequestListener<?> noOp = new NoOpRequestListener<>();
    private static final ResourceFactory<?> factory = new NoOpFactory<>();

    /**
     * Ignores the data source and the flag, so every request gets the same shared transition.
     */
    public static class NoOpFactory<R> implements ResourceFactory<R> {
        @Override
        public Transition<R> build(DataSource origin, boolean flag) {
            return (Transition<R>) noOp;
        }
    }

    public static <R> ResourceFactory<R> getFactory() {
        return (ResourceFactory<R>) factory;
    }

    @Override
    public boolean transition(Object obj, Transition.ViewAdapter adapter) {
        // Returning false tells Glide the transition did not set the resource, so Glide sets it on
        // the view directly.
        return false;
    }
}

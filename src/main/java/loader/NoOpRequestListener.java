package loader;

import app.codec.DataOrigin;

public class NoOpRequestListener<R> implements RequestListener<R> {
    // shared instance handed out by the factory
    static final NoOpRequestListener<?> noOp = new NoOpRequestListener<>();
    private static final ResourceFactory<?> factory = new NoOpFactory<>();

    public static class NoOpFactory<R> implements ResourceFactory<R> {
        @Override
        public RequestListener<R> build(DataOrigin origin, boolean flag) {
            // Every build returns the one shared listener whatever the origin or flag. The
            // unchecked cast holds because the listener keeps no typed state.
            return (RequestListener<R>) noOp;
        }
    }

    public static <R> ResourceFactory<R> getFactory() {
        return (ResourceFactory<R>) factory;
    }

    @Override
    public boolean onLoadFailed(Object obj, RequestListener.Adapter adapter) {
        // Always reports the failure as not handled.
        return false;
    }
}

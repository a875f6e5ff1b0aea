package loader;

import app.codec.DataOrigin;

/**
 * Builds a request listener for a load from the given data origin.
 */
public interface ResourceFactory<R> {
    RequestListener<R> build(DataOrigin origin, boolean flag);
}

/*
 * Builds a Transition for a load from its data source and a flag; NoOpFactory ignores both.
 */
package loader;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;

public interface ResourceFactory<R> {
    Transition<R> build(DataSource origin, boolean flag);
}

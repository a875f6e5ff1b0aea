package resources;

import android.content.Context;

import java.util.List;

/**
 * Contract for a component built from a Context, listing the initializer classes it depends on.
 */
public interface Initializer<T> {
    List<Class<? extends Initializer<?>>> getDependencies();

    T create(Context context);
}

package app.context;

import android.content.Context;

/**
 * Told by ContextRegistry when a context becomes available.
 */
public interface ContextListener {

    void onContextAvailable(Context context);
}

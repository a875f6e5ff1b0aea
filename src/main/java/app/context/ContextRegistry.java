/*
 * Holds one current Android Context and hands it to listeners. setContext stores it and then
 * notifies each listener already added. addListener notifies a new listener at once when a context
 * is already stored, so the listener gets the context whichever call comes first. clearContext
 * only drops the reference and notifies no one.
 */
package app.context;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ContextRegistry {

    private volatile Context context;
    /**
     * A copy-on-write set lets setContext iterate while other threads add listeners. Adding the
     * same listener twice keeps one copy.
     */
    private final Set<ContextListener> listeners = new CopyOnWriteArraySet<>();

    public final void addListener(ContextListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");

        // A listener added after the context is set is notified right away.
        Context existing = this.context;
        if (existing != null) {
            listener.onContextAvailable(existing);
        }
        listeners.add(listener);
    }

    public final void clearContext() {
        this.context = null;
    }

    public final void setContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;

        for (ContextListener listener : this.listeners) {
            listener.onContextAvailable(context);
        }
    }
}

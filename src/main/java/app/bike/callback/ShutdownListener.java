/*
 * A single no-argument callback signalling a shutdown.
 */
package app.bike.callback;

public interface ShutdownListener {
    void onShutdown();
}

/*
 * Four notifications, one of which carries a boolean busy state; the rest take no arguments.
 */
package app.bike3;

public interface StatusListener {
    void onConnected();

    void onBusyChanged(boolean busy);

    void onIdle();

    void onFailed();
}

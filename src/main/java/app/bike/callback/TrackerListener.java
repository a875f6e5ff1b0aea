/*
 * Callbacks for the tracker connecting and the tracker disconnecting.
 */
package app.bike.callback;

public interface TrackerListener {
    void onTrackerConnected();
    void onTrackerDisconnected();
}

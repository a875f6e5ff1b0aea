/*
 * Two callbacks marking the start and end of unpairing.
 */
package app.bike.callback;

public interface UnpairingListener {
    void onUnpairingStarted();
    void onUnpairingFinished();
}

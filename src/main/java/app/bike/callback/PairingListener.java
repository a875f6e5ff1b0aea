/*
 * Two callbacks marking the start and end of pairing.
 */
package app.bike.callback;

public interface PairingListener {
    void onPairingStarted();
    void onPairingFinished();
}

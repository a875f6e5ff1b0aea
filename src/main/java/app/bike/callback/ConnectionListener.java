/*
 * Three no-argument callbacks for pairing, unpairing and connection errors.
 */
package app.bike.callback;

public interface ConnectionListener {
    void onPaired();
    void onUnpaired();
    void onConnectionError();
}

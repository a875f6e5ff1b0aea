/*
 * Callback that BleConnectionManager notifies with most of the connection states it emits.
 */
package ble;

import state.ConnectionState;

public interface BleStateListener {
    void onStateChanged(ConnectionState state);
}

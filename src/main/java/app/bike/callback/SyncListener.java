/*
 * A single no-argument callback signalling that synchronisation completed.
 */
package app.bike.callback;

public interface SyncListener {
    void onSynced();
}

/*
 * Single-method hook invoked to ask its implementer to refresh.
 */
package app.ride.callbacks;

public interface RefreshCallback {
    void onRefresh();
}

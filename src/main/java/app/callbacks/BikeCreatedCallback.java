package app.callbacks;

import bike.listener.BikeUpdateListener;

/**
 * The created-bike screen: its confirm button, and the bike once the update has gone through.
 */
public interface BikeCreatedCallback extends BikeUpdateListener {
    void onConfirmClick();
}

package app.callbacks;

import bike.listener.BikeUpdateListener;

/**
 * The created-bike screen: its confirm button, and the bike once the update has gone through or
 * the news that it failed.
 */
public interface BikeCreatedCallback extends BikeUpdateListener {
    void onConfirmClick();

    /**
     * The update was refused or could not be sent.
     */
    void onBikeUpdateFailed();
}

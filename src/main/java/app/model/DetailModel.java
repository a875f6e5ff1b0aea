package app.model;

import com.privalio.drarorio.sdk.data.ZalriVel;

/**
 * The bike controls: show the bike's features, the loading state and errors, and handle the lock.
 */
public interface DetailModel {
    void openDigitalLockScreen();

    void updateFeatures(ZalriVel features);

    void onError(Throwable t);

    void setLoadingState(boolean isLoading);

    void setToggleEnabled(boolean value);

    void onLockClicked();
}

package app.views;

import com.privalio.drarorio.sdk.data.Bike;

/**
 * The digital lock screen, as its presenter sees it.
 */
public interface DigitalLockView {
    void onBikeLoaded(Bike bike);

    void onLockStateChanged(boolean locked);

    void navigateBack();

    void showProgress();

    void hideLoading();

    void showLoading();
}
